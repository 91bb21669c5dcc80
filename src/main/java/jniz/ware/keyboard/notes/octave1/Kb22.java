/*
 * Key class that passes its octave and semitone unchanged to Range10's constructor.
 */
package jniz.ware.keyboard.notes.octave1;

import jniz.ware.keyboard.notes.ranges.Range10;

public class Kb22 extends Range10 {
    public Kb22(int octave, int semitone) {
        super(octave, semitone);
    }
}
