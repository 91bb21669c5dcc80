/*
 * Key class that passes its octave and semitone unchanged to Range3's constructor.
 */
package jniz.ware.keyboard.notes.octave0;

import jniz.ware.keyboard.notes.ranges.Range3;

public class Kb3 extends Range3 {
    public Kb3(int octave, int semitone) {
        super(octave, semitone);
    }
}
