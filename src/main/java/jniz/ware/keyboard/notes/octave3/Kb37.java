/*
 * Subclass of Range1 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave3;

import jniz.ware.keyboard.notes.ranges.Range1;

public class Kb37  extends Range1{
     public Kb37(int col,int row){
	    	super(col,row);
	    	}
}
