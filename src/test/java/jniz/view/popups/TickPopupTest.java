package jniz.view.popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import org.jfugue.Player;
import org.junit.Test;

import jniz.JnizTestSupport;
import jniz.controllers.items.ItemsController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.durations.DurationsDecoratorsBuilder;
import jniz.model.ticks.Tick;
import jniz.tools.player.PlayerBuilder;
import jniz.view.panels.center.CenterPanel;

public class TickPopupTest {

	/** Left click on the measure row over column tick, as the user opens the tick popup. */
	static TickPopup popup(int tick) {
		JnizTestSupport.mouse(CenterPanel.measurePanels.get(tick), MouseEvent.MOUSE_CLICKED, 1, 5, 5);
		return PopupsController.tickPopup;
	}

	static Integer note(int tick, int voice) {
		jniz.model.items.Item item = ItemsController.get(tick * VoicesController.voicesSize() + voice);
		return item.kbNote == null ? null : item.kbNote.semitones;
	}

	/**
	 * A C major chord, then D5 twice in the soprano: Copy on the chord and Paste on the second
	 * tick copy it there, Erase clears that tick, Extend makes the chord a half note over it (the
	 * last D5 still on the third beat) and Play plays the first tick.
	 */
	@Test
	public void tickPopupCopiesErasesExtendsAndPlays() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		JnizTestSupport.enterNote(0, 0, -5);
		JnizTestSupport.enterNote(1, 0, -2);
		JnizTestSupport.enterNote(2, 0, -5);
		JnizTestSupport.enterNote(3, 0, -3);
		JnizTestSupport.enterNote(0, 1, -6);
		JnizTestSupport.enterNote(0, 2, -6);
		Player last = PlayerBuilder.player;
		JnizTestSupport.edt(() -> {
			popup(0).copyPasteChord.doClick();
			assertEquals("Paste", PopupsController.tickPopup.copyPasteChord.getText());
			popup(1).copyPasteChord.doClick();
			for (int voice = 0; voice < 4; voice++)
				assertEquals(note(0, voice), note(1, voice));

			popup(1).eraseChord.doClick();
			for (int voice = 0; voice < 4; voice++)
				assertNull(note(1, voice));

			popup(0).extendChord.doClick();
			assertEquals(2, TicksController.ticksSize());
			assertSame(DurationsDecoratorsBuilder.halfDecorator, ItemsController.get(0).duration);
			assertEquals(74, (int) note(1, 0));
			Tick first = TicksController.get(0);
			Tick second = TicksController.get(1);
			assertEquals("1/2 3/4", first.durationNumeratorSum + "/" + first.durationDenominatorSum + " "
					+ second.durationNumeratorSum + "/" + second.durationDenominatorSum);

			popup(0).playChord.doClick();
			PopupsController.tickPopup.setVisible(false);
			Field song = PlayerBuilder.class.getDeclaredField("songToPlay");
			song.setAccessible(true);
			assertEquals("T120 V0 I0 Rt [72]h Ri T120 V1 I0 Rt [67]h Ri T120 V2 I0 Rt [52]h Ri T120 V3 I0 Rt [48]h Ri ",
					song.get(null));
		});
		long end = System.currentTimeMillis() + 20000;
		while ((PlayerBuilder.player == last || !PlayerBuilder.player.isFinished()) && System.currentTimeMillis() < end)
			Thread.sleep(100);
		JnizTestSupport.newSong();
	}
}
