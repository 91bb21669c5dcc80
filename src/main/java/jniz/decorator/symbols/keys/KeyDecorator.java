/*
 * Stores the layout data one key symbol needs beyond ViewDecorator: a vertical gap, sharp and flat
 * y positions, and an mxml label and line.
 */
package jniz.decorator.symbols.keys;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;
import jniz.decorator.ViewDecorator;

public class KeyDecorator extends ViewDecorator {

	public int verticalGap;
	public int keyIdx;
	public int[] sharpsYaxis;
	public int[] flatsYaxis;
	
	public String mxmlLabel;
	public int mxmlLine;
	
	// Constructors
	
	public KeyDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int gap,
			int[] sharpsYaxis, int[] flatsYaxis, String mxmlChar, int mxmlLine) {
		super(absDecorator, charToDraw, font);
		this.verticalGap = gap;
		// Both arrays are kept by reference, so later edits to the caller's array show up here
		// too.
		this.sharpsYaxis = sharpsYaxis;
		this.flatsYaxis = flatsYaxis;
		
		mxmlLabel = mxmlChar;
		this.mxmlLine = mxmlLine;
	}
	
}
