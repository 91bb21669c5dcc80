package jniz.view.panels.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import jniz.JnizTestSupport;
import jniz.controllers.chords.ChordsController;
import jniz.controllers.items.ItemsController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.durations.DurationsDecoratorsBuilder;
import jniz.model.items.Item;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.panels.left.DurationPanel;
import jniz.view.popups.PopupsController;

public class ItemPanelClickTest {

	private static ItemPanel cell(int tick, int voice) {
		return (ItemPanel) CenterPanel.itemPanels.get(tick * VoicesController.voicesSize() + voice);
	}

	/**
	 * A left click on the first staff cell, on the middle line, enters a quarter B4: the model
	 * holds it, the cell draws it and the chord row names it (VII in C major).
	 */
	@Test
	public void leftClickEntersANote() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		JnizTestSupport.enterNote(0, 0, -4);
		JnizTestSupport.edt(() -> {
			assertEquals(VoicesController.voicesSize(), ItemsController.itemsSize());
			Item item = ItemsController.get(0);
			assertEquals(71, item.kbNote.semitones);
			assertSame(DurationsDecoratorsBuilder.quarterDecorator, item.duration);
			assertSame(item.duration, cell(0, 0).durationDecorator);
			assertEquals(-4, cell(0, 0).range);
			assertEquals(ChordsController.romanNotation ? "VII" : "B", CenterPanel.chordPanels.get(0).values[0]);
		});
	}

	/**
	 * The cell's popup picks a dotted half, which does not fit after two quarters: the code's
	 * message shows and nothing is entered. Keys 2 and T then pick a tied quarter, which ties the
	 * first note to the equal next one, and Space clears the tie.
	 */
	@Test
	public void popupAndKeysChooseDurationTieAndDot() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		JnizTestSupport.enterNote(0, 0, -4);
		JnizTestSupport.enterNote(0, 1, -4);
		JnizTestSupport.edt(() -> {
			JnizTestSupport.mouse(cell(2, 0), MouseEvent.MOUSE_CLICKED, 3, 30, 50);
			assertTrue(PopupsController.notePopup.isVisible());
			PopupsController.notePopup.menuHalf.doClick();
			PopupsController.notePopup.menuDot.doClick();
			PopupsController.notePopup.setVisible(false);
			assertSame(DurationsDecoratorsBuilder.halfDecorator, DurationPanel.durationDecorator);
			assertTrue(DurationPanel.dot);
		});
		FutureTask<Void> click = JnizTestSupport.edtLater(
				() -> JnizTestSupport.mouse(cell(2, 0), MouseEvent.MOUSE_CLICKED, 1, 30, 50));
		assertEquals(LanguagesBuilder.messages.getString("timer_duration_error_title"), JnizTestSupport.answerDialog(0));
		click.get(20, TimeUnit.SECONDS);
		JnizTestSupport.edt(() -> {
			assertEquals(2, TicksController.ticksSize());
			JnizTestSupport.key(cell(0, 0), KeyEvent.VK_2);
			JnizTestSupport.key(cell(0, 0), KeyEvent.VK_T);
			assertSame(DurationsDecoratorsBuilder.quarterDecorator, DurationPanel.durationDecorator);
			assertTrue(DurationPanel.tie && !DurationPanel.dot);
		});
		JnizTestSupport.enterNote(0, 0, -4);
		JnizTestSupport.edt(() -> {
			assertTrue(cell(0, 0).nextTie);
			assertTrue(cell(1, 0).prevTie);
			JnizTestSupport.key(cell(0, 0), KeyEvent.VK_SPACE);
			assertFalse(DurationPanel.tie);
		});
	}
}
