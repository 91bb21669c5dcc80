/*
 * Range7 with no additions, built by Octave9Builder at semitone 115 (115 mod 12 = 7).
 */
package jniz.ware.keyboard.notes.octave9;

import jniz.ware.keyboard.notes.ranges.Range7;

public class Kb115 extends Range7 {
    public Kb115(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
