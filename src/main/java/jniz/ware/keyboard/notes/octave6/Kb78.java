/*
 * Range6 subclass; Octave6Builder creates it with octave 6 and note 78.
 */
package jniz.ware.keyboard.notes.octave6;

import jniz.ware.keyboard.notes.ranges.Range6;

public class Kb78 extends Range6 {
    public Kb78(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
