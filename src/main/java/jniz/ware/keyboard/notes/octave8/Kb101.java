/*
 * Range5 with no additions, built by Octave8Builder at semitone 101 (101 mod 12 = 5).
 */
package jniz.ware.keyboard.notes.octave8;

import jniz.ware.keyboard.notes.ranges.Range5;

public class Kb101 extends Range5 {
    public Kb101(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
