/*
 * Key class that passes its octave and semitone unchanged to Range0's constructor.
 */
package jniz.ware.keyboard.notes.octave10;

import jniz.ware.keyboard.notes.ranges.Range0;

public class Kb120 extends Range0 {
    public Kb120(int octave, int semitone) {
        super(octave, semitone);
    }
}
