/*
 * Subclass of Range5 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave4;

import jniz.ware.keyboard.notes.ranges.Range5;

public class Kb53   extends Range5{
	

     
      public Kb53(int col,int row){
    	super(col,row);
    	}

	

}
