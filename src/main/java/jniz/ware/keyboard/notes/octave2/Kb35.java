/*
 * Subclass of Range11 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave2;

import jniz.ware.keyboard.notes.ranges.Range11;

public class Kb35 extends Range11{
     public Kb35(int col,int row){
	    	super(col,row);
	    	}
}
