package jniz.view.panels.solvers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JCheckBox;

import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.controllers.IOController;
import jniz.controllers.tonalities.TonalitiesController;
import jniz.decorator.symbols.tonalities.TonalitiesDecoratorsBuilder;

public class KeysSolverPanelTest {

	static boolean selected(KeysSolverPanel keys, String label) {
		for (JCheckBox box : keys.keysCB)
			if (box.getText().startsWith(label + " (") || box.getText().equals(label))
				return box.isSelected();
		throw new AssertionError("no key " + label);
	}

	/** Waits until the search that was started has ended. */
	static void waitForSearch(KeysSolverPanel keys) throws Exception {
		boolean[] done = { false };
		long end = System.currentTimeMillis() + 60000;
		while (!done[0] && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			JnizTestSupport.edt(() -> done[0] = keys.solverToStop);
		}
		assertTrue("the search did not end", done[0]);
	}

	/**
	 * Expert mode, on the last I: all keys, minor ones off, strong degrees (I, IV, V), Search
	 * all: among the major keys C, G and F keep their box, no minor key does, and the song is
	 * back in C major as it was; ">" then plays the next key found, G major, with its first
	 * solution, and Initial state goes back to C major.
	 */
	@Test
	public void searchesTheMajorKeysWhereTheChordIsAStrongDegree() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		NavigateSolverPanelTest.enterSong();
		boolean expert = IOController.expert_solver_mode;
		try {
			IOController.expert_solver_mode = true;
			NavigateSolverPanelTest.openSolver(3);
			KeysSolverPanel keys = Jniz.view.frame.solverFrame.keysPanel;
			JnizTestSupport.edt(() -> {
				keys.completeSearchCB.doClick();
				keys.minorCB.doClick();
				keys.strongDegreesCB.doClick();
				keys.searchB.doClick();
			});
			waitForSearch(keys);
			JnizTestSupport.edt(() -> {
				assertTrue(selected(keys, "C major") && selected(keys, "G major") && selected(keys, "F major"));
				for (int i = 1; i < keys.keysCB.size(); i += 2)
					assertFalse(keys.keysCB.get(i).getText(), keys.keysCB.get(i).isSelected());
				assertEquals("C major", TonalitiesController.getTonality(3).label);
				assertEquals(52, NavigateSolverPanelTest.item(3, 2).kbNote.semitones);
				keys.nextKeyB.doClick();
			});
			waitForSearch(keys);
			JnizTestSupport.edt(() -> {
				assertEquals("G major ", Jniz.view.frame.solverFrame.navigatePanel.currentKeyL.getText());
				assertEquals("1", Jniz.view.frame.solverFrame.navigatePanel.currentSolutionL.getText());
				assertEquals("G major", TonalitiesController.getTonality(3).label);
				keys.initialStateB.doClick();
				assertEquals("C major", TonalitiesController.getTonality(3).label);
			});
		} finally {
			IOController.expert_solver_mode = expert;
			JnizTestSupport.edt(() -> Jniz.view.frame.disposeSolverFrames());
			JnizTestSupport.newSong();
		}
	}

	/**
	 * Expert mode, on the last I, strong degrees, Search all without the complete option over D
	 * flat major alone, where that chord has no solution: D flat major loses its box and the song
	 * stays in C major.
	 */
	@Test
	public void aLastKeyWithoutSolutionIsNotKept() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		NavigateSolverPanelTest.enterSong();
		boolean expert = IOController.expert_solver_mode;
		try {
			IOController.expert_solver_mode = true;
			NavigateSolverPanelTest.openSolver(3);
			KeysSolverPanel keys = Jniz.view.frame.solverFrame.keysPanel;
			JCheckBox dFlatMajor = keys.keysCB.get(TonalitiesDecoratorsBuilder.tonalities.indexOf(TonalitiesDecoratorsBuilder.dFlatMajorDecorator));
			JnizTestSupport.edt(() -> {
				keys.keysCB.get(0).doClick();
				dFlatMajor.doClick();
				keys.strongDegreesCB.doClick();
				keys.searchB.doClick();
			});
			waitForSearch(keys);
			JnizTestSupport.edt(() -> {
				assertFalse(dFlatMajor.isSelected());
				assertTrue(selected(keys, "C major"));
				assertEquals("C major", TonalitiesController.getTonality(3).label);
			});
		} finally {
			IOController.expert_solver_mode = expert;
			JnizTestSupport.edt(() -> Jniz.view.frame.disposeSolverFrames());
			JnizTestSupport.newSong();
		}
	}
}
