/*
 * Constructing this object creates one key object for each note from 72 to 83. It assigns each key
 * to the static fields kb72 through kb83 of KbNotesBuilder and adds it to KbNotesBuilder.notes in
 * rising order. Each new instance overwrites those fields and calls add again with twelve fresh
 * objects.
 */
package jniz.ware.keyboard.notes.octave6;

import jniz.ware.keyboard.notes.KbNotesBuilder;

public class Octave6Builder {
    /**
     * KbNotesBuilder.notes must be non-null before this runs, or the first add throws
     * NullPointerException.
     */
    public Octave6Builder() {
        // The Range number is note mod 12, and the octave is note / 12. For example, 72 gives
        // Range0 and octave 6, and 83 gives Range11 and octave 6.
        KbNotesBuilder.kb72 = new Kb72(6, 72);
        // The field is assigned first, so notes receives the very object the field holds.
        KbNotesBuilder.notes.add(KbNotesBuilder.kb72);
        KbNotesBuilder.kb73 = new Kb73(6, 73);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb73);
        KbNotesBuilder.kb74 = new Kb74(6, 74);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb74);
        KbNotesBuilder.kb75 = new Kb75(6, 75);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb75);
        KbNotesBuilder.kb76 = new Kb76(6, 76);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb76);
        KbNotesBuilder.kb77 = new Kb77(6, 77);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb77);
        KbNotesBuilder.kb78 = new Kb78(6, 78);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb78);
        KbNotesBuilder.kb79 = new Kb79(6, 79);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb79);
        KbNotesBuilder.kb80 = new Kb80(6, 80);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb80);
        KbNotesBuilder.kb81 = new Kb81(6, 81);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb81);
        KbNotesBuilder.kb82 = new Kb82(6, 82);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb82);
        KbNotesBuilder.kb83 = new Kb83(6, 83);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb83);
    }
}
