/*
 * Subclass of Range8 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave3;

import jniz.ware.keyboard.notes.ranges.Range8;

public class Kb44  extends Range8{
     public Kb44(int col,int row){
	    	super(col,row);
	    	}
}
