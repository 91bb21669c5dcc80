/*
 * Adds nothing to AccidentDecorator and passes every argument on unchanged;
 * AccidentsDecoratorsBuilder gives it change 1 and offsets 13 and 11.
 */
package jniz.decorator.symbols.accidents;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class SharpDecorator extends AccidentDecorator{

	/************************************************
	 * 
	 * CONSTRUCTOR
	 * 
	 ************************************************/
	
	public SharpDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int gapX, int gapY, int diff){		
		super(absDecorator, charToDraw, font, gapX, gapY, diff);
	}
}
