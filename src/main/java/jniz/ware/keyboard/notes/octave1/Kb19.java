/*
 * Key class that passes its octave and semitone unchanged to Range7's constructor.
 */
package jniz.ware.keyboard.notes.octave1;

import jniz.ware.keyboard.notes.ranges.Range7;

public class Kb19 extends Range7 {
    public Kb19(int octave, int semitone) {
        super(octave, semitone);
    }
}
