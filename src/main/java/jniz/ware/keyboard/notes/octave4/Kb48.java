/*
 * Subclass of Range0 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave4;

import jniz.ware.keyboard.notes.ranges.Range0;

public class Kb48 extends Range0{

    public Kb48(int col,int row){
    	super(col,row);
    	}

}
