/*
 * Range7 subclass; Octave6Builder creates it with octave 6 and note 79.
 */
package jniz.ware.keyboard.notes.octave6;

import jniz.ware.keyboard.notes.ranges.Range7;

public class Kb79 extends Range7 {
    public Kb79(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
