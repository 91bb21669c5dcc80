/*
 * Subclass of Range9 that adds nothing and passes column and row straight through.
 */
package jniz.ware.keyboard.notes.octave4;

import jniz.ware.keyboard.notes.ranges.Range9;

public class Kb57   extends Range9{

      public Kb57(int col,int row){
    	super(col,row);
    	}

	

}
