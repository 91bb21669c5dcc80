/*
 * Range4 subclass; Octave5Builder creates it with octave 5 and note 64.
 */
package jniz.ware.keyboard.notes.octave5;

import jniz.ware.keyboard.notes.ranges.Range4;

public class Kb64 extends Range4 {
    public Kb64(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
