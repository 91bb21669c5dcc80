/*
 * Range10 subclass; Octave5Builder creates it with octave 5 and note 70.
 */
package jniz.ware.keyboard.notes.octave5;

import jniz.ware.keyboard.notes.ranges.Range10;

public class Kb70 extends Range10 {
    public Kb70(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
