/*
 * Paints the chord notation for one tick column and drives the pop-ups tied to that column.
 * paintComponent draws up to four value rows, the inversion digit, a missing-third marker, or "?"
 * when unconfirmed, plus the tick's comment in blue and as a tooltip. Hovering the upper half
 * shows the frame's shared chord info panel and the lower half the tonalities simulation panel. A
 * left click opens a solver frame for the tick and a right click the comment panel. The tick is
 * this panel's index in CenterPanel.chordPanels plus ViewsController.firstTick.
 */
package jniz.view.panels.center;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import jniz.Jniz;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.views.ViewsController;
import jniz.rules.RulesBuilder;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.frames.SolverFrame;
import jniz.view.panels.JnzPanel;

@SuppressWarnings("serial")
public class ChordPanel
extends JnzPanel {

	/**
	 * Four text rows drawn 12 units apart from y = 12. An empty first entry means no chord, and a
	 * left click is then ignored.
	 */
	public String[] values = new String[]{"", "", "", ""};

	/**
	 * incoherent paints the notation red; confirmed false replaces it with "?".
	 */
	public boolean incoherent = false;
	public boolean confirmed = true;

	public boolean missingThird;
	public int inversion;

	/**
	 * Recomputed on every paint from the panel's list position.
	 */
	public int tickIdx;

	public ChordPanel(Dimension d, Color bg, String name) {

		super(d, bg, name);

		this.addMouseMotionListener(this);

	}

	@Override
	public void paintComponent(Graphics g) {

		super.paintComponent(g);

		drawChordNotation(g);

	}

	private void drawChordNotation(Graphics g) {

		// Works on a copy so the scale, colour and font changes do not reach the caller's
		// Graphics; it is disposed at the end.
		Graphics2D g2d = (Graphics2D)g.create();

		g2d.scale(ViewsController.scale, ViewsController.scale);

		if (confirmed) {

			if (incoherent)
				g2d.setColor(Color.red);
			else
				g2d.setColor(Color.black);

			if (inversion > 0) {

				Font oldFont = g2d.getFont(); 

				// The inversion digit is drawn 4 points smaller beside the first row, then the
				// previous font is restored.
				Font newFont = new Font(oldFont.getFontName(), oldFont.getStyle(), oldFont.getSize()-4);
				g2d.setFont(newFont); 

				g2d.drawString(String.valueOf(inversion), ViewsController.agregateWidth/2+17, 12+2);

				g2d.setFont(oldFont);

			}

			for(int i = 0; i < values.length; i++)
				g2d.drawString(values[i], ViewsController.agregateWidth/2, 12+(12*i));

			if (missingThird) {

				g2d.setColor(Color.red);
				// The red "!" sits just left of the third row, at y = 36.
				g2d.drawString("!", ViewsController.agregateWidth/2-7, 12+(12*2));

			}

		}

		else
			g2d.drawString("?", ViewsController.agregateWidth/2, 12);

		// For example, panel index 3 with firstTick 10 gives tick 13; only ticks below ticksSize()
		// have a comment to read.
		tickIdx = CenterPanel.chordPanels.indexOf(this)+ViewsController.firstTick;

		if (tickIdx < TicksController.ticksSize()) {

			if (TicksController.get(tickIdx).comment != null) {

				g2d.setColor(Color.BLUE);

				// The comment is drawn on the third row, the same row used by the "!" marker.
				g2d.drawString(TicksController.get(tickIdx).comment, ViewsController.agregateWidth/2, 12+(12*2));

				this.setToolTipText(TicksController.get(tickIdx).comment);

			}

			else
				this.setToolTipText(null);

		}

		else
			this.setToolTipText(null);

		g2d.dispose();
	}

	@Override
	public void scaleImage() {

	}

	@Override
	public void mouseClicked(MouseEvent e) {

		// The modifiers are matched exactly, so a click with a modifier key also held matches
		// neither case.
		switch (e.getModifiers()) {

		case InputEvent.BUTTON3_MASK:

			showChordCommentPanel();

		break;

		case InputEvent.BUTTON1_MASK:

			if ("".equals(values[0]))
				return;

			// Other frames are closed before the new solver frame opens.
			Jniz.view.frame.closeFramesPanels();

			int tickIdx = CenterPanel.chordPanels.indexOf(this)+ViewsController.firstTick;

			// Each opening gets a fresh RulesBuilder.
			Jniz.solverBuilder.rbuilder = new RulesBuilder();

			Jniz.view.frame.solverFrame = new SolverFrame(
					Jniz.solverBuilder,
					new Dimension(1000, 400),
					LanguagesBuilder.messages.getString("settingsFrame_show_solver")+" (Tick "+tickIdx+")",
					Color.BLUE,
					tickIdx,
					false    
					);

			Jniz.view.frame.solverFrame.setBackground(Color.WHITE);

			Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

			// Centred horizontally at the top of the screen.
			Jniz.view.frame.solverFrame.setLocation((d.width - Jniz.view.frame.solverFrame.getWidth())/2, 0);

			Jniz.view.frame.solverFrame.setVisible(true);

			hideChordInfoPanel();

		break;

		}

	}

	@Override
	public void mouseEntered(MouseEvent e) {

		// Both pop-ups are hidden first so that at most one is shown for the half under the
		// pointer.
		hideChordInfoPanel();
		hideTonalitiesSimulationPanel();

		// upper half shows the chord info, lower half the tonalities simulation
		if (e.getY() >= 0 & e.getY() < ViewsController.chordHeight/2) {

			showChordInfoPanel();

		}

		else {

			showTonalitiesSimulationPanel();

		}

	}

	@Override
	public void mouseExited(MouseEvent e) {

		hideChordInfoPanel();
		hideTonalitiesSimulationPanel();

	}

	@Override
	public void mouseMoved(MouseEvent e) {

		if (e.getY() >= 0 & e.getY() < ViewsController.chordHeight/2) {
			
			// Refills only when the pointer moves into the other half, not on every mouse move.
			if (!Jniz.view.frame.chordInfoPanel.isVisible()) {
				
				hideTonalitiesSimulationPanel();		
				
				showChordInfoPanel();	
				
			}
			
		}

		else {
			
			if (!Jniz.view.frame.tonalitiesSimulationPanel.isVisible()) {
			
				hideChordInfoPanel();
				
				showTonalitiesSimulationPanel();
			
			}
			
		}

	}

	private void showChordInfoPanel() {

		// fillPanels returns false when there is no chord, so the panel then stays hidden.
		if (Jniz.view.frame.chordInfoPanel.fillPanels(
				this,
				ViewsController.agregateWidth/2,
				ViewsController.agregateWidth/2 + 10
				))
			Jniz.view.frame.chordInfoPanel.setVisible(true);

	}

	private void hideChordInfoPanel() {

		Jniz.view.frame.chordInfoPanel.setVisible(false);

	}

	private void showTonalitiesSimulationPanel() {
		
		// Repainted after being shown so it reflects the current state.
		Jniz.view.frame.tonalitiesSimulationPanel.setVisible(true);
		
		Jniz.view.frame.tonalitiesSimulationPanel.repaint();

	}

	private void hideTonalitiesSimulationPanel() {

		Jniz.view.frame.tonalitiesSimulationPanel.setVisible(false);

	}

	public void showChordCommentPanel() {

		// The same tick derivation as in painting; the comment panel opens only for existing
		// ticks.
		int tickIdx = CenterPanel.chordPanels.indexOf(this)+ViewsController.firstTick;

		if (tickIdx < TicksController.ticksSize()) {

			Jniz.view.frame.chordCommentPanel.fixBounds(this, tickIdx);

			Jniz.view.frame.chordCommentPanel.setVisible(true);

		}

	}

}
