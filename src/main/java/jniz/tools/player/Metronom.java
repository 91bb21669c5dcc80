/*
 * Drives a Swing timer that moves a playback cursor over the song's ticks. Elapsed time is kept as
 * the fraction startNumSum/startDenomSum, and the cursor steps to the next tick once that fraction
 * reaches the tick's cumulative duration. The cursor is shown by focusing a measure panel relative
 * to ViewsController.firstTick. The constructor starts the timer itself, and stop clears the
 * focus.
 */
package jniz.tools.player;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import jniz.controllers.IOController;
import jniz.controllers.durations.DurationsController;
import jniz.controllers.song.SongController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.views.ViewsController;
import jniz.view.panels.center.CenterPanel;
import jniz.ware.tools.Pgcd;

public class Metronom {
	public Timer timer;
	public int tempo;
	public int startNumSum;
	public int startDenomSum;
	public int tickIdx;
	public int smallestDenominator;
	public int pgcd;
	public long startTime;
	
	/**
	 * tempo is the timer period in milliseconds before clockLatency is added. When starting past
	 * tick 0, elapsed time begins at the previous tick's sum plus one step. For example, a sum of
	 * 3/4 with a smallest denominator of 16 gives (3*16 + 1*4)/(4*16) = 52/64.
	 */
	public Metronom(int tempo) {
		this.tempo = tempo;
		smallestDenominator = DurationsController.smallestDenominator();
		
		tickIdx = ViewsController.firstTick;
		startNumSum = 1;
		startDenomSum = smallestDenominator;
		
		if (tickIdx > 0) {
			startNumSum = TicksController.get(tickIdx - 1).durationNumeratorSum * smallestDenominator + 1 * TicksController.get(tickIdx - 1).durationDenominatorSum;
			startDenomSum = TicksController.get(tickIdx - 1).durationDenominatorSum * smallestDenominator;
		}
		
		CenterPanel.focusOnMeasurePanel(tickIdx - ViewsController.firstTick);

		ActionListener action = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
			
				// Runs on the Swing event thread once per period and compares both fractions as
				// floats.
				if ((float)startNumSum / (float)startDenomSum >= (float)TicksController.get(tickIdx).durationNumeratorSum / (float)TicksController.get(tickIdx).durationDenominatorSum) {
					tickIdx++;
					if (tickIdx < TicksController.ticksSize()) {

						// Reaching the last visible slot pages the view forward by maxTicks - 1, so the
						// current tick opens the new page, and redraws it from the model.
						if (tickIdx - ViewsController.firstTick >= ViewsController.maxTicks - 1) {
							ViewsController.firstTick += ViewsController.maxTicks - 1;
							SongController.updateViewFromModel(false);
						}
						CenterPanel.focusOnMeasurePanel(tickIdx - ViewsController.firstTick);
					}
				}
				// Adds one step of 1/smallestDenominator by cross-multiplying: 1/16 + 1/16 gives
				// 32/256 before the division by pgcd below.
				startNumSum = startNumSum * smallestDenominator + 1 * startDenomSum;
				startDenomSum = startDenomSum * smallestDenominator;

				// Pgcd.compute is always given the numerator's absolute value.
				if (startNumSum > 0) {
					pgcd = Pgcd.compute(startNumSum, startDenomSum);
				}
				else {
					pgcd = Pgcd.compute(-startNumSum, startDenomSum);
				}
				startNumSum /= pgcd;
				startDenomSum /= pgcd;

				// Past the last tick, the focus is cleared and the timer stops itself.
				if (tickIdx >= TicksController.ticksSize()) {
					CenterPanel.unFocusMeasurePanels();
					timer.stop();
				}

			}
		};

		if (TicksController.ticksSize() > 0) {
			timer = new Timer(tempo + IOController.clockLatency, action);
			startTime = System.currentTimeMillis();
			timer.start();
		}
	}

	public void start() {
		timer.start();
	}

	public void stop() {
		CenterPanel.unFocusMeasurePanels();
		if (timer != null) {
			timer.stop();
		}
	}

	public boolean isRunning() {
		return timer.isRunning();
	}

}
