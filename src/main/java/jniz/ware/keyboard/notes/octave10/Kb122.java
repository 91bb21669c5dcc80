/*
 * Key class that passes its octave and semitone unchanged to Range2's constructor.
 */
package jniz.ware.keyboard.notes.octave10;

import jniz.ware.keyboard.notes.ranges.Range2;

public class Kb122 extends Range2 {
    public Kb122(int octave, int semitone) {
        super(octave, semitone);
    }
}
