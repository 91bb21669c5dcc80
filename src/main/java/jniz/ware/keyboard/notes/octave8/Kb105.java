/*
 * Range9 with no additions, built by Octave8Builder at semitone 105 (105 mod 12 = 9).
 */
package jniz.ware.keyboard.notes.octave8;

import jniz.ware.keyboard.notes.ranges.Range9;

public class Kb105 extends Range9 {
    public Kb105(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
