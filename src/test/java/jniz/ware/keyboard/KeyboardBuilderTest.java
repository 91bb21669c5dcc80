package jniz.ware.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.controllers.items.ItemsController;
import jniz.controllers.views.ViewsController;
import jniz.model.intervals.Interval;
import jniz.model.items.Item;
import jniz.view.panels.JnzPanel;
import jniz.view.panels.center.CenterPanel;

public class KeyboardBuilderTest {

	/**
	 * Left-clicks the item panel of tick 0 and voice voiceIdx, lines spacings below its top.
	 */
	private static void clickNote(int voiceIdx, int lines) {
		JnzPanel panel = CenterPanel.itemPanels.get(voiceIdx);
		panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
				InputEvent.BUTTON1_MASK, 40, (int) (lines * ViewsController.lineSpacing * ViewsController.scale), 1,
				false, MouseEvent.BUTTON1));
	}

	/**
	 * B4 (top line of the first treble staff) over G4 (second line of the second one): the model
	 * computes a major third, 4 of the keyboard's 12 semitones.
	 */
	@Test
	public void enteredNotesGiveAMajorThird() throws Exception {
		JnizTestSupport.start();
		try {
			JnizTestSupport.edt(() -> {
				clickNote(0, 5);
				clickNote(1, 6);
				Item b4 = ItemsController.get(0);
				Item g4 = ItemsController.get(1);
				assertEquals(71, b4.kbNote.semitones + b4.accidentDiff);
				assertEquals(67, g4.kbNote.semitones + g4.accidentDiff);
				Interval third = null;
				for (Interval interval : Jniz.model.intervalsBuilder.intervals)
					if (interval != null && (interval.firstItem == g4 && interval.lastItem == b4
							|| interval.firstItem == b4 && interval.lastItem == g4))
						third = interval;
				assertTrue(third.majorThird);
				assertEquals(4, third.semitones);
				assertEquals(0, third.octaveNumber);
			});
		} finally {
			JnizTestSupport.newSong();
		}
	}
}
