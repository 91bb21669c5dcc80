/*
 * Range0 subclass; Octave5Builder creates it with octave 5 and note 60.
 */
package jniz.ware.keyboard.notes.octave5;

import jniz.ware.keyboard.notes.ranges.Range0;

public class Kb60 extends Range0 {
    public Kb60(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
