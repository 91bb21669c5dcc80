/*
 * Range1 with no additions, built by Octave8Builder at semitone 97 (97 mod 12 = 1).
 */
package jniz.ware.keyboard.notes.octave8;

import jniz.ware.keyboard.notes.ranges.Range1;

public class Kb97 extends Range1 {
    public Kb97(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
