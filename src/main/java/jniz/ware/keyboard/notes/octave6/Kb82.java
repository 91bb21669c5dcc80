/*
 * Range10 subclass; Octave6Builder creates it with octave 6 and note 82.
 */
package jniz.ware.keyboard.notes.octave6;

import jniz.ware.keyboard.notes.ranges.Range10;

public class Kb82 extends Range10 {
    public Kb82(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
