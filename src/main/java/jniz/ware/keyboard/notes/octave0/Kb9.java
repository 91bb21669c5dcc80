/*
 * Key class that passes its octave and semitone unchanged to Range9's constructor.
 */
package jniz.ware.keyboard.notes.octave0;

import jniz.ware.keyboard.notes.ranges.Range9;

public class Kb9 extends Range9{
    public Kb9(int octave, int semitone) {
        super(octave, semitone);
    }
}
