/*
 * Key class that passes its octave and semitone unchanged to Range5's constructor.
 */
package jniz.ware.keyboard.notes.octave0;

import jniz.ware.keyboard.notes.ranges.Range5;

public class Kb5 extends Range5{
    public Kb5(int octave, int semitone) {
        super(octave, semitone);
    }
}
