/*
 * Adds nothing to AccidentDecorator and passes every argument on unchanged;
 * AccidentsDecoratorsBuilder gives it change -1 and offsets 12 and 13.
 */
package jniz.decorator.symbols.accidents;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class FlatDecorator extends AccidentDecorator{

	/************************************************
	 * 
	 * CONSTRUCTOR
	 * 
	 ************************************************/
	
	public FlatDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int gapX, int gapY, int diff){		
		super(absDecorator, charToDraw, font, gapX, gapY, diff);
	}
}
