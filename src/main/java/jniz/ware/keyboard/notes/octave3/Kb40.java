/*
 * Subclass of Range4 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave3;

import jniz.ware.keyboard.notes.ranges.Range4;

public class Kb40  extends Range4{
     public Kb40(int col,int row){
	    	super(col,row);
	    	}
}
