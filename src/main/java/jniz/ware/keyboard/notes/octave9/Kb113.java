/*
 * Range5 with no additions, built by Octave9Builder at semitone 113 (113 mod 12 = 5).
 */
package jniz.ware.keyboard.notes.octave9;

import jniz.ware.keyboard.notes.ranges.Range5;

public class Kb113 extends Range5 {
    public Kb113(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
