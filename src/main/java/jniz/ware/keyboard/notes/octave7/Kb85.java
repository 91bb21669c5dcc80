/*
 * Range1 subclass; Octave7Builder creates it with octave 7 and note 85.
 */
package jniz.ware.keyboard.notes.octave7;

import jniz.ware.keyboard.notes.ranges.Range1;

public class Kb85 extends Range1 {
    public Kb85(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
