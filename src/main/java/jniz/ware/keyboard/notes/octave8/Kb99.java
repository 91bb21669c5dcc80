/*
 * Range3 with no additions, built by Octave8Builder at semitone 99 (99 mod 12 = 3).
 */
package jniz.ware.keyboard.notes.octave8;

import jniz.ware.keyboard.notes.ranges.Range3;

public class Kb99 extends Range3 {
    public Kb99(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
