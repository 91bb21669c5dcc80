/*
 * Subtype of RestDecorator extended by the dotted rest classes; it adds no state or behaviour.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class RestDotDecorator extends RestDecorator {
	
	public RestDotDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
