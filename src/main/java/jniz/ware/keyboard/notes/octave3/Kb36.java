/*
 * Subclass of Range0 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave3;

import jniz.ware.keyboard.notes.ranges.Range0;

public class Kb36 extends Range0{
     public Kb36(int col,int row){
	    	super(col,row);
	    	}
}
