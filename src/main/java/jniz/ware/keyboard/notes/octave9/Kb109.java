/*
 * Range1 with no additions, built by Octave9Builder at semitone 109 (109 mod 12 = 1).
 */
package jniz.ware.keyboard.notes.octave9;

import jniz.ware.keyboard.notes.ranges.Range1;

public class Kb109 extends Range1 {
    public Kb109(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
