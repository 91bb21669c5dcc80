/*
 * Builds a song, saves it through the File menu, and checks that File ▸ Open and the recent file
 * item each restore it. song() writes voices, ticks, items and rule errors as one string, and the
 * round trip is judged by comparing these strings. choose() posts a menu click that opens a file
 * chooser, picks the file from the test thread and waits for the click to finish. A last edit
 * followed by File ▸ Save must reach the same file.
 */
package jniz.view.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.FutureTask;

import javax.swing.JMenuItem;

import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.controllers.items.ItemsController;
import jniz.controllers.song.SongController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.tonalities.TonalitiesController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.tonalities.TonalitiesDecoratorsBuilder;
import jniz.decorator.voices.VoiceDecorator;
import jniz.model.items.Item;
import jniz.model.ticks.Tick;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;

public class FileMenuTest {

	static JMenuItem file(String key) {
		return JnizTestSupport.menuItem(LanguagesBuilder.messages.getString("jnzmenu_file"), LanguagesBuilder.messages.getString(key));
	}

	/** Clicks a File item that opens a file chooser, and chooses song in it. */
	static void choose(String key, File song) throws Exception {
		FutureTask<Void> click = JnizTestSupport.edtLater(() -> file(key).doClick());
		JnizTestSupport.chooseFile(song);
		click.get();
	}

	static String name(Object o) {
		// "-" stands for a missing part, so a null still adds a fixed mark to the string.
		return o == null ? "-" : o.getClass().getSimpleName();
	}

	/** Everything a song holds, written out. */
	static String song() {
		// Items are named by their position in this list, so links between items and errors
		// compare as numbers.
		ArrayList<Item> items = Jniz.model.itemsBuilder.items;
		String song = "";
		for (VoiceDecorator voice : Jniz.model.voicesBuilder.voices)
			song += name(voice.absd) + voice.instrumentIdx + "/" + voice.percussionIdx + voice.solo + " ";
		for (int t = 0; t < TicksController.ticksSize(); t++) {
			Tick tick = TicksController.get(t);
			// Each tick writes its duration, its duration sums, its comment, its key and whether
			// its chord is confirmed.
			song += "\n" + name(tick.duration) + tick.durationNumeratorSum + "/" + tick.durationDenominatorSum + " "
					+ tick.comment + " " + name(TonalitiesController.getTonality(t)) + Jniz.model.chordCRUD.get(t).confirmed;
		}
		for (Item item : items) {
			song += "\n" + items.indexOf(item) + name(item.duration) + name(item.kbNote) + name(item.accident)
					+ item.prevTie + item.nextTie + name(item.nonHarmonicTone);
			for (int e = 0; e < item.errors.size(); e++)
				song += " " + ErrorsBuilder.getErrors().indexOf(item.errors.get(e)) + item.errorsConfirmed.get(e);
		}
		for (RuleError error : ErrorsBuilder.getErrors()) {
			// Each rule error writes its violation class, tick, user comment and confirmation,
			// then the indexes of its items.
			song += "\n" + name(error.ruleViolation) + error.tickIdx + error.userComment + error.confirmed;
			for (Item item : error.items)
				song += " " + items.indexOf(item);
		}
		return song;
	}

	/**
	 * A song with a percussion staff, an instrument, a modulation, a chord comment and octaves
	 * acknowledged and commented: File ▸ Save as, then File ▸ New (one window, empty song), then
	 * File ▸ Open and the recent file item each bring the song back as it was; after an edit, File
	 * ▸ Save writes it to the same file.
	 */
	@Test
	public void savedSongOpensBackIdentical() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		File file = File.createTempFile("song", ".jnz");
		// Only the name is kept, so the file exists only once Save as writes it.
		file.delete();
		try {
			JnizTestSupport.edt(() -> {
				ItemsController.createPercuVoice(0);
				SongController.update(true, false);
				VoicesController.setInstrument(1, 40);
				VoicesController.setPercussion(4, 5);
			});
			JnizTestSupport.enterNote(0, 0, -5);
			JnizTestSupport.enterNote(3, 0, -3);
			JnizTestSupport.enterNote(0, 1, -6);
			JnizTestSupport.enterNote(3, 1, -4);
			JnizTestSupport.enterNote(4, 1, -4);
			JnizTestSupport.enterNote(1, 2, -2);
			String[] saved = new String[1];
			JnizTestSupport.edt(() -> {
				TonalitiesController.update(2, TonalitiesDecoratorsBuilder.gMajorDecorator);
				SongController.update(true, false);
				TicksController.get(1).comment = "cadence";
				RuleError octaves = ErrorsBuilder.getErrors().get(0);
				for (Item item : octaves.items)
					item.errorsConfirmed.set(item.errors.indexOf(octaves), true);
				octaves.userComment = "wanted";
				saved[0] = song();
			});
			assertTrue(saved[0].contains("SuccessiveOctaves1wanted"));
			choose("jnzmenu_file_saveas", file);

			JnizTestSupport.newSong();
			JnizTestSupport.edt(() -> {
				// File ▸ New leaves no items.
				assertEquals(0, ItemsController.itemsSize());
				long shown = 0;
				for (Frame frame : Frame.getFrames())
					if (frame.isShowing())
						shown++;
				assertEquals(1, shown);
			});
			choose("jnzmenu_file_open", file);
			JnizTestSupport.edt(() -> assertEquals(saved[0], song()));

			JnizTestSupport.newSong();
			JnizTestSupport.edt(() -> {
				// The recent file is the last item of the first menu, and its label is the file
				// name.
				javax.swing.JMenu menu = Jniz.view.frame.getJMenuBar().getMenu(0);
				JMenuItem recent = menu.getItem(menu.getItemCount() - 1);
				assertEquals(file.getName(), recent.getText());
				recent.doClick();
				assertEquals(saved[0], song());
			});

			JnizTestSupport.enterNote(2, 2, -5);
			// The song already has a file, so Save writes to it without a chooser.
			JnizTestSupport.edt(() -> file("jnzmenu_file_save").doClick());
			JnizTestSupport.newSong();
			choose("jnzmenu_file_open", file);
			// Index 2 * 5 + 2 is tick 2, voice 2 with five voices per tick; semitone 52 shows that
			// the edit made before Save was written.
			JnizTestSupport.edt(() -> assertEquals(52, ItemsController.get(2 * 5 + 2).kbNote.semitones));
		} finally {
			file.delete();
			JnizTestSupport.newSong();
		}
	}
}
