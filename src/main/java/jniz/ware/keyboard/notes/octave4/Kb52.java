/*
 * Subclass of Range4 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave4;

import jniz.ware.keyboard.notes.ranges.Range4;

public class Kb52  extends Range4{

        public Kb52(int col,int row){
    	super(col,row);
    	}

	

}
