/*
 * Range5 subclass; Octave7Builder creates it with octave 7 and note 89.
 */
package jniz.ware.keyboard.notes.octave7;

import jniz.ware.keyboard.notes.ranges.Range5;

public class Kb89 extends Range5 {
    public Kb89(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
