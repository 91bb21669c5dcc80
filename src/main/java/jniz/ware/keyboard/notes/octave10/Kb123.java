/*
 * Key class that passes its octave and semitone unchanged to Range3's constructor.
 */
package jniz.ware.keyboard.notes.octave10;

import jniz.ware.keyboard.notes.ranges.Range3;

public class Kb123 extends Range3 {
    public Kb123(int octave, int semitone) {
        super(octave, semitone);
    }
}
