/*
 * Range6 with no additions, built by Octave8Builder at semitone 102 (102 mod 12 = 6).
 */
package jniz.ware.keyboard.notes.octave8;

import jniz.ware.keyboard.notes.ranges.Range6;

public class Kb102 extends Range6 {
    public Kb102(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
