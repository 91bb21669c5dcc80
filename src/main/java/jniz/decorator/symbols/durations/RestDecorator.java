/*
 * Parent of the plain rest classes and RestDotDecorator, passing its constructor arguments
 * unchanged to DurationDecorator.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class RestDecorator extends DurationDecorator {

	public RestDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
