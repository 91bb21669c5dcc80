/*
 * Fills KbNotesBuilder's shared static state for octave 9. The constructor builds twelve notes in
 * ascending semitone order, stores each in its own static field and appends it to
 * KbNotesBuilder.notes, so notes receives them in order 108 to 119.
 */
package jniz.ware.keyboard.notes.octave9;

import jniz.ware.keyboard.notes.KbNotesBuilder;

public class Octave9Builder {

    public Octave9Builder() {
        // Semitone is octave times 12 plus position, so 9 × 12 = 108 here and 108 + 11 = 119 last.
        // Constructing this builder again replaces these static fields with new instances and
        // calls add on notes again.
        KbNotesBuilder.kb108 = new Kb108(9,108);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb108);
        KbNotesBuilder.kb109 = new Kb109(9,109);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb109);
        KbNotesBuilder.kb110 = new Kb110(9,110);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb110);
        KbNotesBuilder.kb111 = new Kb111(9,111);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb111);
        KbNotesBuilder.kb112 = new Kb112(9,112);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb112);
        KbNotesBuilder.kb113 = new Kb113(9,113);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb113);
        KbNotesBuilder.kb114 = new Kb114(9,114);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb114);
        KbNotesBuilder.kb115 = new Kb115(9,115);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb115);
        KbNotesBuilder.kb116 = new Kb116(9,116);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb116);
        KbNotesBuilder.kb117 = new Kb117(9,117);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb117);
        KbNotesBuilder.kb118 = new Kb118(9,118);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb118);
        KbNotesBuilder.kb119 = new Kb119(9,119);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb119);
    }
}
