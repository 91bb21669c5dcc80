/*
 * Constructing this object creates one key object for each note from 84 to 95. It assigns each key
 * to the static fields kb84 through kb95 of KbNotesBuilder and adds it to KbNotesBuilder.notes in
 * rising order. Each new instance overwrites those fields and calls add again with twelve fresh
 * objects.
 */
package jniz.ware.keyboard.notes.octave7;

import jniz.ware.keyboard.notes.KbNotesBuilder;

public class Octave7Builder {
    /**
     * KbNotesBuilder.notes must be non-null before this runs, or the first add throws
     * NullPointerException.
     */
    public Octave7Builder() {
        // The Range number is note mod 12, and the octave is note / 12. For example, 84 gives
        // Range0 and octave 7, and 95 gives Range11 and octave 7.
        KbNotesBuilder.kb84 = new Kb84(7, 84);
        // The field is assigned first, so notes receives the very object the field holds.
        KbNotesBuilder.notes.add(KbNotesBuilder.kb84);
        KbNotesBuilder.kb85 = new Kb85(7, 85);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb85);
        KbNotesBuilder.kb86 = new Kb86(7, 86);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb86);
        KbNotesBuilder.kb87 = new Kb87(7, 87);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb87);
        KbNotesBuilder.kb88 = new Kb88(7, 88);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb88);
        KbNotesBuilder.kb89 = new Kb89(7, 89);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb89);
        KbNotesBuilder.kb90 = new Kb90(7, 90);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb90);
        KbNotesBuilder.kb91 = new Kb91(7, 91);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb91);
        KbNotesBuilder.kb92 = new Kb92(7, 92);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb92);
        KbNotesBuilder.kb93 = new Kb93(7, 93);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb93);
        KbNotesBuilder.kb94 = new Kb94(7, 94);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb94);
        KbNotesBuilder.kb95 = new Kb95(7, 95);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb95);
    }
}
