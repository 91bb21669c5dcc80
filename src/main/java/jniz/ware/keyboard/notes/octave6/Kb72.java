/*
 * Range0 subclass; Octave6Builder creates it with octave 6 and note 72.
 */
package jniz.ware.keyboard.notes.octave6;

import jniz.ware.keyboard.notes.ranges.Range0;

public class Kb72 extends Range0 {
    public Kb72(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
