/*
 * Subclass of Range10 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave3;

import jniz.ware.keyboard.notes.ranges.Range10;

public class Kb46  extends Range10{
     public Kb46(int col,int row){
	    	super(col,row);
	    	}
}
