/*
 * Key class that passes its octave and semitone unchanged to Range4's constructor.
 */
package jniz.ware.keyboard.notes.octave10;

import jniz.ware.keyboard.notes.ranges.Range4;

public class Kb124 extends Range4 {
    public Kb124(int octave, int semitone) {
        super(octave, semitone);
    }
}
