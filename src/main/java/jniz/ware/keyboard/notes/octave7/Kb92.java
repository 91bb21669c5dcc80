/*
 * Range8 subclass; Octave7Builder creates it with octave 7 and note 92.
 */
package jniz.ware.keyboard.notes.octave7;

import jniz.ware.keyboard.notes.ranges.Range8;

public class Kb92 extends Range8 {
    public Kb92(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
