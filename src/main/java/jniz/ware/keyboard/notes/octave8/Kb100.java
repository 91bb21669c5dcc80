/*
 * Range4 with no additions, built by Octave8Builder at semitone 100 (100 mod 12 = 4).
 */
package jniz.ware.keyboard.notes.octave8;

import jniz.ware.keyboard.notes.ranges.Range4;

public class Kb100 extends Range4 {
    public Kb100(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
