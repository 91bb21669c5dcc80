/*
 * Adds nothing to AccidentDecorator and passes every argument on unchanged;
 * AccidentsDecoratorsBuilder gives it change 0 and offsets 13 and 13.
 */
package jniz.decorator.symbols.accidents;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class NaturalDecorator extends AccidentDecorator{

	/************************************************
	 * 
	 * CONSTRUCTOR
	 * 
	 ************************************************/
	
	public NaturalDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int gapX, int gapY, int diff){		
		super(absDecorator, charToDraw, font, gapX, gapY, diff);
	}
}
