package jniz.view.panels.left;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.controllers.items.ItemsController;
import jniz.controllers.timeSignatures.TimeSignaturesController;
import jniz.controllers.tonalities.TonalitiesController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.timeSignatures.TimeSignaturesDecoratorsBuilder;
import jniz.decorator.symbols.tonalities.TonalitiesDecoratorsBuilder;
import jniz.view.panels.JnzPanel;
import jniz.view.panels.MainPanel;
import jniz.view.panels.center.CenterPanel;
import jniz.view.panels.center.ItemPanel;
import jniz.view.panels.center.TonalityPanel;
import jniz.view.popups.PopupsController;

public class KeyAndTimeSignatureTest {

	/** The left panel's cell of column (0 durations ... 4 key signatures) for voice 0. */
	private static JnzPanel leftCell(int column) {
		return MainPanel.leftPanel.subPanels.get(column * (VoicesController.voicesSize() + 3) + 2);
	}

	private static ItemPanel cell(int tick, int voice) {
		return (ItemPanel) CenterPanel.itemPanels.get(tick * VoicesController.voicesSize() + voice);
	}

	/**
	 * Soprano F4 then B4: G major chosen on the key signature turns the F into F#; C major chosen
	 * on the tonality row of the second tick modulates from there on; a right click on the key
	 * signature opens the circle of fifths.
	 */
	@Test
	public void keySignatureModulationAndCircleOfFifths() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		JnizTestSupport.enterNote(0, 0, -1);
		JnizTestSupport.enterNote(0, 1, -4);
		JnizTestSupport.edt(() -> {
			JnizTestSupport.mouse(leftCell(4), MouseEvent.MOUSE_CLICKED, 1, 10, 50);
			assertTrue(PopupsController.tonalityPopup.isVisible());
			PopupsController.tonalityPopup.gMajor.doClick();
			PopupsController.tonalityPopup.setVisible(false);
			assertSame(TonalitiesDecoratorsBuilder.gMajorDecorator, TonalitiesController.firstTonality());
			assertEquals(66, ItemsController.get(0).kbNote.semitones);

			TonalityPanel second = (TonalityPanel) CenterPanel.tonalityPanels.get(1);
			JnizTestSupport.mouse(second, MouseEvent.MOUSE_CLICKED, 1, 10, 10);
			PopupsController.tonalityPopup.cMajor.doClick();
			PopupsController.tonalityPopup.setVisible(false);
			assertSame(TonalitiesDecoratorsBuilder.gMajorDecorator, TonalitiesController.getTonality(0));
			assertSame(TonalitiesDecoratorsBuilder.cMajorDecorator, TonalitiesController.getTonality(1));
			assertSame(TonalitiesDecoratorsBuilder.cMajorDecorator, second.tonality);

			JnizTestSupport.mouse(leftCell(4), MouseEvent.MOUSE_CLICKED, 3, 10, 50);
			assertTrue(Jniz.view.frame.fifthCycleFrame.isVisible());
			Jniz.view.frame.fifthCycleFrame.dispose();
		});
	}

	/**
	 * 3/4 chosen on the time signature of an empty song puts the bar after the third quarter;
	 * once the song has notes, the time signature no longer opens its popup.
	 */
	@Test
	public void timeSignatureOfAnEmptySong() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		JnizTestSupport.edt(() -> {
			JnizTestSupport.mouse(leftCell(3), MouseEvent.MOUSE_CLICKED, 1, 10, 50);
			assertTrue(PopupsController.timeSignaturePopup.isVisible());
			PopupsController.timeSignaturePopup.signature34.doClick();
			PopupsController.timeSignaturePopup.setVisible(false);
			assertSame(TimeSignaturesDecoratorsBuilder.signature34Decorator, TimeSignaturesController.firstTimeSignature());
		});
		for (int tick = 0; tick < 4; tick++)
			JnizTestSupport.enterNote(0, tick, -4);
		JnizTestSupport.edt(() -> {
			assertEquals(4, ItemsController.itemsSize() / VoicesController.voicesSize());
			assertFalse(ItemsController.endOfMeasure(cell(1, 0)));
			assertTrue(ItemsController.endOfMeasure(cell(2, 0)));
			JnizTestSupport.mouse(leftCell(3), MouseEvent.MOUSE_CLICKED, 1, 10, 50);
			assertFalse(PopupsController.timeSignaturePopup.isVisible());
		});
		JnizTestSupport.newSong();
	}
}
