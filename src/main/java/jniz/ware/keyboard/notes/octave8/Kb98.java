/*
 * Range2 with no additions, built by Octave8Builder at semitone 98 (98 mod 12 = 2).
 */
package jniz.ware.keyboard.notes.octave8;

import jniz.ware.keyboard.notes.ranges.Range2;

public class Kb98 extends Range2 {
    public Kb98(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
