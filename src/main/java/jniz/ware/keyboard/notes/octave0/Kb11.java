/*
 * Key class that passes its octave and semitone unchanged to Range11's constructor.
 */
package jniz.ware.keyboard.notes.octave0;

import jniz.ware.keyboard.notes.ranges.Range11;

public class Kb11 extends Range11{
    public Kb11(int octave, int semitone) {
        super(octave, semitone);
    }
}
