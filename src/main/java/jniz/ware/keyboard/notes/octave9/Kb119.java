/*
 * Range11 with no additions, built by Octave9Builder at semitone 119 (119 mod 12 = 11).
 */
package jniz.ware.keyboard.notes.octave9;

import jniz.ware.keyboard.notes.ranges.Range11;

public class Kb119 extends Range11 {
    public Kb119(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
