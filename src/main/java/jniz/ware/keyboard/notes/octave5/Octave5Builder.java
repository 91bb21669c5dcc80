/*
 * Constructing this object creates one key object for each note from 60 to 71. It stores each key
 * in the matching static field of KbNotesBuilder, kb60 through kb71, and also adds it to
 * KbNotesBuilder.notes in rising note order. All the work is a side effect of the constructor.
 * Each new instance replaces those twelve fields and calls add again with twelve fresh objects.
 */
package jniz.ware.keyboard.notes.octave5;

import jniz.ware.keyboard.notes.KbNotesBuilder;

public class Octave5Builder {
    /**
     * KbNotesBuilder.notes must already be non-null here, or the first add throws
     * NullPointerException.
     */
    public Octave5Builder() {
        // Each key's Range superclass number is note mod 12, and its octave is note / 12. For
        // example, 60 gives Range0 and octave 5, and 71 gives Range11 and octave 5.
        KbNotesBuilder.kb60 = new Kb60(5, 60);
        // The field is assigned before add, so the field and notes refer to the same object.
        KbNotesBuilder.notes.add(KbNotesBuilder.kb60);
        KbNotesBuilder.kb61 = new Kb61(5, 61);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb61);
        KbNotesBuilder.kb62 = new Kb62(5, 62);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb62);
        KbNotesBuilder.kb63 = new Kb63(5, 63);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb63);
        KbNotesBuilder.kb64 = new Kb64(5, 64);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb64);
        KbNotesBuilder.kb65 = new Kb65(5, 65);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb65);
        KbNotesBuilder.kb66 = new Kb66(5, 66);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb66);
        KbNotesBuilder.kb67 = new Kb67(5, 67);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb67);
        KbNotesBuilder.kb68 = new Kb68(5, 68);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb68);
        KbNotesBuilder.kb69 = new Kb69(5, 69);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb69);
        KbNotesBuilder.kb70 = new Kb70(5, 70);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb70);
        KbNotesBuilder.kb71 = new Kb71(5, 71);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb71);
    }
}
