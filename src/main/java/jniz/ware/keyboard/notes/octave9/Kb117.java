/*
 * Range9 with no additions, built by Octave9Builder at semitone 117 (117 mod 12 = 9).
 */
package jniz.ware.keyboard.notes.octave9;

import jniz.ware.keyboard.notes.ranges.Range9;

public class Kb117 extends Range9 {
    public Kb117(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
