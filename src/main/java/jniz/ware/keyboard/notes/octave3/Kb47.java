/*
 * Subclass of Range11 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave3;

import jniz.ware.keyboard.notes.ranges.Range11;

public class Kb47  extends Range11{
     public Kb47(int col,int row){
	    	super(col,row);
	    	}
}
