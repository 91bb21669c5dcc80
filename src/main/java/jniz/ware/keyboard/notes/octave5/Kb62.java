/*
 * Range2 subclass; Octave5Builder creates it with octave 5 and note 62.
 */
package jniz.ware.keyboard.notes.octave5;

import jniz.ware.keyboard.notes.ranges.Range2;

public class Kb62 extends Range2 {
    public Kb62(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
