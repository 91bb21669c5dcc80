/*
 * Subclass of Range2 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave2;

import jniz.ware.keyboard.notes.ranges.Range2;

public class Kb26  extends Range2{
     public Kb26(int col,int row){
	    	super(col,row);
	    	}
}
