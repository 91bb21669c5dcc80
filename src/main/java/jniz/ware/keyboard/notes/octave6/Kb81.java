/*
 * Range9 subclass; Octave6Builder creates it with octave 6 and note 81.
 */
package jniz.ware.keyboard.notes.octave6;

import jniz.ware.keyboard.notes.ranges.Range9;

public class Kb81 extends Range9 {
    public Kb81(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
