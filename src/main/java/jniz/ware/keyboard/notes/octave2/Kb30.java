/*
 * Subclass of Range6 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave2;

import jniz.ware.keyboard.notes.ranges.Range6;

public class Kb30   extends Range6{
     public Kb30(int col,int row){
	    	super(col,row);
	    	}
}
