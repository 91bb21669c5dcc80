/*
 * Range3 with no additions, built by Octave9Builder at semitone 111 (111 mod 12 = 3).
 */
package jniz.ware.keyboard.notes.octave9;

import jniz.ware.keyboard.notes.ranges.Range3;

public class Kb111 extends Range3 {
    public Kb111(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
