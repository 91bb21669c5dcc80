/*
 * Drives the running program as a user would: it enters a two-voice song, exports it as MusicXML
 * and parses the exported file with JDOM to check it. Notes are entered by clicks on score cells,
 * and the key is set through the tonality popup. The export runs on the Swing thread without
 * waiting, because it opens a file chooser that the test then answers. The notes helper flattens
 * each note of a part's first measure to a short string, so a whole part compares in one assert.
 */
package jniz.tools.jdom;

import static org.junit.Assert.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import jniz.JnizTestSupport;
import jniz.decorator.symbols.durations.DurationsDecoratorsBuilder;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.panels.JnzPanel;
import jniz.view.panels.center.CenterPanel;
import jniz.view.panels.left.DurationPanel;
import jniz.view.popups.PopupsController;

public class JdomBuilderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A song of two voices in G major, entered on the score and exported through File ▸ Export
	 * MusicXML, read back: the note on the F line is spelt F sharp, the key comes before the time
	 * signature as MusicXML wants.
	 */
	@Test
	public void exportMusicXmlWritesTheSongsNotesKeyTimeAndTempo() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		// Range -2 gives G4. After G major is set, -8 gives F5 with alter 1, as the first part's
		// assert expects.
		JnizTestSupport.enterNote(0, 0, -2);
		JnizTestSupport.edt(() -> {
			// A click on the first tonality panel opens the popup, whose G major item sets the
			// key; the popup is then hidden.
			JnzPanel tonality = CenterPanel.tonalityPanels.get(0);
			tonality.dispatchEvent(new MouseEvent(tonality, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
					InputEvent.BUTTON1_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
			PopupsController.tonalityPopup.gMajor.doClick();
			PopupsController.tonalityPopup.setVisible(false);
		});
		JnizTestSupport.enterNote(0, 1, -8);
		// The duration palette is a shared static, so the finally puts the quarter back even when
		// the click fails.
		DurationPanel.durationDecorator = DurationsDecoratorsBuilder.halfDecorator;
		try {
			JnizTestSupport.enterNote(1, 0, -4);
		} finally {
			DurationPanel.durationDecorator = DurationsDecoratorsBuilder.quarterDecorator;
		}

		File file = new File(folder.getRoot(), "song.xml");
		// The menu click opens a modal chooser and would block edt. It therefore runs through
		// edtLater while this thread answers the chooser and then waits for the export.
		FutureTask<Void> export = JnizTestSupport.edtLater(() -> JnizTestSupport.menuItem(
				LanguagesBuilder.messages.getString("jnzmenu_file"),
				LanguagesBuilder.messages.getString("jnzmenu_file_export_musicxml")).doClick());
		JnizTestSupport.chooseFile(file);
		export.get(60, TimeUnit.SECONDS);

		SAXBuilder builder = new SAXBuilder();
		// This Xerces feature stops the parser from loading an external DTD named in the DOCTYPE.
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Element root = builder.build(file).getRootElement();
		assertEquals("score-partwise", root.getName());
		List<Element> parts = root.getChildren("part");
		assertEquals(4, parts.size());
		Element measure = parts.get(0).getChild("measure");
		Element attributes = measure.getChild("attributes");
		assertEquals(Arrays.asList("divisions", "key", "time", "clef"), names(attributes.getChildren()));
		assertEquals("1", attributes.getChild("key").getChildText("fifths"));
		assertEquals("4/4", attributes.getChild("time").getChildText("beats") + "/"
				+ attributes.getChild("time").getChildText("beat-type"));
		assertEquals("120", measure.getChild("direction").getChild("direction-type").getChild("metronome")
				.getChildText("per-minute"));
		// A quarter counts 16 and voice 1's half note 32 in the duration field.
		assertEquals(Arrays.asList("G0/4:16", "F1/5:16"), notes(parts.get(0)));
		assertEquals(Arrays.asList("B0/4:32"), notes(parts.get(1)));
		assertEquals(Arrays.asList("rest:16", "rest:16"), notes(parts.get(2)));
	}

	private static List<String> names(List<Element> elements) {
		List<String> names = new ArrayList<String>();
		for (Element e : elements)
			names.add(e.getName());
		return names;
	}

	/** Each note of part as step, alter/octave:duration, or rest:duration. */
	private static List<String> notes(Element part) {
		List<String> notes = new ArrayList<String>();
		for (Element note : part.getChild("measure").getChildren("note")) {
			Element pitch = note.getChild("pitch");
			// A note with no pitch element is a rest; a missing alter would read as null in the
			// string.
			notes.add((pitch == null ? "rest"
					: pitch.getChildText("step") + pitch.getChildText("alter") + "/" + pitch.getChildText("octave"))
					+ ":" + note.getChildText("duration"));
		}
		return notes;
	}
}
