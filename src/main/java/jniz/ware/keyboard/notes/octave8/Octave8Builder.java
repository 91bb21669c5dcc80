/*
 * Fills KbNotesBuilder's shared static state for octave 8. The constructor builds twelve notes in
 * ascending semitone order, stores each in its own static field and appends it to
 * KbNotesBuilder.notes, so notes receives them in order 96 to 107.
 */
package jniz.ware.keyboard.notes.octave8;

import jniz.ware.keyboard.notes.KbNotesBuilder;

public class Octave8Builder {

    public Octave8Builder() {
        // Semitone is octave times 12 plus position, so 8 × 12 = 96 here and 96 + 11 = 107 last.
        // The Range superclasses read WareTonalitiesBuilder fields during this call, so any field
        // still unset is passed as null.
        KbNotesBuilder.kb96 = new Kb96(8,96);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb96);
        KbNotesBuilder.kb97 = new Kb97(8,97);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb97);
        KbNotesBuilder.kb98 = new Kb98(8,98);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb98);
        KbNotesBuilder.kb99 = new Kb99(8,99);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb99);
        KbNotesBuilder.kb100 = new Kb100(8,100);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb100);
        KbNotesBuilder.kb101 = new Kb101(8,101);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb101);
        KbNotesBuilder.kb102 = new Kb102(8,102);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb102);
        KbNotesBuilder.kb103 = new Kb103(8,103);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb103);
        KbNotesBuilder.kb104 = new Kb104(8,104);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb104);
        KbNotesBuilder.kb105 = new Kb105(8,105);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb105);
        KbNotesBuilder.kb106 = new Kb106(8,106);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb106);
        KbNotesBuilder.kb107 = new Kb107(8,107);
        KbNotesBuilder.notes.add(KbNotesBuilder.kb107);
    }
}
