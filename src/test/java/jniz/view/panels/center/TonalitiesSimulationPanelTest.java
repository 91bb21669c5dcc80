package jniz.view.panels.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import javax.swing.JButton;

import org.jfugue.Player;
import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.controllers.tonalities.TonalitiesController;
import jniz.controllers.views.ViewsController;
import jniz.solvers.TonalitiesSimulationSolver;
import jniz.tools.player.PlayerBuilder;
import jniz.view.panels.JnzPanel;
import jniz.view.panels.MainPanel;
import jniz.view.panels.left.PrevNextPanel;
import jniz.view.panels.solvers.NavigateSolverPanelTest;

public class TonalitiesSimulationPanelTest {

	/** Clicks button number of the Previous/Next panel, as the user does. */
	static void prevNext(int number) {
		for (JnzPanel panel : MainPanel.leftPanel.subPanels)
			if (panel instanceof PrevNextPanel)
				((JButton) panel.getComponent(number)).doClick();
	}

	/**
	 * The score moved on by a tick, a right click on the tonality cell of the last I lists the
	 * keys that C major chord belongs to, with an alteration box for each of its four voices; a
	 * right click on "G major IV" harmonises it towards G (IV, V, I) and plays it, a left click
	 * then sets G major at that tick.
	 */
	@Test
	public void listsPlaysAndAppliesTheKeysOfAChord() throws Exception {
		simulate(false);
	}

	/**
	 * The same once a solver frame was opened on that tick, which leaves its items with no
	 * accident: the simulated ticks still get their chords.
	 */
	@Test
	public void simulatesAfterASolverFrameWasOpened() throws Exception {
		simulate(true);
	}

	static void simulate(boolean solverFrameFirst) throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		NavigateSolverPanelTest.enterSong();
		if (solverFrameFirst)
			NavigateSolverPanelTest.openSolver(3);
		TonalitiesSimulationPanel panel = Jniz.view.frame.tonalitiesSimulationPanel;
		Thread.sleep(300);
		NavigateSolverPanelTest.waitForPlayer();
		Player before = PlayerBuilder.player;
		int[] g = { -1 };
		try {
			JnizTestSupport.edt(() -> {
				prevNext(1);
				assertEquals(1, ViewsController.firstTick);
				JnizTestSupport.mouse(CenterPanel.tonalityPanels.get(2), MouseEvent.MOUSE_CLICKED, 3, 5, 5);
				assertTrue(panel.isVisible());
				assertTrue(panel.infos.contains(" C major I") && panel.infos.contains(" F major V"));
				g[0] = panel.infos.indexOf(" G major IV");
				assertEquals(4, panel.accidentsJCBox.size());
				JnizTestSupport.mouse(panel.labels.get(g[0]), MouseEvent.MOUSE_CLICKED, 3, 5, 5);
			});
			TonalitiesSimulationSolver solver = Jniz.tonalitiesSimulationSolver;
			long end = System.currentTimeMillis() + 30000;
			while ((solver.isAlive() || PlayerBuilder.player == before) && System.currentTimeMillis() < end)
				Thread.sleep(100);
			JnizTestSupport.edt(() -> {
				assertFalse(solver.isAlive());
				assertTrue("nothing was played", PlayerBuilder.player != before);
				assertEquals(3, solver.model.ticksBuilder.ticksSize());
				assertEquals(0, solver.model.chordCRUD.get(0).root);
				assertEquals(1, solver.model.chordCRUD.get(1).root);
				assertEquals(4, solver.model.chordCRUD.get(2).root);
				JnizTestSupport.mouse(panel.labels.get(g[0]), MouseEvent.MOUSE_CLICKED, 1, 5, 5);
				assertFalse(panel.isVisible());
				assertEquals("G major", TonalitiesController.getTonality(3).label);
				assertEquals("C major", TonalitiesController.getTonality(2).label);
			});
		} finally {
			end(panel);
		}
	}

	static void end(TonalitiesSimulationPanel panel) throws Exception {
		NavigateSolverPanelTest.waitForPlayer();
		JnizTestSupport.edt(() -> {
			Jniz.view.frame.disposeSolverFrames();
			panel.setVisible(false);
			prevNext(0);
		});
		JnizTestSupport.newSong();
	}
}
