/*
 * Key class that passes its octave and semitone unchanged to Range8's constructor.
 */
package jniz.ware.keyboard.notes.octave0;

import jniz.ware.keyboard.notes.ranges.Range8;

public class Kb8 extends Range8{
    public Kb8(int octave, int semitone) {
        super(octave, semitone);
    }
}
