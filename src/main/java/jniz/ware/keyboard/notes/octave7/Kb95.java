/*
 * Range11 subclass; Octave7Builder creates it with octave 7 and note 95.
 */
package jniz.ware.keyboard.notes.octave7;

import jniz.ware.keyboard.notes.ranges.Range11;

public class Kb95 extends Range11 {
    public Kb95(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
