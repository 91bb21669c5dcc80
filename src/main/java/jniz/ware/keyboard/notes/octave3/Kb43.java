/*
 * Subclass of Range7 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave3;

import jniz.ware.keyboard.notes.ranges.Range7;

public class Kb43 extends Range7{
     public Kb43(int col,int row){
	    	super(col,row);
	    	}
}
