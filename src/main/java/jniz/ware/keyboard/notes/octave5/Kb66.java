/*
 * Range6 subclass; Octave5Builder creates it with octave 5 and note 66.
 */
package jniz.ware.keyboard.notes.octave5;

import jniz.ware.keyboard.notes.ranges.Range6;

public class Kb66 extends Range6 {
    public Kb66(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
