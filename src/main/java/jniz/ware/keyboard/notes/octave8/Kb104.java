/*
 * Range8 with no additions, built by Octave8Builder at semitone 104 (104 mod 12 = 8).
 */
package jniz.ware.keyboard.notes.octave8;

import jniz.ware.keyboard.notes.ranges.Range8;

public class Kb104 extends Range8 {
    public Kb104(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
