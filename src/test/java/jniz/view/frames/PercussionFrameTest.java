/*
 * Adds a percussion staff from the staff popup, opens that staff's popup and picks list index 5 in
 * the percussion frame. It checks the voice and the menu text, saves to a temporary .jnz file,
 * starts a new song and reopens the file. The same voice index must still be a percussion voice
 * with index 5 after reopening.
 */
package jniz.view.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.controllers.voices.VoicesController;
import jniz.tools.io.FileBuilder;
import jniz.view.popups.KeyPopup;
import jniz.view.popups.PopupsController;
import jniz.ware.instruments.PercussionsBuilder;

public class PercussionFrameTest {

	/**
	 * A percussion staff added from the staff popup, then its popup's first item and the sixth
	 * percussion of the list: that voice plays it, and the .jnz file keeps it.
	 */
	@Test
	public void chosenPercussionIsPlayedAndSaved() throws Exception {
		JnizTestSupport.start();
		File song = File.createTempFile("percussion", ".jnz");
		// A one-element array lets the first lambda store the voice index and the second read it.
		int[] voice = new int[1];
		try {
			JnizTestSupport.edt(() -> {
				InstrumentFrameTest.rightClickStaff(0);
				PopupsController.keyPopup.menuPercuCreate.doClick();
				// Keeps the highest index of a percussion voice, which is where the new staff is
				// looked for.
				for (int v = 0; v < VoicesController.voicesSize(); v++)
					if (VoicesController.isPercussion(v))
						voice[0] = v;
				assertTrue(VoicesController.isPercussion(voice[0]));
				// On a percussion staff the popup's first item opens the percussion frame, not the
				// instrument frame.
				InstrumentFrameTest.rightClickStaff(voice[0]);
				KeyPopup.menuInstrument.doClick();
				PercussionFrame frame = Jniz.view.frame.percussionFrame;
				assertTrue(frame.isVisible());
				frame.list.setSelectedIndex(5);
				assertEquals(5, VoicesController.percussionIdx(voice[0]));
				assertEquals(PercussionsBuilder.percussions[5], KeyPopup.menuInstrument.getText());
				FileBuilder.save(song);
			});
			// The song is reset first, so the values checked next can only come from the file.
			JnizTestSupport.newSong();
			JnizTestSupport.edt(() -> {
				FileBuilder.open(song);
				assertTrue(VoicesController.isPercussion(voice[0]));
				assertEquals(5, VoicesController.percussionIdx(voice[0]));
			});
		} finally {
			song.delete();
			JnizTestSupport.newSong();
		}
	}
}
