/*
 * Range9 subclass; Octave5Builder creates it with octave 5 and note 69.
 */
package jniz.ware.keyboard.notes.octave5;

import jniz.ware.keyboard.notes.ranges.Range9;

public class Kb69 extends Range9 {
    public Kb69(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
