/*
 * Subclass of Range5 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave2;

import jniz.ware.keyboard.notes.ranges.Range5;

public class Kb29   extends Range5{
     public Kb29(int col,int row){
	    	super(col,row);
	    	}
}
