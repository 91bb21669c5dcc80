/*
 * Key class that passes its octave and semitone unchanged to Range7's constructor.
 */
package jniz.ware.keyboard.notes.octave10;

import jniz.ware.keyboard.notes.ranges.Range7;

public class Kb127 extends Range7 {
    public Kb127(int octave, int semitone) {

        super(octave, semitone);
    }
}
