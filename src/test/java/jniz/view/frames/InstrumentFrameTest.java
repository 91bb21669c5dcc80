package jniz.view.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.controllers.song.SongController;
import jniz.controllers.voices.VoicesController;
import jniz.tools.io.FileBuilder;
import jniz.view.panels.JnzPanel;
import jniz.view.panels.MainPanel;
import jniz.view.panels.left.KeyPanel;
import jniz.view.popups.KeyPopup;

public class InstrumentFrameTest {

	/**
	 * The staff panel of voice voiceIdx, right-clicked as the user opens its popup.
	 */
	static KeyPanel rightClickStaff(int voiceIdx) {
		for (JnzPanel panel : MainPanel.leftPanel.subPanels)
			if (panel instanceof KeyPanel && ((KeyPanel) panel).voiceIdx == voiceIdx) {
				panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
						InputEvent.BUTTON3_MASK, 5, 5, 1, false, MouseEvent.BUTTON3));
				return (KeyPanel) panel;
			}
		throw new AssertionError("no staff panel for voice " + voiceIdx);
	}

	/**
	 * The staff popup's first item on a pitched voice, then "40 VIOLIN" in the list: the song is
	 * played with instrument 40 on that voice, and the .jnz file keeps it.
	 */
	@Test
	public void chosenInstrumentIsPlayedAndSaved() throws Exception {
		JnizTestSupport.start();
		File song = File.createTempFile("instrument", ".jnz");
		try {
			JnizTestSupport.edt(() -> {
				KeyPanel staff = rightClickStaff(0);
				KeyPopup.menuInstrument.doClick();
				InstrumentFrame frame = Jniz.view.frame.instrumentFrame;
				assertTrue(frame.isVisible());
				frame.list.setSelectedIndex(40);
				assertEquals(40, VoicesController.instrumentIdx(0));
				assertEquals("40 VIOLIN", KeyPopup.menuInstrument.getText());
				assertTrue(staff.getToolTipText().startsWith("40 VIOLIN"));
				assertTrue(SongController.changeFlag);
				FileBuilder.save(song);
			});
			JnizTestSupport.newSong();
			JnizTestSupport.edt(() -> {
				assertEquals(0, VoicesController.instrumentIdx(0));
				FileBuilder.open(song);
				assertEquals(40, VoicesController.instrumentIdx(0));
			});
		} finally {
			song.delete();
			JnizTestSupport.newSong();
		}
	}
}
