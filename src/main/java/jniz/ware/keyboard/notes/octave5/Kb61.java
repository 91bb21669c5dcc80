/*
 * Range1 subclass; Octave5Builder creates it with octave 5 and note 61.
 */
package jniz.ware.keyboard.notes.octave5;

import jniz.ware.keyboard.notes.ranges.Range1;

public class Kb61 extends Range1 {
    public Kb61(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
