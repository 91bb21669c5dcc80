/*
 * Adds nothing to AccidentDecorator and passes every argument on unchanged;
 * AccidentsDecoratorsBuilder gives it change 2 and offsets 17 and 12.
 */
package jniz.decorator.symbols.accidents;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class DoubleSharpDecorator extends AccidentDecorator{

	/************************************************
	 * 
	 * CONSTRUCTOR
	 * 
	 ************************************************/
	
	public DoubleSharpDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int gapX, int gapY, int diff){		
		super(absDecorator, charToDraw, font, gapX, gapY, diff);
	}		
}
