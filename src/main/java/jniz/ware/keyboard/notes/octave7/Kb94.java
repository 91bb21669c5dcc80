/*
 * Range10 subclass; Octave7Builder creates it with octave 7 and note 94.
 */
package jniz.ware.keyboard.notes.octave7;

import jniz.ware.keyboard.notes.ranges.Range10;

public class Kb94 extends Range10 {
    public Kb94(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
