/*
 * Subclass of Range7 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave2;

import jniz.ware.keyboard.notes.ranges.Range7;

public class Kb31   extends Range7{
     public Kb31(int col,int row){
	    	super(col,row);
	    	}
}
