/*
 * Subclass of Range11 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave4;

import jniz.ware.keyboard.notes.ranges.Range11;

public class Kb59   extends Range11{
	
	
	 public Kb59(int col,int row){
	    	super(col,row);
	    	}

}
