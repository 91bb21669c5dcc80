/*
 * Subclass of Range1 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave4;

import jniz.ware.keyboard.notes.ranges.Range1;

public class Kb49  extends Range1{

      public Kb49(int col,int row){
    	super(col,row);
    	}

}
