/*
 * Building the object creates eight octave-10 keys, from semitone 120 through 127. It assigns each
 * to its KbNotesBuilder static field and adds it to the shared notes collection.
 */
package jniz.ware.keyboard.notes.octave10;

import static jniz.ware.keyboard.notes.KbNotesBuilder.*;

public class Octave10Builder {

    public Octave10Builder(){
        // The semitone is 10*12 plus the position, so the range runs from 120 to 127.
        kb120 = new Kb120(10,120);
        notes.add(kb120);
        kb121 = new Kb121(10,121);
        notes.add(kb121);
        kb122 = new Kb122(10,122);
        notes.add(kb122);
        kb123 = new Kb123(10,123);
        notes.add(kb123);
        kb124 = new Kb124(10,124);
        notes.add(kb124);
        kb125 = new Kb125(10,125);
        notes.add(kb125);
        kb126 = new Kb126(10,126);
        notes.add(kb126);
        kb127 = new Kb127(10,127);
        notes.add(kb127);
    }
}
