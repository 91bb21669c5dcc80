/*
 * Subclass of Range9 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave3;

import jniz.ware.keyboard.notes.ranges.Range9;

public class Kb45   extends Range9{
     public Kb45(int col,int row){
	    	super(col,row);
	    	}
}
