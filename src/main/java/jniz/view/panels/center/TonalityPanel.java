/*
 * Draws one tonality symbol for a single tick column and reacts to clicks on it. The tick the
 * panel stands for is its position in CenterPanel.tonalityPanels plus ViewsController.firstTick. A
 * right click opens the tonality simulation panel when that tick exists, that panel is hidden and
 * the chord level there is above zero. A left click outside free style opens the tonality popup,
 * or warns when no tonality exists at that index. Hovering switches the border between blue and
 * white.
 */
package jniz.view.panels.center;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;

import jniz.Jniz;
import jniz.controllers.chords.ChordsController;
import jniz.controllers.song.SongController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.tonalities.TonalitiesController;
import jniz.controllers.views.ViewsController;
import jniz.decorator.symbols.tonalities.TonalityDecorator;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.panels.JnzPanel;
import jniz.view.popups.PopupsController;

/**
 * Classe qui crée un JPanel contenant une tonalité.
 */
public class TonalityPanel extends JnzPanel {
	/* Etiquette de la tonalité. */
	public String label;

	/* Tonalité. */
	public TonalityDecorator tonality;

	/* Si vrai, affiche le panel de simulation de tonalités. */
	public boolean showTonalitySimulationPanel;

	public TonalityPanel(Dimension itemDimension, Color itemBackgroundColor, String itemTitle) {
		super(itemDimension, itemBackgroundColor, itemTitle);
		setToolTipText(LanguagesBuilder.messages.getString("tonalitypanel_tooltip"));
		// The panel registers for mouse motion, but mouseMoved below does nothing.
		this.addMouseMotionListener(this);
		showTonalitySimulationPanel = false;
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Drawing goes through a copy of the context, so the scale does not leak into the rest of
		// the painting; the copy is disposed at the end.
		Graphics2D g2D = (Graphics2D) g.create();
		g2D.scale(ViewsController.scale, ViewsController.scale);
		// With no tonality set, only the background from super is painted.
		if (tonality != null) {
			drawTonality(g2D);
		}
		g2D.dispose();
	}

	/**
	 * Dessine les tonalités.
	 */
	private void drawTonality(Graphics2D g2D) {
		// The coordinates are in unscaled units, with the glyph nudged 4 left and 2 up from the
		// centre; for example, a column 40 wide puts it at x = 16.
		g2D.drawString(tonality.charToDo, ViewsController.agregateWidth / 2 - 4,
				ViewsController.defaultDurationHeight / 2 - 2);
		// The tooltip is rebuilt on each paint, so it always starts with the current tonality's
		// label.
		setToolTipText(tonality.label + " - " + LanguagesBuilder.messages.getString("tonalitypanel_tooltip"));
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// The modifiers are compared by equality, so a click with Shift or Ctrl held matches
		// neither case and is ignored.
		switch (e.getModifiers()) {
		case MouseEvent.BUTTON3_MASK:
			// For example, panel 3 with firstTick 20 stands for tick 23, which must be below
			// ticksSize().
			if ((CenterPanel.tonalityPanels.indexOf(this) + ViewsController.firstTick) < TicksController
					.ticksSize()) {
				if (!Jniz.view.frame.tonalitiesSimulationPanel.isVisible()) {
					if (ChordsController
							.level(CenterPanel.tonalityPanels.indexOf(this) + ViewsController.firstTick) > 0) {
						Jniz.view.frame.closeFramesPanels();
						// The on-screen index is passed here, not the tick index, together with
						// two x offsets taken from half the column width.
						Jniz.view.frame.tonalitiesSimulationPanel.fillPanels(
								CenterPanel.tonalityPanels.indexOf(this), this,
								ViewsController.agregateWidth / 2,
								(ViewsController.agregateWidth / 2) + 10);
						Jniz.view.frame.tonalitiesSimulationPanel.setVisible(true);
						showTonalitySimulationPanel = true;
						Jniz.view.frame.tonalitiesSimulationPanel.repaint();
					}
				}
			}
			break;
		case MouseEvent.BUTTON1_MASK:
			if (!SongController.freeStyle) {
				if ((CenterPanel.tonalityPanels.indexOf(this) + ViewsController.firstTick) < TonalitiesController
						.tonalitiesSize()) {
					Jniz.view.frame.closeFramesPanels();
					// Unlike the simulation panel, the popup receives the absolute tick index.
					PopupsController.tonalityPopup.initialize(e.getX(), e.getY(), this,
							CenterPanel.tonalityPanels.indexOf(this) + ViewsController.firstTick);
					PopupsController.tonalityPopup.show(e.getComponent(), e.getX(),
							e.getY());
				} else {
					// On affiche un avertissement à l'utilisateur.
					JOptionPane.showMessageDialog(null, LanguagesBuilder.messages.getString("tonalitypanel_warning"),
							LanguagesBuilder.messages.getString("tonalitypanel_warning_title"),
							JOptionPane.WARNING_MESSAGE);
				}
			}
			break;
		}
	}

	@Override
	public void mouseMoved(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.blue));
		repaint();
	}

	@Override
	public void mouseExited(MouseEvent e) {
		setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.white));
		repaint();
	}

	@Override
	public void scaleImage() {
	}
}
