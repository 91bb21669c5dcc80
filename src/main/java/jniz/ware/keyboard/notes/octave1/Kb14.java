/*
 * Key class that passes its octave and semitone unchanged to Range2's constructor.
 */
package jniz.ware.keyboard.notes.octave1;

import jniz.ware.keyboard.notes.ranges.Range2;

public class Kb14 extends Range2 {
    public Kb14(int octave, int semitone) {
        super(octave, semitone);
    }
}
