/*
 * Range8 subclass; Octave5Builder creates it with octave 5 and note 68.
 */
package jniz.ware.keyboard.notes.octave5;

import jniz.ware.keyboard.notes.ranges.Range8;

public class Kb68 extends Range8 {
    public Kb68(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
