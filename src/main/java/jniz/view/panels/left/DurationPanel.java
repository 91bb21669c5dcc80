/*
 * Shows the default duration for new notes: a duration glyph, an optional accidental and either a
 * tie or a dot. These are kept in static fields shared by every instance and by any code that
 * reads them. A right click toggles free style, but only while the song is empty, and the border
 * colour shows the current mode. A left click opens a duration frame near the right edge of the
 * screen unless one is already visible.
 */
package jniz.view.panels.left;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;

import jniz.Jniz;
import jniz.controllers.song.SongController;
import jniz.controllers.views.ViewsController;
import jniz.decorator.symbols.accidents.AccidentDecorator;
import jniz.decorator.symbols.accidents.NoAccidentDecorator;
import jniz.decorator.symbols.durations.DurationDecorator;
import jniz.decorator.symbols.durations.RestDecorator;
import jniz.tools.font.FontBuilder;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.frames.DurationFrame;
import jniz.view.panels.JnzPanel;

/**
 * Classe qui crée un JPanel contenant la durée par défaut.
 */
public class DurationPanel extends JnzPanel {
	/* Durée. */
	public static DurationDecorator durationDecorator;

	/* Altération. */
	public static AccidentDecorator accidentDecorator;

	/* Liaison. */
	public static boolean tie;

	/* Point. */
	public static boolean dot;

	/**
	 * Because the fields are static, each construction overwrites the shared defaults and clears
	 * tie and dot.
	 */
	public DurationPanel(Dimension itemDimension, Color itemBackgroundColor, String itemTitle,
			DurationDecorator durationDecorator, AccidentDecorator accidentDecorator) {
		super(itemDimension, itemBackgroundColor, itemTitle);
		DurationPanel.durationDecorator = durationDecorator;
		DurationPanel.accidentDecorator = accidentDecorator;
		tie = false;
		dot = false;
		setToolTipText(LanguagesBuilder.messages.getString("durationpanel_tooltip"));
		// The initial border reflects whatever free-style state the song already has.
		setFreeStyleBorder();
	}

	/**
	 * Dessin.
	 */
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		drawDefaultDuration(g);
	}

	/**
	 * Dessine les durées.
	 * 
	 * @param g
	 */
	private void drawDefaultDuration(Graphics g) {
		// A copy of the context is scaled and disposed, leaving the caller's graphics unchanged.
		Graphics2D g2D = (Graphics2D) g.create();
		g2D.scale(ViewsController.scale, ViewsController.scale);
		g2D.setFont(FontBuilder.defaultDurationRousseauFont);
		/* On dessine la durée. */
		g2D.drawString(durationDecorator.charToDo, ViewsController.defaultDurationWidth / 2 + -6,
				ViewsController.defaultDurationHeight / 2 + 7);
		/* On écrit les accidents. */
		if (!(accidentDecorator instanceof NoAccidentDecorator)) {
			g2D.setFont(FontBuilder.smallRousseauFont);
			g2D.drawString(accidentDecorator.charToDo, 8, ViewsController.defaultDurationHeight / 4 + 5);
		}
		/* Pas de liaison si silence. */
		if (durationDecorator instanceof RestDecorator) {
			DurationPanel.tie = false;
		}
		// A tie takes precedence: when both flags are true, only the tie is drawn and the dot is
		// skipped.
		if (DurationPanel.tie) {
			g2D.setFont(FontBuilder.smallRousseauFont);
			g2D.drawString(FontBuilder.tie, ViewsController.defaultDurationWidth / 2 + 5,
					ViewsController.defaultDurationHeight / 2 + 15);
		} else if (DurationPanel.dot) {
			g2D.setFont(FontBuilder.rousseauFont);
			g2D.drawString(FontBuilder.dot, ViewsController.defaultDurationWidth / 2 + 5,
					ViewsController.defaultDurationHeight / 2 + 9);
		}
		g2D.dispose();
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		switch (e.getModifiers()) {
		case MouseEvent.BUTTON3_MASK:
			// Once the song holds content, a right click changes nothing, including the border.
			if (SongController.emptySong()) {
				if (!SongController.freeStyle) {
					SongController.freeStyle = true;
				} else {
					SongController.freeStyle = false;
				}
				setFreeStyleBorder();
			}
			break;
		case MouseEvent.BUTTON1_MASK:
			if (Jniz.view.frame.durationFrame == null
					|| !Jniz.view.frame.durationFrame.isVisible()) {
				// The frame is 200 wide and 150 shorter than the screen, and it starts at three
				// quarters of the screen width; on a 1920x1080 screen it is 200x930 at x = 1440.
				Dimension screenSize = (Toolkit.getDefaultToolkit().getScreenSize());
				Jniz.view.frame.durationFrame = new DurationFrame(
						new Dimension(200, (int) screenSize.getHeight() - 150),
						LanguagesBuilder.messages.getString("itemdurationframe_title"), FontBuilder.defaultFont, Color.BLUE);
				Jniz.view.frame.durationFrame.setBackground(Color.WHITE);
				Jniz.view.frame.durationFrame.setLocation(screenSize.width - (screenSize.width / 4), 0);
				Jniz.view.frame.durationFrame.setVisible(true);
			}
			break;
		}
	}

	/**
	 * Bordure verte en mode libre, blanche sinon.
	 */
	public void setFreeStyleBorder() {
		// This method is public so that code changing free style elsewhere can refresh the border:
		// green in free style, white otherwise.
		if (SongController.freeStyle) {
			setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.green));
		} else {
			setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.white));
		}
	}

	@Override
	public void scaleImage() {
	}
}
