/*
 * Subclass of Range8 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave2;

import jniz.ware.keyboard.notes.ranges.Range8;

public class Kb32 extends Range8{
     public Kb32(int col,int row){
	    	super(col,row);
	    	}
}
