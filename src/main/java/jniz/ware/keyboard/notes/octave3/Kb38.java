/*
 * Subclass of Range2 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave3;

import jniz.ware.keyboard.notes.ranges.Range2;

public class Kb38  extends Range2{
     public Kb38(int col,int row){
	    	super(col,row);
	    	}
}
