/*
 * Range11 subclass; Octave6Builder creates it with octave 6 and note 83.
 */
package jniz.ware.keyboard.notes.octave6;

import jniz.ware.keyboard.notes.ranges.Range11;

public class Kb83 extends Range11 {
    public Kb83(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
