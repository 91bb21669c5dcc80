/*
 * Draws the key signature for one voice. It paints five staff lines across the accident width,
 * then the sharps or flags flagged by the first tonality at the y positions given by the voice's
 * key; for percussion keys it paints only the lines. The tooltip is refreshed from the first
 * tonality's label on each paint. A right click opens a fifths-cycle frame if none is showing. A
 * left click outside free style shows the tonality popup at index 0, or a warning.
 */
package jniz.view.panels.left;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

import jniz.Jniz;
import jniz.controllers.song.SongController;
import jniz.controllers.tonalities.TonalitiesController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.accidents.AccidentsDecoratorsBuilder;
import jniz.decorator.symbols.keys.KeyDecorator;
import jniz.decorator.symbols.keys.PercuKeyDecorator;
import jniz.tools.font.FontBuilder;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.frames.FifthCycleFrame;
import jniz.view.panels.JnzPanel;
import jniz.view.panels.center.CenterPanel;
import jniz.view.popups.PopupsController;

/**
 * Classe qui crée un JPanel contenant une armure.
 */
public class AccidentPanel extends JnzPanel {
	/* Index de la voix. */
	public int voiceIdx;

	public AccidentPanel(int voiceIdx, Dimension itemDimension, Color itemBackgroundColor, String itemTitle) {
		super(itemDimension, itemBackgroundColor, itemTitle);
		this.voiceIdx = voiceIdx;
		// TonalitiesController.firstTonality() must already return a tonality when the panel is
		// built.
		setToolTipText(TonalitiesController.firstTonality().label + " - "
				+ LanguagesBuilder.messages.getString("tonalitypanel_tooltip"));
	}

	/**
	 * Dessin.
	 */
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Resetting the tooltip on every paint keeps it in step with any change to the first
		// tonality.
		setToolTipText(TonalitiesController.firstTonality().label + " - "
				+ LanguagesBuilder.messages.getString("tonalitypanel_tooltip"));
		drawAccidents(g);
	}

	/**
	 * Dessine l'armure.
	 * 
	 * @param g
	 */
	private void drawAccidents(Graphics g) {
		Graphics2D g2D = (Graphics2D) g.create();
		g2D.scale(ViewsController.scale, ViewsController.scale);
		// i runs from 1 to 5, so exactly five lines are drawn; with extraLines 3 and lineSpacing 8
		// they sit at y = 32, 40, 48, 56 and 64.
		for (int i = 1; i < 6; i++) {
			g2D.drawLine(0, (ViewsController.extraLines + i) * ViewsController.lineSpacing,
					ViewsController.accidentWidth,
					(ViewsController.extraLines + i) * ViewsController.lineSpacing);
		}
		if (VoicesController.getVoice(voiceIdx).absd instanceof PercuKeyDecorator) {
			// On ne fait rien.
		} else {
			g2D.setFont(FontBuilder.smallRousseauFont);
			g2D.setColor(Color.BLACK);
			// The tonality's boolean array selects which positions carry a sharp, and the key's
			// array at the same index gives the y. Each sign sits 5 units to the right of the
			// previous one, and the voice's absd must be a KeyDecorator for the cast to succeed.
			for (int j = 0; j < TonalitiesController.firstTonality().sharpsYaxis.length; j++) {
				if (TonalitiesController.firstTonality().sharpsYaxis[j]) {
					g2D.drawString(AccidentsDecoratorsBuilder.sharpDecorator.charToDo, j * 5,
							((KeyDecorator) VoicesController.getVoice(voiceIdx).absd).sharpsYaxis[j]);
				}
			}
			// Flats follow the same scheme, using the flag arrays.
			for (int j = 0; j < TonalitiesController.firstTonality().flatsYaxis.length; j++) {
				if (TonalitiesController.firstTonality().flatsYaxis[j]) {
					g2D.drawString(AccidentsDecoratorsBuilder.flatDecorator.charToDo, j * 5,
							((KeyDecorator) VoicesController.getVoice(voiceIdx).absd).flatsYaxis[j]);
				}
			}
		}
		g2D.dispose();
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		switch (e.getModifiers()) {
		case MouseEvent.BUTTON3_MASK:
			// A new frame is built only when none exists or the current one is hidden; a visible
			// frame is left in place.
			if (Jniz.view.frame.fifthCycleFrame == null
					|| !Jniz.view.frame.fifthCycleFrame.isVisible()) {
				// The frame has a fixed size of 500 by 400 and is placed at x = 500 at the top of
				// the screen.
				Jniz.view.frame.fifthCycleFrame = new FifthCycleFrame(new Dimension(500, 400),
						LanguagesBuilder.messages.getString("fifths_cycle"), FontBuilder.defaultFont, Color.BLUE);
				Jniz.view.frame.fifthCycleFrame.setBackground(Color.WHITE);
				Jniz.view.frame.fifthCycleFrame.setLocation(500, 0);
				Jniz.view.frame.fifthCycleFrame.setVisible(true);
			}
			break;
		case MouseEvent.BUTTON1_MASK:
			if (!SongController.freeStyle) {
				if (((CenterPanel.tonalityPanels.indexOf(this) + ViewsController.firstTick)) < TonalitiesController
						.tonalitiesSize()) {
					Jniz.view.frame.closeFramesPanels();
					// Index 0 is passed, so the popup works on the first tonality.
					PopupsController.tonalityPopup.initialize(e.getX(), e.getY(), this, 0);
					PopupsController.tonalityPopup.show(e.getComponent(), e.getX(), e.getY());
				} else {
					// On affiche un avertissement à l'utilisateur.
					JOptionPane.showMessageDialog(null,
							LanguagesBuilder.messages.getString("tonalitypanel_warning"),
							LanguagesBuilder.messages.getString("tonalitypanel_warning_title"),
							JOptionPane.WARNING_MESSAGE);
				}
			}
			break;
		}
	}

	@Override
	public void scaleImage() {
	}
}
