/*
 * Subclass of Range6 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave4;

import jniz.ware.keyboard.notes.ranges.Range6;

public class Kb54  extends Range6{


     public Kb54(int col,int row){
    	super(col,row);
    	}

	

}
