/*
 * Range7 subclass; Octave7Builder creates it with octave 7 and note 91.
 */
package jniz.ware.keyboard.notes.octave7;

import jniz.ware.keyboard.notes.ranges.Range7;

public class Kb91 extends Range7 {
    public Kb91(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
