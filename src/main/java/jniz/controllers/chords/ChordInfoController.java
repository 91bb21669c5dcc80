/*
 * Builds the text lines that describe one chord: a header naming the chord kind and its inversion,
 * then one line for each chord tone. It finds each tone by stacking thirds on the root over the
 * seven scale degrees. For each tone, it lists the voices that hold it or says that the tone is
 * missing. Every label comes from the LanguagesBuilder message bundle and is read once, when the
 * class is initialised.
 */
package jniz.controllers.chords;

import java.util.ArrayList;

import jniz.controllers.items.ItemsController;
import jniz.controllers.voices.VoicesController;
import jniz.model.chords.Chord;
import jniz.tools.languages.LanguagesBuilder;

/**
 * Chord info Controller
 *
 */
public class ChordInfoController {

	/**
	 * Indexed by position in the stack of thirds: 0 is the root and 6 is the thirteenth.
	 * chord.level sets how many are listed.
	 */
	public static String[] notesLabel = { LanguagesBuilder.messages.getString("chord_root"),
			LanguagesBuilder.messages.getString("chord_third"), LanguagesBuilder.messages.getString("chord_fifth"),
			LanguagesBuilder.messages.getString("chord_seventh"), LanguagesBuilder.messages.getString("chord_ninth"),
			LanguagesBuilder.messages.getString("chordh_eleventh"),
			LanguagesBuilder.messages.getString("chord_thirteenth") };
	public static String[] chordLevels = { LanguagesBuilder.messages.getString("chord_inversion_root"),
			LanguagesBuilder.messages.getString("chord_inversion_third"),
			LanguagesBuilder.messages.getString("chord_inversion_fifth"),
			LanguagesBuilder.messages.getString("chord_inversion_seventh"),
			LanguagesBuilder.messages.getString("chord_inversion_ninth"),
			LanguagesBuilder.messages.getString("chord_inversion_eleventh"),
			LanguagesBuilder.messages.getString("chord_inversion_thirteenth") };
	/**
	 * Indexed by scale degree 0 to 6, starting at C.
	 */
	public static String[] tonesLabel = { LanguagesBuilder.messages.getString("note_c"),
			LanguagesBuilder.messages.getString("note_d"), LanguagesBuilder.messages.getString("note_e"),
			LanguagesBuilder.messages.getString("note_f"), LanguagesBuilder.messages.getString("note_g"),
			LanguagesBuilder.messages.getString("note_a"), LanguagesBuilder.messages.getString("note_b") };

	public static ArrayList<String> infos(Chord chord) {

		ArrayList<String> infos = new ArrayList<String>();

		String message = LanguagesBuilder.messages.getString("chord_label") + " ";

		// Above level 3, the header names the highest tone: level 4 uses notesLabel[3], the
		// seventh. Levels up to 3 are called a triad.
		if (chord.level > 3)
			message += notesLabel[chord.level - 1];
		else
			message += LanguagesBuilder.messages.getString("chord_triad");

		// chord.bass indexes chordLevels, so 0 gives the root-position label.
		message += " - " + chordLevels[chord.bass];
		infos.add(message);

		for (int i = 0; i < chord.level; i++) {
			// (root + 2i) % 7 is the degree of the i-th third above the root. With root 4 (G) and
			// i = 2, it gives degree 1 (D). An empty list there means no item holds that tone.
			if (chord.degrees.get((chord.root + i * 2) % 7).size() != 0) {
				message = "   " + i + ". " + notesLabel[i] + ": " + tonesLabel[(chord.root + i * 2) % 7];

				message += " (" + LanguagesBuilder.messages.getString("chord_voice") + ":";

				// Each voice is shown by its number from 1, the item index modulo the voice count
				// plus one. With 4 voices, index 5 shows 2 and index 3 shows 4.
				for (int j = 0; j < chord.degrees.get((chord.root + i * 2) % 7).size(); j++)
					message += " " + (ItemsController.indexOf(chord.degrees.get((chord.root + i * 2) % 7).get(j))
							% VoicesController.voicesSize() + 1);

				message += ")";
			} else {
				// A missing tone still gets a line naming the note it should have.
				message = "   " + i + ". " + LanguagesBuilder.messages.getString("chord_the") + " "
						+ notesLabel[i] + " " + LanguagesBuilder.messages.getString("chord_missingnote");

				message += ": " + tonesLabel[(chord.root + i * 2) % 7] + ".";
			}
			infos.add(message);
		}

		return infos;
	}
}
