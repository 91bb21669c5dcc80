/*
 * Range7 subclass; Octave5Builder creates it with octave 5 and note 67.
 */
package jniz.ware.keyboard.notes.octave5;

import jniz.ware.keyboard.notes.ranges.Range7;

public class Kb67 extends Range7 {
    public Kb67(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
