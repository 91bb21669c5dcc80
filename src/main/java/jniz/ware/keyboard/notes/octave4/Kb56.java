/*
 * Subclass of Range8 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave4;

import jniz.ware.keyboard.notes.ranges.Range8;

public class Kb56  extends Range8{

	 public Kb56(int col,int row){
    	super(col,row);
    	}

	

}
