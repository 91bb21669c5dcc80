/*
 * Range8 with no additions, built by Octave9Builder at semitone 116 (116 mod 12 = 8).
 */
package jniz.ware.keyboard.notes.octave9;

import jniz.ware.keyboard.notes.ranges.Range8;

public class Kb116 extends Range8 {
    public Kb116(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
