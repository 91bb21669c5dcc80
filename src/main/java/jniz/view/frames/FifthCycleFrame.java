package jniz.view.frames;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JFrame;
import javax.swing.JPanel;

import jniz.controllers.tonalities.TonalitiesController;
import jniz.decorator.symbols.tonalities.TonalitiesDecoratorsBuilder;
import jniz.decorator.symbols.tonalities.TonalityDecorator;
import jniz.ware.symbols.tonalities.Tonality;

/**
 * Circle of fifths: major keys on the outer ring, their relative minors on the inner ring, and
 * the song's key circled in the frame colour. Display only.
 */
public class FifthCycleFrame extends JFrame {

	public FifthCycleFrame(Dimension d, String wmsg, Font font, Color color) {
		super(wmsg);

		buildFrame(d, font, color);

		pack();
	}

	private void buildFrame(Dimension d, final Font font, final Color color) {
		// Place k on the clock is fifths modulo 12, so enharmonic keys share it: "BM/CbM".
		final String[] majors = new String[12];
		final String[] minors = new String[12];
		for (TonalityDecorator tonality : TonalitiesDecoratorsBuilder.tonalities) {
			int k = Math.floorMod(((Tonality) tonality.absd).fifths, 12);
			String[] ring = tonality.major ? majors : minors;
			ring[k] = (ring[k] == null) ? tonality.charToDo : ring[k] + "/" + tonality.charToDo;
		}
		final TonalityDecorator songTonality = TonalitiesController.firstTonality();
		final int songPlace = Math.floorMod(((Tonality) songTonality.absd).fifths, 12);

		JPanel panel = new JPanel() {
			@Override
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				Graphics2D g2D = (Graphics2D) g;
				g2D.setFont(font);
				int cx = getWidth() / 2;
				int cy = getHeight() / 2;
				int r = Math.min(cx, cy) - 40;
				g2D.drawOval(cx - r, cy - r, 2 * r, 2 * r);
				// C major at the top, one fifth up every 30 degrees clockwise.
				for (int k = 0; k < 12; k++) {
					double a = Math.toRadians(k * 30);
					drawLabel(g2D, majors[k], cx + (int) (r * Math.sin(a)), cy - (int) (r * Math.cos(a)),
							songTonality.major && k == songPlace, color);
					drawLabel(g2D, minors[k], cx + (int) (0.6 * r * Math.sin(a)), cy - (int) (0.6 * r * Math.cos(a)),
							!songTonality.major && k == songPlace, color);
				}
			}
		};
		panel.setBackground(Color.WHITE);
		panel.setPreferredSize(d);
		add(panel);
	}

	/**
	 * Draw a label centred on (x, y), on a white background; a marked label is circled and coloured.
	 */
	private static void drawLabel(Graphics2D g2D, String label, int x, int y, boolean mark, Color color) {
		FontMetrics fm = g2D.getFontMetrics();
		int w = fm.stringWidth(label);
		int h = fm.getHeight();
		g2D.setColor(Color.WHITE);
		g2D.fillRect(x - w / 2 - 2, y - h / 2, w + 4, h);
		g2D.setColor(mark ? color : Color.BLACK);
		if (mark) g2D.drawOval(x - w / 2 - 8, y - h / 2 - 4, w + 16, h + 8);
		g2D.drawString(label, x - w / 2, y - h / 2 + fm.getAscent());
		g2D.setColor(Color.BLACK);
	}
}
