/*
 * Range11 subclass; Octave5Builder creates it with octave 5 and note 71.
 */
package jniz.ware.keyboard.notes.octave5;

import jniz.ware.keyboard.notes.ranges.Range11;

public class Kb71 extends Range11 {
    public Kb71(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
