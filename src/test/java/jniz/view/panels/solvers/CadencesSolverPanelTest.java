/*
 * Drives the cadences panel of the solver frame on the Swing event thread as a user would: buttons
 * are clicked, the combo box is read back through items, and file checks what reached the cadence
 * file on disk. Clicks that open a modal dialog are posted with edtLater and answered from the
 * test thread, by answerInput for the label prompt and answerDialog for the Yes/No question. Both
 * tests dispose the solver frames and start a new song in finally; the first also writes the
 * default cadences back, so later tests see the shipped list.
 */
package jniz.view.panels.solvers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.solvers.Solver;

public class CadencesSolverPanelTest {

	/**
	 * Appends every entry followed by ";", so one assertEquals checks both order and count: a box
	 * holding only "-" gives "-;", an empty one "".
	 */
	static String items(JComboBox<String> box) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < box.getItemCount(); i++)
			s.append(box.getItemAt(i)).append(';');
		return s.toString();
	}

	/**
	 * Reads the whole file again on each call, so an assertion sees what the panel last wrote
	 * rather than an earlier copy.
	 */
	static String file() throws Exception {
		return new String(Files.readAllBytes(Paths.get("ressources/cadences.conf")), "UTF-8");
	}

	/**
	 * On the last I, "+" adds the V before it: the two-tick cadences are listed; choosing the
	 * perfect cadence gives V then I in root position and leaves the other ticks as they were; a
	 * cadence saved under a new label is listed and written, Delete (Yes) takes it out again,
	 * "Default cadences" writes the shipped ones back, and "-" drops the added tick.
	 */
	@Test
	public void addChooseSaveRemoveAndRestoreCadences() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		NavigateSolverPanelTest.enterSong();
		String shipped = new String(Files.readAllBytes(Paths.get("ressources/defaultcadences.conf")), "UTF-8");
		NavigateSolverPanelTest.openSolver(3);
		// A one-element array lets the lambdas passed to edt store and read the panel, since a
		// captured local must be effectively final.
		CadencesSolverPanel[] panel = new CadencesSolverPanel[1];
		JnizTestSupport.edt(() -> {
			panel[0] = Jniz.view.frame.solverFrame.cadencesSolverPanel;
			panel[0].addTickB.doClick();
			assertEquals("-;Perfect cadence V-I;Plagal cadence IV-I;", items(panel[0].cadencesJCBox));
			panel[0].cadencesJCBox.setSelectedIndex(1);
			Solver last = Jniz.view.frame.solverFrame.solvers.get(0), before = Jniz.view.frame.solverFrame.solvers.get(1);
			assertArrayEquals(new boolean[] { true, false, false, false, false, false, false }, last.settings.chordRoots);
			assertArrayEquals(new boolean[] { false, false, false, false, true, false, false }, before.settings.chordRoots);
			assertArrayEquals(new boolean[] { true, false, false, false, false, false, false }, before.settings.inversions);
			assertTrue(Jniz.view.frame.solverFrame.settingsSolverPanels.get(1).inversionsPanel.noinvRB.isSelected());
			assertTrue(!Jniz.view.frame.solverFrame.settingsSolverPanels.get(1).inversionsPanel.inv1RB.isSelected());
			assertEquals(2 * 4, Jniz.model.itemCRUD.itemREAD.indexOf(before.voices.get(0).item));
			assertNotNull(NavigateSolverPanelTest.item(0, 0).accident);
			panel[0].cadencesJCBox.setSelectedIndex(0);
		});
		try {
			// Posted without waiting, because the modal input dialog would block the event thread
			// until answerInput fills it from this thread.
			JnizTestSupport.edtLater(() -> panel[0].saveCadenceB.doClick());
			answerInput("Half cadence");
			JnizTestSupport.edt(() -> {
				assertEquals("-;Perfect cadence V-I;Plagal cadence IV-I;Half cadence;", items(panel[0].cadencesJCBox));
				assertEquals("Half cadence", panel[0].cadencesJCBox.getSelectedItem());
				assertTrue(file().contains("<l>Half cadence</l>"));
			});
			JnizTestSupport.edtLater(() -> panel[0].removeCadenceB.doClick());
			// Option 0 is the Yes of the confirmation, so the cadence is deleted.
			JnizTestSupport.answerDialog(0);
			JnizTestSupport.edt(() -> {
				assertEquals("-;Perfect cadence V-I;Plagal cadence IV-I;", items(panel[0].cadencesJCBox));
				assertTrue(!file().contains("Half cadence"));
				panel[0].cadencesJCBox.setSelectedIndex(2);
			});
			JnizTestSupport.edtLater(() -> panel[0].removeCadenceB.doClick());
			JnizTestSupport.answerDialog(0);
			JnizTestSupport.edt(() -> {
				assertEquals("-;Perfect cadence V-I;", items(panel[0].cadencesJCBox));
				// Default cadences rebuilds the list and rewrites the file, which must then equal
				// the shipped file read at the start.
				panel[0].defaultCadencesB.doClick();
				assertEquals("-;Perfect cadence V-I;Plagal cadence IV-I;", items(panel[0].cadencesJCBox));
				assertEquals(shipped, file());
				panel[0].delTickB.doClick();
				assertEquals(1, Jniz.view.frame.solverFrame.solvers.size());
				assertEquals("-;", items(panel[0].cadencesJCBox));
			});
		} finally {
			JnizTestSupport.edt(() -> {
				// Done in finally so the cadence file is restored even when an assertion above
				// failed.
				Jniz.cadenceFileBuilder.restoreDefault();
				Jniz.cadenceFileBuilder.save();
				Jniz.view.frame.disposeSolverFrames();
			});
			JnizTestSupport.newSong();
		}
	}

	/**
	 * "-" on the one tick of the frame removes nothing, so after "+" and "Default cadences" the
	 * two-tick cadences are listed again and the perfect one sets V then I.
	 */
	@Test
	public void removingTheOnlyTickKeepsTheCadenceSize() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		NavigateSolverPanelTest.enterSong();
		NavigateSolverPanelTest.openSolver(3);
		try {
			JnizTestSupport.edt(() -> {
				CadencesSolverPanel panel = Jniz.view.frame.solverFrame.cadencesSolverPanel;
				// With one tick in the frame "-" removes nothing; "+" then gives two ticks, which
				// is why the two-tick cadences are listed.
				panel.delTickB.doClick();
				panel.addTickB.doClick();
				panel.defaultCadencesB.doClick();
				assertEquals("-;Perfect cadence V-I;Plagal cadence IV-I;", items(panel.cadencesJCBox));
				panel.cadencesJCBox.setSelectedIndex(1);
				assertArrayEquals(new boolean[] { false, false, false, false, true, false, false },
						Jniz.view.frame.solverFrame.solvers.get(1).settings.chordRoots);
			});
		} finally {
			JnizTestSupport.edt(() -> Jniz.view.frame.disposeSolverFrames());
			JnizTestSupport.newSong();
		}
	}

	/**
	 * Waits for an input dialog and enters text in it, as the user does.
	 */
	static void answerInput(String text) throws Exception {
		// Gives up after 20 seconds, polling every 50 milliseconds.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			for (java.awt.Window w : java.awt.Window.getWindows())
				if (w instanceof javax.swing.JDialog && w.isShowing()
						&& ((javax.swing.JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
					JOptionPane pane = (JOptionPane) ((javax.swing.JDialog) w).getContentPane().getComponent(0);
					// Runs on the event thread; the input is set before OK, and dispose ends the
					// modal wait so the blocked click can return and read the answer.
					javax.swing.SwingUtilities.invokeAndWait(() -> {
						pane.setInputValue(text);
						pane.setValue(JOptionPane.OK_OPTION);
						w.dispose();
					});
					return;
				}
			Thread.sleep(50);
		}
		// A timeout fails the test instead of leaving it waiting.
		throw new AssertionError("no input dialog showed");
	}
}
