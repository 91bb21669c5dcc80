/*
 * Key class that passes its octave and semitone unchanged to Range0's constructor.
 */
package jniz.ware.keyboard.notes.octave0;

import jniz.ware.keyboard.notes.ranges.Range0;

public class Kb0 extends Range0{
    public Kb0(int octave, int semitone) {
        super(octave, semitone);
    }
}
