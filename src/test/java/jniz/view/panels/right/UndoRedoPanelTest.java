package jniz.view.panels.right;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import jniz.JnizTestSupport;
import jniz.controllers.items.ItemsController;
import jniz.controllers.ticks.TicksController;

public class UndoRedoPanelTest {

	/**
	 * C5 and G4 on the first tick, then D5 on the second: Undo twice leaves the C5 alone, Redo
	 * twice brings back each edit in turn; the buttons are enabled only while there is a step to
	 * take.
	 */
	@Test
	public void undoAndRedoStepThroughSeveralEdits() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		JnizTestSupport.enterNote(0, 0, -5);
		JnizTestSupport.enterNote(1, 0, -2);
		JnizTestSupport.enterNote(0, 1, -6);
		JnizTestSupport.edt(() -> {
			assertFalse(UndoRedoPanel.buttonRedo.isEnabled());
			UndoRedoPanel.buttonUndo.doClick();
			assertEquals(1, TicksController.ticksSize());
			assertEquals(67, ItemsController.get(1).kbNote.semitones);
			UndoRedoPanel.buttonUndo.doClick();
			assertNull(ItemsController.get(1).kbNote);
			assertEquals(72, ItemsController.get(0).kbNote.semitones);
			assertTrue(UndoRedoPanel.buttonRedo.isEnabled());

			UndoRedoPanel.buttonRedo.doClick();
			assertEquals(67, ItemsController.get(1).kbNote.semitones);
			assertEquals(1, TicksController.ticksSize());
			UndoRedoPanel.buttonRedo.doClick();
			assertEquals(2, TicksController.ticksSize());
			assertEquals(74, ItemsController.get(4).kbNote.semitones);
			assertFalse(UndoRedoPanel.buttonRedo.isEnabled());
			assertTrue(UndoRedoPanel.buttonUndo.isEnabled());
		});
		JnizTestSupport.newSong();
	}
}
