/*
 * Range2 subclass; Octave7Builder creates it with octave 7 and note 86.
 */
package jniz.ware.keyboard.notes.octave7;

import jniz.ware.keyboard.notes.ranges.Range2;

public class Kb86 extends Range2 {
    public Kb86(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
