package jniz.ware.keyboard;

import jniz.ware.keyboard.notes.KbNotesBuilder;

public class KeyboardBuilder {

	/** Semitones in one octave. */
	public static int semitonesNumber = 12;

	/** Step letters of the seven degrees, indexed by range 0 (C) to 6 (B). */
	public static String[] notesDegree = {"C", "D", "E", "F", "G", "A", "B"};

	public static KbNotesBuilder notesBuilder;

	/**
	 * Building the notes builder refills KbNotesBuilder.notes with the 128 keys, which the
	 * tonalities read next.
	 */
	public KeyboardBuilder() {
		notesBuilder = new KbNotesBuilder();
	}
}
