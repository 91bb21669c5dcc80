/*
 * Subclass of Range4 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave2;

import jniz.ware.keyboard.notes.ranges.Range4;

public class Kb28  extends Range4{
     public Kb28(int col,int row){
	    	super(col,row);
	    	}
}
