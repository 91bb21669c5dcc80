/*
 * Range5 subclass; Octave6Builder creates it with octave 6 and note 77.
 */
package jniz.ware.keyboard.notes.octave6;

import jniz.ware.keyboard.notes.ranges.Range5;

public class Kb77 extends Range5 {
    public Kb77(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
