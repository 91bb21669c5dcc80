/*
 * Subclass of Range3 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave3;

import jniz.ware.keyboard.notes.ranges.Range3;

public class Kb39  extends Range3{
     public Kb39(int col,int row){
	    	super(col,row);
	    	}
}
