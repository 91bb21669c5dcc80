/*
 * Checks how the LilyPond export groups voices onto staves from IOController.layers. The first
 * test calls the private layering step by reflection on a prepared .ly resource, so it needs no
 * LilyPond. The second drives the whole export from the menus and is skipped when lilypond cannot
 * start. Both keep the shared layers setting and put it back in a finally.
 */
package jniz.tools.lilypond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.controllers.IOController;
import jniz.tools.languages.LanguagesBuilder;

public class LilypondBuilderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The score of a .ly made by musicxml2ly from a four-voice song is rewritten from the layers:
	 * voices 0 and 1 share staff 0, the empty row gives no staff, and no MIDI block is asked.
	 */
	@Test
	public void layeringPutsTheVoicesOfARowOnOneStaff() throws Exception {
		JnizTestSupport.start();
		File ly = new File(folder.getRoot(), "song.ly");
		// layeringLyFile rewrites the file in place, so the copy in the temporary folder is what
		// the assertions read back.
		Files.copy(getClass().getResourceAsStream("song.ly"), ly.toPath());
		boolean[][] kept = IOController.layers;
		// Rows are staves and columns are voices. Row 0 joins voices 0 and 1, row 1 is empty, and
		// rows 2 and 3 hold one voice each, so three staves are expected.
		IOController.layers = new boolean[][] { { true, true, false, false }, { false, false, false, false },
				{ false, false, true, false }, { false, false, false, true } };
		try {
			// The private method is found by its exact parameter types. It takes the folder path
			// ending in a separator, the file name, and false for no MIDI block.
			Method layering = LilypondBuilder.class.getDeclaredMethod("layeringLyFile", String.class, String.class, boolean.class);
			layering.setAccessible(true);
			layering.invoke(null, folder.getRoot().getPath() + File.separator, "song.ly", false);
		} finally {
			IOController.layers = kept;
		}

		String text = new String(Files.readAllBytes(ly.toPath()));
		assertTrue(text.contains("PartVOneVoiceOne =  \\relative"));
		String score = text.substring(text.indexOf("\\score {"));
		// Splitting on \new Staff gives one more piece than there are staves, hence the minus one:
		// three staves give four pieces.
		assertEquals(3, score.split("\\\\new Staff").length - 1);
		assertTrue(score.contains("{ \\partCombine \\PartVZeroVoiceOne \\PartVOneVoiceOne }"));
		assertTrue(score.contains("{ \\PartVTwoVoiceOne }"));
		assertFalse(score.contains("\\midi"));
	}

	/**
	 * Voices 0 and 1 put on one staff in Settings ▸ Export, with the MIDI file, then File ▸ Export
	 * LilyPond: the .ly has their staff and the .mid beside it holds the three notes.
	 */
	@Test
	public void exportLilypondFollowsTheExportSettings() throws Exception {
		try {
			// Starting a command that is not installed throws IOException; the assumption then
			// skips the test instead of failing it.
			new ProcessBuilder("lilypond", "--version").start().waitFor();
		} catch (IOException e) {
			Assume.assumeNoException("LilyPond is not installed", e);
		}
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		JnizTestSupport.enterNote(0, 0, -2);
		JnizTestSupport.enterNote(0, 1, -8);
		JnizTestSupport.enterNote(1, 0, -4);
		// Rows are cloned so that the kept copy keeps its values if the checkbox clicks change the
		// arrays in place.
		boolean[][] kept = new boolean[IOController.layers.length][];
		for (int i = 0; i < kept.length; i++)
			kept[i] = IOController.layers[i].clone();
		boolean keptMidi = IOController.midiFileExport;
		File ly = new File(folder.getRoot(), "song.ly");
		try {
			JnizTestSupport.edt(() -> {
				JnizTestSupport.menuItem(LanguagesBuilder.messages.getString("jnzmenu_settings"),
						LanguagesBuilder.messages.getString("settingsFrame_export_title")).doClick();
				// These two clicks move voice 1 from its own row onto row 0, giving the
				// partCombine staff asserted below.
				Jniz.view.frame.layersFrame.layersCB[0][1].doClick();
				Jniz.view.frame.layersFrame.layersCB[1][1].doClick();
				Jniz.view.frame.layersFrame.midiCB.doClick();
				Jniz.view.frame.layersFrame.dispose();
			});
			FutureTask<Void> export = JnizTestSupport.edtLater(() -> JnizTestSupport.menuItem(
					LanguagesBuilder.messages.getString("jnzmenu_file"),
					LanguagesBuilder.messages.getString("jnzmenu_file_export_lilypond")).doClick());
			JnizTestSupport.chooseFile(ly);
			export.get(120, TimeUnit.SECONDS);
		} finally {
			IOController.layers = kept;
			IOController.midiFileExport = keptMidi;
		}

		String score = new String(Files.readAllBytes(ly.toPath()));
		score = score.substring(score.indexOf("\\score {"));
		assertEquals(3, score.split("\\\\new Staff").length - 1);
		assertTrue(score.contains("{ \\partCombine \\PartVZeroVoiceOne \\PartVOneVoiceOne }"));
		int notes = 0;
		// A note-on with velocity 0 means note-off in MIDI, so only positive ones count: one per
		// entered note.
		for (Track track : MidiSystem.getSequence(new File(folder.getRoot(), "song.mid")).getTracks())
			for (int i = 0; i < track.size(); i++) {
				MidiEvent event = track.get(i);
				if (event.getMessage() instanceof ShortMessage
						&& ((ShortMessage) event.getMessage()).getCommand() == ShortMessage.NOTE_ON
						&& ((ShortMessage) event.getMessage()).getData2() > 0)
					notes++;
			}
		assertEquals(3, notes);
	}
}
