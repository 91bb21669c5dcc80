/*
 * Range8 subclass; Octave6Builder creates it with octave 6 and note 80.
 */
package jniz.ware.keyboard.notes.octave6;

import jniz.ware.keyboard.notes.ranges.Range8;

public class Kb80 extends Range8 {
    public Kb80(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
