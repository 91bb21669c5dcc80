/*
 * Range7 with no additions, built by Octave8Builder at semitone 103 (103 mod 12 = 7).
 */
package jniz.ware.keyboard.notes.octave8;

import jniz.ware.keyboard.notes.ranges.Range7;

public class Kb103 extends Range7 {
    public Kb103(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
