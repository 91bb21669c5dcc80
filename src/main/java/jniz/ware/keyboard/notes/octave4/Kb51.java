/*
 * Subclass of Range3 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave4;

import jniz.ware.keyboard.notes.ranges.Range3;

public class Kb51   extends Range3{

        public Kb51(int col,int row){
    	super(col,row);
    	}

}
