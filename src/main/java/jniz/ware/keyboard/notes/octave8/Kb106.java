/*
 * Range10 with no additions, built by Octave8Builder at semitone 106 (106 mod 12 = 10).
 */
package jniz.ware.keyboard.notes.octave8;

import jniz.ware.keyboard.notes.ranges.Range10;

public class Kb106 extends Range10 {
    public Kb106(int octaveIndex, int semitoneIndex){
        super(octaveIndex,semitoneIndex);
    }
}
