package jniz.view.panels.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.controllers.items.ItemsController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicTonesDecoratorsBuilder;
import jniz.model.items.Item;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.frames.ErrorsSettingsFrame;
import jniz.ware.symbols.nonHarmonicTones.WeakAppoggiature;

public class NonHarmonicTonePanelTest {

	private static ItemPanel cell(int tick, int voice) {
		return (ItemPanel) CenterPanel.itemPanels.get(tick * VoicesController.voicesSize() + voice);
	}

	/** Ranges of soprano, alto, tenor and bass, entered at tick. */
	private static void enterChord(int tick, int... ranges) throws Exception {
		for (int voice = 0; voice < ranges.length; voice++)
			JnizTestSupport.enterNote(voice, tick, ranges[voice]);
	}

	/** A left click on the left part of cell, then choice and OK in the panel it opens. */
	private static void mark(ItemPanel cell, javax.swing.JRadioButton choice) {
		NonHarmonicTonePanel panel = Jniz.view.frame.nonHarmonicTonePanel;
		JnizTestSupport.mouse(cell, MouseEvent.MOUSE_CLICKED, 1, 5, 50);
		assertTrue(panel.isVisible());
		choice.doClick();
		JnizTestSupport.button(panel, LanguagesBuilder.messages.getString("ok")).doClick();
		assertFalse(panel.isVisible());
	}

	/**
	 * Soprano C5 D5 E5: the left part of the D5 cell opens the non-harmonic tone panel; marked a
	 * passing tone, the D5 is drawn in the passing tone colour with the letter p.
	 */
	@Test
	public void markANoteAsPassingTone() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		JnizTestSupport.enterNote(0, 0, -5);
		JnizTestSupport.enterNote(0, 1, -6);
		JnizTestSupport.enterNote(0, 2, -7);
		JnizTestSupport.edt(() -> {
			mark(cell(1, 0), Jniz.view.frame.nonHarmonicTonePanel.passingToneButton);
			Item item = ItemsController.get(VoicesController.voicesSize());
			assertSame(NonHarmonicTonesDecoratorsBuilder.passingDecorator, item.nonHarmonicTone);
			assertTrue(item.confirmed);
			assertEquals(NonHarmonicTonesDecoratorsBuilder.passingDecorator.color, cell(1, 0).itemColor);
			assertEquals("p", cell(1, 0).nhtLabel);
		});
	}

	/**
	 * The rules find the off-beat eighth D5 between C5 and E5 over a held C chord as a passing
	 * tone still to confirm (orange); with the voices scrolled down by one, marking the first row
	 * marks the alto, not the soprano. An F5 there, reached by a leap, is a weak appoggiatura,
	 * which Settings ▸ Rules' appoggiatura box switches off.
	 */
	@Test
	public void rulesFindAPassingToneAndScrolledRowsMarkTheirVoice() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		enterChord(0, -5, -2, -5, -3);
		enterChord(1, -5, -2, -5, -3);
		enterChord(2, -7, -2, -7, -3);
		JnizTestSupport.edt(() -> JnizTestSupport.key(cell(0, 0), KeyEvent.VK_1));
		JnizTestSupport.enterNote(0, 1, -5);
		JnizTestSupport.enterNote(0, 2, -6);
		JnizTestSupport.edt(() -> {
			Item passing = ItemsController.get(2 * VoicesController.voicesSize());
			assertSame(NonHarmonicTonesDecoratorsBuilder.passingDecorator, passing.nonHarmonicTone);
			assertFalse(passing.confirmed);
			assertEquals(ViewsController.toConfirmToneColor, cell(2, 0).itemColor);

			JnizTestSupport.key(cell(0, 0), KeyEvent.VK_DOWN);
			try {
				mark(cell(0, 0), Jniz.view.frame.nonHarmonicTonePanel.anticipationButton);
				assertSame(NonHarmonicTonesDecoratorsBuilder.anticipationDecorator, ItemsController.get(1).nonHarmonicTone);
				assertNull(ItemsController.get(0).nonHarmonicTone);
			} finally {
				JnizTestSupport.key(cell(0, 0), KeyEvent.VK_UP);
			}
		});
		JnizTestSupport.enterNote(0, 2, -8);
		JnizTestSupport.edt(() -> {
			Item appoggiatura = ItemsController.get(2 * VoicesController.voicesSize());
			assertSame(NonHarmonicTonesDecoratorsBuilder.weakAppoggiatureDecorator, appoggiatura.nonHarmonicTone);
			assertTrue(appoggiatura.nonHarmonicTone.absd instanceof WeakAppoggiature);
			JnizTestSupport.menuItem(LanguagesBuilder.messages.getString("jnzmenu_settings"),
					LanguagesBuilder.messages.getString("settingsFrame_show_errors")).doClick();
			ErrorsSettingsFrame frame = Jniz.view.frame.errorsSettingsFrame;
			String appoggiatureBox = LanguagesBuilder.messages.getString("rule_nonharmonictones_appoggiature");
			try {
				JnizTestSupport.button(frame.getContentPane(), appoggiatureBox).doClick();
				assertNull(appoggiatura.nonHarmonicTone);
			} finally {
				JnizTestSupport.button(frame.getContentPane(), appoggiatureBox).doClick();
				frame.dispose();
			}
		});
	}
}
