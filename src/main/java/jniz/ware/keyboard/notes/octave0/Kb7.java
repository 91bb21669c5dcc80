/*
 * Key class that passes its octave and semitone unchanged to Range7's constructor.
 */
package jniz.ware.keyboard.notes.octave0;

import jniz.ware.keyboard.notes.ranges.Range7;

public class Kb7 extends Range7{
    public Kb7(int octave, int semitone) {
        super(octave, semitone);
    }
}
