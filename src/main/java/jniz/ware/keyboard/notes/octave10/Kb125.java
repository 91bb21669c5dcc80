/*
 * Key class that passes its octave and semitone unchanged to Range5's constructor.
 */
package jniz.ware.keyboard.notes.octave10;

import jniz.ware.keyboard.notes.ranges.Range5;

public class Kb125 extends Range5 {
    public Kb125(int octave, int semitone) {
        super(octave, semitone);
    }
}
