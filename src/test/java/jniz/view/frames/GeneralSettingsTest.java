/*
 * Drives the General settings frame through its menu item and reads the effects back from static
 * controller and view state. general() clicks the menu again each time it is called and returns
 * the frame the main frame holds. staves() writes the staff layout as one letter per voice.
 * windows() counts frames that are showing, which shows whether a restart left a single window.
 * Each test resets the song and settings in finally blocks, so the order of the tests does not
 * matter.
 */
package jniz.view.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Frame;
import java.util.concurrent.FutureTask;

import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.controllers.IOController;
import jniz.controllers.tonalities.TonalitiesController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicTonesDecoratorsBuilder;
import jniz.decorator.symbols.tonalities.TonalitiesDecoratorsBuilder;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.panels.center.CenterPanel;

public class GeneralSettingsTest {

	/**
	 * Called afresh before each control, so every call reaches whichever settings frame the main
	 * frame holds at that moment.
	 */
	static SettingsFrame general() {
		JnizTestSupport.menuItem(LanguagesBuilder.messages.getString("jnzmenu_settings"),
				LanguagesBuilder.messages.getString("jnzmenu_general_settings")).doClick();
		return Jniz.view.frame.settingsFrame;
	}

	static String staves() {
		String staves = "";
		for (int i = 0; i < VoicesController.voicesSize(); i++)
			staves += VoicesController.isPercussion(i) ? "P" : VoicesController.getKeyDecorator(i).getClass().getSimpleName().substring(0, 1);
		return staves;
	}

	static int windows() {
		int shown = 0;
		// Only frames that are showing are counted, because frames that were disposed can still be
		// listed by getFrames.
		for (Frame frame : Frame.getFrames())
			if (frame.isShowing())
				shown++;
		return shown;
	}

	/**
	 * On an empty song, three treble staves, a percussion staff, G major as the first key and an
	 * undo depth of 5 each restart Jniz with them in one window; once the song has a note, a
	 * change only says that it takes effect at the next start. Default settings put the staves
	 * back.
	 */
	@Test
	public void staffKeyAndUndoSettingsRestartTheEmptySong() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		try {
			JnizTestSupport.edt(() -> {
				// Three treble staves and one percussion staff; the two bass staves come from the
				// F setting, which is left alone.
				general().gKeysJCBox.setSelectedItem(3);
				general().pKeysJCBox.setSelectedItem(1);
				general().tonalitiesJCBox.setSelectedIndex(TonalitiesDecoratorsBuilder.tonalities.indexOf(TonalitiesDecoratorsBuilder.gMajorDecorator));
				general().redoUndoJCBox.setSelectedItem(5);
				assertEquals("GGGFFP", staves());
				assertSame(TonalitiesDecoratorsBuilder.gMajorDecorator, TonalitiesController.firstTonality());
				assertEquals(5, Jniz.statesMax);
				// The restart replaced the main window instead of opening a second one.
				assertEquals(1, windows());
			});
			// With a note in the song, the next change no longer restarts.
			JnizTestSupport.enterNote(0, 0, -4);
			// The change opens a modal dialog, so it is posted to the Swing thread while this
			// thread answers the dialog; get() then waits for the change to finish.
			FutureTask<Void> change = JnizTestSupport.edtLater(() -> general().fKeysJCBox.setSelectedItem(1));
			assertEquals(LanguagesBuilder.messages.getString("restart_jniz"), JnizTestSupport.answerDialog(0));
			change.get();
			JnizTestSupport.edt(() -> {
				// The F staff count is saved as 1, but the staves still read "GGGFFP" because it
				// only applies at the next start.
				assertEquals(1, IOController.fKeys);
				assertEquals("GGGFFP", staves());
				Jniz.view.frame.settingsFrame.dispose();
			});
		} finally {
			JnizTestSupport.newSong();
			JnizTestSupport.edt(() -> general().defaultSettingsB.doClick());
		}
		JnizTestSupport.edt(() -> assertEquals("GGFF", staves()));
	}

	/**
	 * On a C major chord: zoom, multicore, letter notation and a new passing tone colour take
	 * effect at once and are kept in the settings; the colour still goes to the passing tone after
	 * the clock latency was changed.
	 */
	@Test
	public void viewSettingsApplyAtOnce() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		JnizTestSupport.enterNote(0, 0, -5);
		JnizTestSupport.enterNote(1, 0, -2);
		JnizTestSupport.enterNote(2, 0, -5);
		JnizTestSupport.enterNote(3, 0, -3);
		JnizTestSupport.edt(() -> {
			SettingsFrame frame = general();
			// The original values are kept so that the finally block can restore them.
			Color passing = NonHarmonicTonesDecoratorsBuilder.passingDecorator.color;
			boolean multicores = Jniz.multicores;
			int width = Jniz.view.frame.mainPanel.getWidth();
			int latency = frame.clockLatencyJCBox.getSelectedIndex();
			try {
				frame.scale.setValue(6);
				assertEquals(2.0, IOController.scale, 0);
				assertEquals(2 * width, Jniz.view.frame.mainPanel.getWidth());
				// The settings frame stays open next to the main frame because zoom does not
				// restart.
				assertEquals(2, windows());

				frame.multiCoresCB.doClick();
				// Multicore mode is on only when the box is ticked and more than one core is
				// available, so the saved flag is only compared on machines with several cores.
				assertEquals(frame.multiCoresCB.isSelected() && Jniz.cores() > 1, Jniz.multicores);
				if (Jniz.cores() > 1)
					assertEquals(Jniz.multicores, IOController.multiCores);

				frame.chordRomanNotationCB.setSelected(false);
				assertEquals("C", CenterPanel.chordPanels.get(0).values[0]);
				assertEquals(false, IOController.romanNotation);

				frame.passingToneButton.doClick();
				frame.chooserColor.setColor(new Color(1, 2, 3));
				assertEquals(new Color(1, 2, 3), NonHarmonicTonesDecoratorsBuilder.passingDecorator.color);
				// The blue component of the colour is stored at index 2 of the saved passing tone
				// colour.
				assertEquals(3, IOController.passing[2]);
				// Moves the latency to the other index; the next colour change must still reach
				// the passing tone decorator.
				frame.clockLatencyJCBox.setSelectedIndex(latency == 0 ? 1 : 0);
				frame.chooserColor.setColor(new Color(4, 5, 6));
				assertEquals(new Color(4, 5, 6), NonHarmonicTonesDecoratorsBuilder.passingDecorator.color);
			} finally {
				frame.scale.setValue(4);
				// doClick toggles the box, so it is clicked only when the current state differs
				// from the original.
				if (Jniz.multicores != multicores)
					frame.multiCoresCB.doClick();
				frame.chordRomanNotationCB.setSelected(true);
				frame.chooserColor.setColor(passing);
				frame.clockLatencyJCBox.setSelectedIndex(latency);
				frame.dispose();
			}
			assertEquals("I", CenterPanel.chordPanels.get(0).values[0]);
			assertEquals(width, Jniz.view.frame.mainPanel.getWidth());
		});
		JnizTestSupport.newSong();
	}
}
