package jniz.view.panels.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import javax.swing.JLabel;

import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.controllers.song.SongController;
import jniz.controllers.voices.VoicesController;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.frames.SettingsFrame;
import jniz.view.popups.PopupsController;

public class ChordPanelTest {

	private static String message(String key) {
		return LanguagesBuilder.messages.getString(key);
	}

	private static ItemPanel cell(int tick, int voice) {
		return (ItemPanel) CenterPanel.itemPanels.get(tick * VoicesController.voicesSize() + voice);
	}

	/** Soprano C5, alto G4, tenor E3, bass C3 at tick 0. */
	private static void enterCChord() throws Exception {
		JnizTestSupport.enterNote(0, 0, -5);
		JnizTestSupport.enterNote(1, 0, -2);
		JnizTestSupport.enterNote(2, 0, -5);
		JnizTestSupport.enterNote(3, 0, -3);
	}

	/** Settings ▸ General settings, then its "Roman numerals" check box. */
	private static void switchNotation() {
		JnizTestSupport.menuItem(message("jnzmenu_settings"), message("jnzmenu_general_settings")).doClick();
		SettingsFrame frame = Jniz.view.frame.settingsFrame;
		JnizTestSupport.button(frame.getContentPane(), message("rule_chord_romannotation")).doClick();
		frame.dispose();
	}

	/**
	 * A C major chord is named I under its tick, and C once Settings switch to letters; hovering
	 * the chord shows its info panel, hovering the next, empty column shows none, and with
	 * Settings ▸ Intervals panel on, hovering the alto shows its fourth below the soprano.
	 */
	@Test
	public void chordRowAndHoverPanels() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		enterCChord();
		JnizTestSupport.edt(() -> {
			ChordPanel chord = CenterPanel.chordPanels.get(0);
			assertEquals("I", chord.values[0]);
			JnizTestSupport.mouse(chord, MouseEvent.MOUSE_ENTERED, 0, 25, 5);
			assertTrue(Jniz.view.frame.chordInfoPanel.isVisible());
			assertTrue(Jniz.view.frame.chordInfoPanel.infos.get(0).contains(message("chord_triad")));
			JnizTestSupport.mouse(chord, MouseEvent.MOUSE_EXITED, 0, 25, 5);
			JnizTestSupport.mouse(CenterPanel.chordPanels.get(1), MouseEvent.MOUSE_ENTERED, 0, 25, 5);
			assertFalse(Jniz.view.frame.chordInfoPanel.isVisible());

			JnizTestSupport.menuItem(message("jnzmenu_settings"), message("jnzmenu_intervalspanel")).doClick();
			assertTrue(SongController.showIntervalsPanel);
			JnizTestSupport.mouse(cell(0, 1), MouseEvent.MOUSE_ENTERED, 0, 25, 60);
			assertTrue(Jniz.view.frame.intervalsPanel.isVisible());
			assertEquals(message("interval_perfect_fourth"), ((JLabel) Jniz.view.frame.intervalsPanel.getComponent(1)).getText());
			JnizTestSupport.mouse(cell(0, 1), MouseEvent.MOUSE_EXITED, 0, 25, 60);

			switchNotation();
			try {
				assertEquals("C", chord.values[0]);
			} finally {
				switchNotation();
			}
			assertEquals("I", chord.values[0]);
		});
	}

	/**
	 * In G major the C chord is named C (not by its degree, F), the chord info numbers the bass
	 * voice 4, and an empty cell shows no intervals panel.
	 */
	@Test
	public void letterNameVoiceNumbersAndEmptyCell() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		JnizTestSupport.edt(() -> {
			PopupsController.tonalityPopup.initialize(0, 0, CenterPanel.tonalityPanels.get(0), 0);
			PopupsController.tonalityPopup.gMajor.doClick();
		});
		enterCChord();
		JnizTestSupport.edt(() -> {
			ChordPanel chord = CenterPanel.chordPanels.get(0);
			assertEquals("IV", chord.values[0]);
			switchNotation();
			try {
				assertEquals("C", chord.values[0]);
			} finally {
				switchNotation();
			}
			JnizTestSupport.mouse(chord, MouseEvent.MOUSE_ENTERED, 0, 25, 5);
			assertEquals("   0. " + message("chord_root") + ": " + message("note_c") + " (" + message("chord_voice") + ": 1 4)",
					Jniz.view.frame.chordInfoPanel.infos.get(1));
			JnizTestSupport.mouse(chord, MouseEvent.MOUSE_EXITED, 0, 25, 5);

			JnizTestSupport.menuItem(message("jnzmenu_settings"), message("jnzmenu_intervalspanel")).doClick();
			JnizTestSupport.mouse(cell(3, 1), MouseEvent.MOUSE_ENTERED, 0, 25, 60);
			assertFalse(Jniz.view.frame.intervalsPanel.isVisible());
		});
	}
}
