/*
 * Range1 subclass; Octave6Builder creates it with octave 6 and note 73.
 */
package jniz.ware.keyboard.notes.octave6;

import jniz.ware.keyboard.notes.ranges.Range1;

public class Kb73 extends Range1 {
    public Kb73(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
