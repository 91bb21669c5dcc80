/*
 * Range6 subclass; Octave7Builder creates it with octave 7 and note 90.
 */
package jniz.ware.keyboard.notes.octave7;

import jniz.ware.keyboard.notes.ranges.Range6;

public class Kb90 extends Range6 {
    public Kb90(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
