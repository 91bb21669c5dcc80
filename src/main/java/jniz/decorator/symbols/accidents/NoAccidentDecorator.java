/*
 * Adds nothing to AccidentDecorator and passes every argument on unchanged;
 * AccidentsDecoratorsBuilder gives it an empty glyph, zero offsets and change 0.
 */
package jniz.decorator.symbols.accidents;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class NoAccidentDecorator extends AccidentDecorator{

	/************************************************
	 * 
	 * CONSTRUCTOR
	 * 
	 ************************************************/
	
	public NoAccidentDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int gapX, int gapY, int diff){		
		super(absDecorator, charToDraw, font, gapX, gapY, diff);
	}
}
