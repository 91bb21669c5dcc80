/*
 * Range9 subclass; Octave7Builder creates it with octave 7 and note 93.
 */
package jniz.ware.keyboard.notes.octave7;

import jniz.ware.keyboard.notes.ranges.Range9;

public class Kb93 extends Range9 {
    public Kb93(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
