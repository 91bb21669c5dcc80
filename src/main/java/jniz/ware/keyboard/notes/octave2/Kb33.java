/*
 * Subclass of Range9 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave2;

import jniz.ware.keyboard.notes.ranges.Range9;

public class Kb33 extends Range9{
     public Kb33(int col,int row){
	    	super(col,row);
	    	}
}
