/*
 * Range0 subclass; Octave7Builder creates it with octave 7 and note 84.
 */
package jniz.ware.keyboard.notes.octave7;

import jniz.ware.keyboard.notes.ranges.Range0;

public class Kb84 extends Range0 {
    public Kb84(int keyOctave, int keyNote) {
        super(keyOctave, keyNote);
    }
}
