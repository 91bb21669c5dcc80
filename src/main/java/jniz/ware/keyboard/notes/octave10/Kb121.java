/*
 * Key class that passes its octave and semitone unchanged to Range1's constructor.
 */
package jniz.ware.keyboard.notes.octave10;

import jniz.ware.keyboard.notes.ranges.Range1;

public class Kb121 extends Range1 {
    public Kb121(int octave, int semitone) {
        super(octave, semitone);
    }
}
