/*
 * Range3 subclass; Octave6Builder creates it with octave 6 and note 75.
 */
package jniz.ware.keyboard.notes.octave6;

import jniz.ware.keyboard.notes.ranges.Range3;

public class Kb75 extends Range3 {
    public Kb75(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
