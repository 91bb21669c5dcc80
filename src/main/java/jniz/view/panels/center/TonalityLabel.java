/*
 * Shows one candidate tonality for a tick as a clickable label. A right-click plays that tonality
 * through the shared solver, or stops playback if the solver is running. A left-click applies the
 * tonality to the chord, hides the simulation panel, rechecks errors and refreshes the views.
 * labelIdx is the label's row in the panel's infos list, and clicks on rows past its end do
 * nothing. Through update it greys itself when the values it receives flag that no solution
 * exists.
 */
package jniz.view.panels.center;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jniz.Jniz;
import jniz.controllers.chords.ChordsController;
import jniz.controllers.items.ItemsController;
import jniz.controllers.song.SongController;
import jniz.controllers.views.ViewsController;
import jniz.observerable.Observerable;
import jniz.solvers.TonalitiesSimulationSolver;

public class TonalityLabel extends JLabel implements MouseListener,Observerable {
	private static final long serialVersionUID = 1L;

	protected Observerable observed;
	protected Observerable observer;

	public int tickIdx;
	public int labelIdx;
	public TonalitiesSimulationSolver tonalitiesSimulationSolver;

	public TonalityLabel(Color backgroundColor,Color foregroundColor,String text,int tickIdx,int labelIdx,boolean bold,boolean center,TonalitiesSimulationSolver tonalitiesSimulationSolver)
	{
		super(text);
		this.setBackground(backgroundColor);
		this.setForeground(foregroundColor);
		this.setBorder(BorderFactory.createMatteBorder(1,1,1,1,Color.white));

		// Text of the form " .X" marks an incoherent tonality, which is drawn in red without its
		// first two characters; blank padding "  " fails the dot test.
		if(text.length() > 1 && text.charAt(1) == '.') // Check if tonality is incoherent
		{
			this.setForeground(Color.red);
			this.setToolTipText("Incoherent");
			this.setText(text.substring(2));
		}

		this.tickIdx = tickIdx;
		this.labelIdx = labelIdx;
		// The solver passed in replaces the one stored on Jniz.
		Jniz.tonalitiesSimulationSolver = tonalitiesSimulationSolver;

		if(center)
		{
			this.setHorizontalAlignment(SwingConstants.CENTER);
		}
		if(bold)
		{
			// Font
			Font labelFont = new Font(this.getFont().getFontName(),Font.BOLD,this.getFont().getSize());
			// Fonts scale with the view; a 12-point font at scale 0.5 becomes 6 points.
			int scaledFontSize = (int)(labelFont.getSize() * ViewsController.scale);
			Font scaledFont = new Font(labelFont.getName(),Font.BOLD,scaledFontSize);
			this.setFont(scaledFont);
		}
		else
		{
			// Font
			int scaledFontSize = (int)(this.getFont().getSize() * ViewsController.scale);
			Font scaledFont = new Font(this.getFont().getName(),Font.PLAIN,scaledFontSize);
			this.setFont(scaledFont);
		}

		// Mouse listener
		this.addMouseListener(this);
	}

///////// Update actions depending of what the user did ///////////
	@Override
	public void mouseClicked(MouseEvent e)
	{
		// The modifiers must equal one button mask exactly, so a click with a modifier key held
		// falls through to default.
		switch(e.getModifiers())
		{
			// Right clic
			case MouseEvent.BUTTON3_MASK:
				if(this.labelIdx < Jniz.view.frame.tonalitiesSimulationPanel.infos.size())
				{
					// While the solver is running, a right-click stops it and updatePanels
					// rewrites every label, which replaces "Stop".
					if(Jniz.tonalitiesSimulationSolver.isAlive())
					{
						Jniz.tonalitiesSimulationSolver.stop();
						Jniz.view.frame.tonalitiesSimulationPanel.updatePanels();
					}
					else
					{
						//// Click
						this.setText("Stop");
						repaint();

						//// Playing this tonality ////
						Jniz.tonalitiesSimulationSolver.playCompatibleTonality(this.tickIdx,this.labelIdx,Jniz.view.frame.tonalitiesSimulationPanel.buildAccidents(),this);
					}
				}
				break;

			// Left clic
			case MouseEvent.BUTTON1_MASK:
				if(this.labelIdx < Jniz.view.frame.tonalitiesSimulationPanel.infos.size())
				{
					//// Apply this tonality ////
					Jniz.tonalitiesSimulationSolver.updateWithCompatibleTonality(this.tickIdx,this.labelIdx,Jniz.view.frame.tonalitiesSimulationPanel.buildAccidents());

					//// Update the chord
					ChordsController.update(this.tickIdx);

					Jniz.view.frame.tonalitiesSimulationPanel.setVisible(false);

					//// Check errors ////
					if(ItemsController.itemsSize() > 0)
					{
						ItemsController.checkErrors();
					}

					//// Update all repainters
					SongController.updateViewFromModel(true);
				}
				break;

			default:
				break;
		}
	}

	private void updateTonality(boolean noSolution)
	{
		// Only a true flag changes the label; false leaves its colour and tooltip as they were.
		if(noSolution)
		{
			this.setForeground(Color.gray);
			this.setToolTipText("No solution");
			repaint();
		}
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
	}

	@Override
	public void mouseReleased(MouseEvent e)
	{
	}

	@Override
	public void mouseEntered(MouseEvent e)
	{
		this.setBorder(BorderFactory.createMatteBorder(1,1,1,1,Color.blue));
		repaint();
	}

	@Override
	public void mouseExited(MouseEvent e)
	{
		this.setBorder(BorderFactory.createMatteBorder(1,1,1,1,Color.white));
		repaint();
	}

///////// Observerable interface ////////
	@Override
	public Observerable getObserver()
	{
		return this.observer;
	}

	@Override
	public void setObserver(Observerable observer)
	{
		this.observer = observer;
	}

	@Override
	public Observerable getObserved()
	{
		return this.observed;
	}

	@Override
	public void setObserved(Observerable observed)
	{
		this.observed = observed;
	}

	@Override
	public void update(Object obj)
	{
		// The first value is read as a boolean flag; true greys the label and marks it as having
		// no solution.
		ArrayList<Object> values = (ArrayList)obj;
		if((boolean)values.get(0))
		{
			this.updateTonality(true);
		}
	}
}
