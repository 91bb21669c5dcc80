package jniz.view.panels.solvers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import org.jfugue.Player;
import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.controllers.IOController;
import jniz.controllers.views.ViewsController;
import jniz.model.JModel;
import jniz.model.items.Item;
import jniz.rules.RulesBuilder;
import jniz.rules.RulesModel;
import jniz.solvers.Solver;
import jniz.tools.languages.LanguagesBuilder;
import jniz.tools.player.PlayerBuilder;
import jniz.view.frames.SolverSettingsFrame;
import jniz.view.panels.center.CenterPanel;
import jniz.view.panels.solvers.settings.SettingsSolverPanel;

public class NavigateSolverPanelTest {

	/**
	 * I–IV–V–I in C major: soprano C5 C5 B4 C5, alto G4 A4 (empty) G4, tenor E3 F3 D3 E3, bass C3
	 * F2 G2 C3.
	 */
	public static void enterSong() throws Exception {
		int[][] song = { { -5, -2, -5, -3 }, { -5, -3, -6, 1 }, { -4, 99, -4, 0 }, { -5, -2, -5, -3 } };
		for (int tick = 0; tick < song.length; tick++)
			for (int voice = 0; voice < 4; voice++)
				if (song[tick][voice] != 99)
					JnizTestSupport.enterNote(voice, tick, song[tick][voice]);
	}

	/**
	 * Left click on the chord cell of tick, which opens the solver frame there.
	 */
	public static void openSolver(int tick) throws Exception {
		JnizTestSupport.edt(() -> JnizTestSupport.mouse(CenterPanel.chordPanels.get(tick - ViewsController.firstTick),
				MouseEvent.MOUSE_CLICKED, 1, 5, 5));
	}

	static NavigateSolverPanel navigator() {
		return Jniz.view.frame.solverFrame.navigatePanel;
	}

	/**
	 * Clicks Search all and waits until the search reports its end.
	 */
	static void searchAll() throws Exception {
		JnizTestSupport.edt(() -> navigator().searchB.doClick());
		boolean[] running = { true };
		long end = System.currentTimeMillis() + 60000;
		while (running[0] && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			JnizTestSupport.edt(() -> running[0] = navigator().solverRunning || navigator().parallelSolversRunning
					|| navigator().serialSolversRunning);
		}
		assertFalse("the search did not end", running[0]);
	}

	static Item item(int tick, int voice) {
		return Jniz.model.itemCRUD.itemREAD.get(tick * 4 + voice);
	}

