/*
 * Subclass of Range10 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave4;

import jniz.ware.keyboard.notes.ranges.Range10;

public class Kb58   extends Range10{


     public Kb58(int col,int row){
    	super(col,row);
    	}

	

}
