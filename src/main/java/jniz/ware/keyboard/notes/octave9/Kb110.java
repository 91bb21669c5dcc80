/*
 * Range2 with no additions, built by Octave9Builder at semitone 110 (110 mod 12 = 2).
 */
package jniz.ware.keyboard.notes.octave9;

import jniz.ware.keyboard.notes.ranges.Range2;

public class Kb110 extends Range2 {
    public Kb110(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
