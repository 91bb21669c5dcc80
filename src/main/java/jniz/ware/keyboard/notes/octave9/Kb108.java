/*
 * Range0 with no additions, built by Octave9Builder at semitone 108 (108 mod 12 = 0).
 */
package jniz.ware.keyboard.notes.octave9;

import jniz.ware.keyboard.notes.ranges.Range0;

public class Kb108 extends Range0 {
    public Kb108(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
