/*
 * Building the object creates the twelve octave-1 keys. It assigns each key to its static field in
 * KbNotesBuilder and adds it to the shared notes collection in ascending semitone order.
 */
package jniz.ware.keyboard.notes.octave1;

import static jniz.ware.keyboard.notes.KbNotesBuilder.*;

public class Octave1Builder {

    public Octave1Builder(){
        // The semitone is octave times 12 plus the key's position, so Kb15 at position 3 gets
        // 1*12+3=15.
        kb12 = new Kb12(1,12);
        notes.add(kb12);
        kb13 = new Kb13(1,13);
        notes.add(kb13);
        kb14 = new Kb14(1,14);
        notes.add(kb14);
        kb15 = new Kb15(1,15);
        notes.add(kb15);
        kb16 = new Kb16(1,16);
        notes.add(kb16);
        kb17 = new Kb17(1,17);
        notes.add(kb17);
        kb18 = new Kb18(1,18);
        notes.add(kb18);
        kb19 = new Kb19(1,19);
        notes.add(kb19);
        kb20 = new Kb20(1,20);
        notes.add(kb20);
        kb21 = new Kb21(1,21);
        notes.add(kb21);
        kb22 = new Kb22(1,22);
        notes.add(kb22);
        kb23 = new Kb23(1,23);
        notes.add(kb23);
    }
}
