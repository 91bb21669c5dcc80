/*
 * Key class that passes its octave and semitone unchanged to Range8's constructor.
 */
package jniz.ware.keyboard.notes.octave1;

import jniz.ware.keyboard.notes.ranges.Range8;

public class Kb20 extends Range8 {
    public Kb20(int octave, int semitone) {
        super(octave, semitone);
    }
}
