/*
 * Range10 with no additions, built by Octave9Builder at semitone 118 (118 mod 12 = 10).
 */
package jniz.ware.keyboard.notes.octave9;

import jniz.ware.keyboard.notes.ranges.Range10;

public class Kb118 extends Range10 {
    public Kb118(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
