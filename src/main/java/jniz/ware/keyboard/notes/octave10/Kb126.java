/*
 * Key class that passes its octave and semitone unchanged to Range6's constructor.
 */
package jniz.ware.keyboard.notes.octave10;

import jniz.ware.keyboard.notes.ranges.Range6;

public class Kb126 extends Range6 {
    public Kb126(int octave, int semitone) {
        super(octave, semitone);
    }
}
