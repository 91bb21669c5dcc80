/*
 * Subclass of Range10 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave2;

import jniz.ware.keyboard.notes.ranges.Range10;

public class Kb34 extends Range10{
     public Kb34(int col,int row){
	    	super(col,row);
	    	}
}
