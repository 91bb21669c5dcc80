/*
 * Range0 with no additions, built by Octave8Builder at semitone 96 (96 mod 12 = 0).
 */
package jniz.ware.keyboard.notes.octave8;

import jniz.ware.keyboard.notes.ranges.Range0;

public class Kb96 extends Range0 {
    public Kb96(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
