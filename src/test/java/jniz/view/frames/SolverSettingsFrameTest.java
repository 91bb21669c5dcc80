package jniz.view.frames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import javax.swing.AbstractButton;

import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.view.panels.solvers.NavigateSolverPanelTest;

public class SolverSettingsFrameTest {

	/**
	 * The value ressources/config.txt holds for key.
	 */
	static String saved(String key) throws Exception {
		Properties p = new Properties();
		try (InputStream in = new FileInputStream("ressources/config.txt")) {
			p.load(in);
		}
		return p.getProperty(key);
	}

	/**
	 * The solver settings frame, opened from the solver frame of tick 3 as its settings button
	 * does.
	 */
	static SolverSettingsFrame settingsFrame() throws Exception {
		NavigateSolverPanelTest.openSolver(3);
		JnizTestSupport.edt(() -> Jniz.view.frame.solverFrame.cadencesSolverPanel.solverSettingsB.doClick());
		return Jniz.view.frame.solverSettingsFrame;
	}

	/**
	 * Clicks boxes from to to (excluded): each is saved at once under its key.
	 */
	static void click(AbstractButton[] boxes, String[] keys, int from, int to) throws Exception {
		for (int i = from; i < to; i++) {
			boolean before = boxes[i].isSelected();
			boxes[i].doClick();
			assertEquals(keys[i], String.valueOf(!before), saved(keys[i]));
		}
	}

	/**
	 * Opening the settings leaves the solver frame open. Fifth off, seventh on, Invert, Play,
	 * Expert mode, all cores off and at most 2 serialized solvers: each is saved at once and
	 * closes the solver frame; the next solver frame asks for third and seventh, ignores the
	 * voices that hold notes, plays, shows the key search, takes no more than 2 ticks and searches
	 * in one thread.
	 */
	@Test
	public void eachControlIsSavedAndChangesTheNextSearch() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		NavigateSolverPanelTest.enterSong();
		SolverSettingsFrame frame = settingsFrame();
		int serialized = Jniz.maxSerializedSolvers;
		boolean multicores = Jniz.multicores;
		AbstractButton[] boxes = { frame.fifthRB, frame.seventhRB, frame.reverseIgnoredVoicesRB, frame.soundSolverCB,
				frame.solverExpertCB, frame.multiCoresCB };
		String[] keys = { "solverFifthEnabled", "solverSeventhEnabled", "reverseIgnoredVoices", "sound_solver",
				"expert_solver_mode", "multiCores" };
		try {
			JnizTestSupport.edt(() -> {
				assertTrue(frame.solverExpertCB.isShowing());
				assertTrue(Jniz.view.frame.solverFrame.isShowing());
				click(boxes, keys, 0, 2);
				assertFalse(Jniz.view.frame.solverFrame.isShowing());
			});
			NavigateSolverPanelTest.openSolver(3);
			JnizTestSupport.edt(() -> {
				assertArrayEquals(new boolean[] { true, false, true, false, false, false },
						Jniz.view.frame.solverFrame.solvers.get(0).settings.chordLevels);
				click(boxes, keys, 2, boxes.length);
				frame.maxSerializedSolversJS.setValue(2);
				assertEquals("2", saved("maxSerializedSolvers"));
			});
			NavigateSolverPanelTest.openSolver(3);
			JnizTestSupport.edt(() -> {
				SolverFrame solverFrame = Jniz.view.frame.solverFrame;
				assertEquals("[true, true, true, true]", solverFrame.solvers.get(0).settings.ignoredVoices.toString());
				assertTrue(solverFrame.navigatePanel.playCB.isSelected());
				assertTrue(solverFrame.keysPanel.isShowing());
				solverFrame.cadencesSolverPanel.addTickB.doClick();
				solverFrame.cadencesSolverPanel.addTickB.doClick();
				assertEquals(2, solverFrame.solvers.size());
				solverFrame.cadencesSolverPanel.delTickB.doClick();
				solverFrame.navigatePanel.search();
				assertNull(solverFrame.navigatePanel.parallelSolvers);
			});
		} finally {
			JnizTestSupport.edt(() -> {
				Jniz.view.frame.disposeSolverFrames();
				for (AbstractButton box : boxes)
					box.doClick();
				frame.maxSerializedSolversJS.setValue(serialized);
				Jniz.multicores = multicores;
			});
			JnizTestSupport.newSong();
		}
	}
}
