/*
 * Subclass of Range6 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave3;

import jniz.ware.keyboard.notes.ranges.Range6;

public class Kb42   extends Range6{
     public Kb42(int col,int row){
	    	super(col,row);
	    	}
}
