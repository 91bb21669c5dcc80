/*
 * Subclass of Range5 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave3;

import jniz.ware.keyboard.notes.ranges.Range5;

public class Kb41  extends Range5{
     public Kb41(int col,int row){
	    	super(col,row);
	    	}
}
