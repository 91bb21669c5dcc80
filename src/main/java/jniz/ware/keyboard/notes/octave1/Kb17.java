/*
 * Key class that passes its octave and semitone unchanged to Range5's constructor.
 */
package jniz.ware.keyboard.notes.octave1;

import jniz.ware.keyboard.notes.ranges.Range5;

public class Kb17 extends Range5 {
    public Kb17(int octave, int semitone) {
        super(octave, semitone);
    }
}
