/*
 * Range11 with no additions, built by Octave8Builder at semitone 107 (107 mod 12 = 11).
 */
package jniz.ware.keyboard.notes.octave8;

import jniz.ware.keyboard.notes.ranges.Range11;

public class Kb107 extends Range11 {
    public Kb107(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
