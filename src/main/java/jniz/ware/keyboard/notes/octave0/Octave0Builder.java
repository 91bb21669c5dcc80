/*
 * Building the object creates the twelve octave-0 keys. It stores each key in a static field of
 * KbNotesBuilder and adds it to the shared notes collection there, so the work happens as a side
 * effect of construction.
 */
package jniz.ware.keyboard.notes.octave0;

import static jniz.ware.keyboard.notes.KbNotesBuilder.*;

public class Octave0Builder{

    public Octave0Builder(){
        // Here the semitone equals the key's index, 0 through 11, because the octave is 0.
        kb0 = new Kb0(0,0);
        notes.add(kb0);
        kb1 = new Kb1(0,1);
        notes.add(kb1);
        kb2 = new Kb2(0,2);
        notes.add(kb2);
        kb3 = new Kb3(0,3);
        notes.add(kb3);
        kb4 = new Kb4(0,4);
        notes.add(kb4);
        kb5 = new Kb5(0,5);
        notes.add(kb5);
        kb6 = new Kb6(0,6);
        notes.add(kb6);
        kb7 = new Kb7(0,7);
        notes.add(kb7);
        kb8 = new Kb8(0,8);
        notes.add(kb8);
        kb9 = new Kb9(0,9);
        notes.add(kb9);
        kb10 = new Kb10(0,10);
        notes.add(kb10);
        kb11 = new Kb11(0,11);
        notes.add(kb11);
    }
}