	/**
	 * The empty alto of the V chord: Invert leaves it the only voice searched, third and fifth
	 * are asked for; in one thread and on all cores the one solution is G4, which Next writes
	 * into the song and plays (solver sound on), Previous goes back to the empty alto and Initial
	 * state keeps it.
	 */
	@Test
	public void harmonisesTheEmptyAltoInOneThreadAndOnAllCores() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		enterSong();
		boolean multicores = Jniz.multicores;
		try {
			for (boolean cores : new boolean[] { false, true }) {
				openSolver(2);
				JnizTestSupport.edt(() -> {
					Jniz.multicores = cores;
					SettingsSolverPanel settings = Jniz.view.frame.solverFrame.settingsSolverPanels.get(0);
					JnizTestSupport.button(settings.voicesPanel, LanguagesBuilder.messages.getString("solver_inverse")).doClick();
					settings.chordLevelsPanel.thirdRB.doClick();
					settings.chordLevelsPanel.fifthRB.doClick();
					navigator().playCB.setSelected(true);
				});
				searchAll();
				waitForPlayer();
				Player before = PlayerBuilder.player;
				JnizTestSupport.edt(() -> {
					assertEquals("1/17", navigator().numberSolutionsL.getText());
					navigator().nextSolutionB.doClick();
					assertEquals(67, item(2, 1).kbNote.semitones);
				});
				long end = System.currentTimeMillis() + 10000;
				while (PlayerBuilder.player == before && System.currentTimeMillis() < end)
					Thread.sleep(50);
				assertTrue("the solution was not played", PlayerBuilder.player != before);
				waitForPlayer();
				JnizTestSupport.edt(() -> {
					navigator().previousSolutionB.doClick();
					assertNull(item(2, 1).kbNote);
					navigator().initialStateB.doClick();
					assertNull(item(2, 1).kbNote);
					assertEquals(71, item(2, 0).kbNote.semitones);
					Jniz.view.frame.disposeSolverFrames();
				});
			}
		} finally {
			JnizTestSupport.edt(() -> {
				IOController.sound_solver = false;
				Jniz.multicores = multicores;
				Jniz.view.frame.disposeSolverFrames();
			});
			waitForPlayer();
			JnizTestSupport.newSong();
		}
	}

	/**
	 * On all cores, after a start with 5 threads (fewer than the 17 ranges a one-tick search
	 * takes), tick 2 gets its solution; after the thread slider is raised to 100, ticks 2 and 3
	 * searched together give their 22 solutions; in one thread, Stop ends a three-tick search at
	 * once and leaves the song as it was, whatever the search still reports.
	 */
	@Test
	public void serialSolversAfterLoweringOrRaisingTheThreadCountAndStop() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		enterSong();
		boolean multicores = Jniz.multicores;
		int threads = Jniz.maxParallelThreads;
		try {
			JnizTestSupport.edt(() -> {
				Jniz.multicores = true;
				// as Jniz.init leaves them after a start with maxParallelThreads=5
				Jniz.solvers.clear();
				Jniz.models.clear();
				Jniz.rulesModels.clear();
				Jniz.rulesBuilders.clear();
				for (int i = 0; i < 5; i++) {
					Jniz.rulesBuilders.add(new RulesBuilder());
					Jniz.models.add(new JModel());
					Jniz.rulesModels.add(new RulesModel(Jniz.models.get(i)));
					Jniz.solvers.add(new Solver(Jniz.rulesBuilders.get(i), Jniz.rulesModels.get(i)));
				}
				Jniz.maxParallelThreads = 5;
			});
			openSolver(2);
			searchAll();
			JnizTestSupport.edt(() -> assertEquals(1, navigator().solver.solutions.size()));

			openSolver(3);
			JnizTestSupport.edt(() -> {
				Jniz.view.frame.solverFrame.cadencesSolverPanel.solverSettingsB.doClick();
				SolverSettingsFrame settings = Jniz.view.frame.solverSettingsFrame;
				settings.maxParallelThreadsJS.setValue(100);
				assertEquals(100, Jniz.maxParallelThreads);
			});
			openSolver(3);
			JnizTestSupport.edt(() -> Jniz.view.frame.solverFrame.cadencesSolverPanel.addTickB.doClick());
			searchAll();
			JnizTestSupport.edt(() -> {
				assertEquals(22, navigator().serialSolvers.solutions.size());
				Jniz.multicores = false;
				Jniz.view.frame.solverFrame.cadencesSolverPanel.addTickB.doClick();
				navigator().searchB.doClick();
				assertTrue(navigator().serialSolversRunning);
				navigator().searchB.doClick();
				assertFalse(navigator().serialSolversRunning);
				assertEquals(LanguagesBuilder.messages.getString("solver_search_all_solutions"), navigator().searchB.getText());
			});
			long end = System.currentTimeMillis() + 10000;
			while (navigator().serialSolvers.isAlive() && System.currentTimeMillis() < end)
				Thread.sleep(50);
			JnizTestSupport.edt(() -> {
				assertFalse(navigator().serialSolvers.isAlive());
				assertEquals("", navigator().timeL.getText());
				assertNull(item(2, 1).kbNote);
				assertEquals(69, item(1, 1).kbNote.semitones);
				assertEquals(67, item(3, 1).kbNote.semitones);
			});
		} finally {
			JnizTestSupport.edt(() -> {
				Jniz.view.frame.disposeSolverFrames();
				SolverSettingsFrame settings = new SolverSettingsFrame("");
				settings.maxParallelThreadsJS.setValue(threads);
				settings.dispose();
				Jniz.multicores = multicores;
			});
			JnizTestSupport.newSong();
		}
	}

	/**
	 * Waits until what the player plays (a note just entered, a solution) has ended.
	 */
	public static void waitForPlayer() throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (PlayerBuilder.player != null && PlayerBuilder.player.isPlaying() && System.currentTimeMillis() < end)
			Thread.sleep(100);
	}
}
