/*
 * Subclass of Range2 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave4;

import jniz.ware.keyboard.notes.ranges.Range2;

public class Kb50  extends Range2{

         public Kb50(int col,int row){
    	super(col,row);
    	}

}
