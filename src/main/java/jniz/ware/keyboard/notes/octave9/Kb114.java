/*
 * Range6 with no additions, built by Octave9Builder at semitone 114 (114 mod 12 = 6).
 */
package jniz.ware.keyboard.notes.octave9;

import jniz.ware.keyboard.notes.ranges.Range6;

public class Kb114 extends Range6 {
    public Kb114(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
