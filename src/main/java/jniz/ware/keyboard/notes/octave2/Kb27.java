/*
 * Subclass of Range3 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave2;

import jniz.ware.keyboard.notes.ranges.Range3;

public class Kb27  extends Range3{
     public Kb27(int col,int row){
	    	super(col,row);
	    	}
}
