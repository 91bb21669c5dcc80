/*
 * Range4 subclass; Octave7Builder creates it with octave 7 and note 88.
 */
package jniz.ware.keyboard.notes.octave7;

import jniz.ware.keyboard.notes.ranges.Range4;

public class Kb88 extends Range4 {
    public Kb88(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
