/*
 * Range4 with no additions, built by Octave9Builder at semitone 112 (112 mod 12 = 4).
 */
package jniz.ware.keyboard.notes.octave9;

import jniz.ware.keyboard.notes.ranges.Range4;

public class Kb112 extends Range4 {
    public Kb112(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
