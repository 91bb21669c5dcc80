/*
 * Range2 subclass; Octave6Builder creates it with octave 6 and note 74.
 */
package jniz.ware.keyboard.notes.octave6;

import jniz.ware.keyboard.notes.ranges.Range2;

public class Kb74 extends Range2 {
    public Kb74(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
