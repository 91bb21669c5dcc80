/*
 * Range3 subclass; Octave5Builder creates it with octave 5 and note 63.
 */
package jniz.ware.keyboard.notes.octave5;

import jniz.ware.keyboard.notes.ranges.Range3;

public class Kb63 extends Range3 {
    public Kb63(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
