/*
 * Range4 subclass; Octave6Builder creates it with octave 6 and note 76.
 */
package jniz.ware.keyboard.notes.octave6;

import jniz.ware.keyboard.notes.ranges.Range4;

public class Kb76 extends Range4 {
    public Kb76(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
