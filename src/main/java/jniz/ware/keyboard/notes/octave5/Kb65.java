/*
 * Range5 subclass; Octave5Builder creates it with octave 5 and note 65.
 */
package jniz.ware.keyboard.notes.octave5;

import jniz.ware.keyboard.notes.ranges.Range5;

public class Kb65 extends Range5 {
    public Kb65(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
