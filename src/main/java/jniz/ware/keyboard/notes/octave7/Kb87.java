/*
 * Range3 subclass; Octave7Builder creates it with octave 7 and note 87.
 */
package jniz.ware.keyboard.notes.octave7;

import jniz.ware.keyboard.notes.ranges.Range3;

public class Kb87 extends Range3 {
    public Kb87(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
