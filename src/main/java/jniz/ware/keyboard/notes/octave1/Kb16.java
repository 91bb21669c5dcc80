/*
 * Key class that passes its octave and semitone unchanged to Range4's constructor.
 */
package jniz.ware.keyboard.notes.octave1;

import jniz.ware.keyboard.notes.ranges.Range4;

public class Kb16 extends Range4 {
    public Kb16(int octave, int semitone) {
        super(octave, semitone);
    }
}
