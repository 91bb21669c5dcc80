/*
 * RestDotDecorator subtype with nothing added; its builder instance sits at durations index 15,
 * with neighbours 11 and 19.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class QuarterRestDotDecorator extends RestDotDecorator {
	
	public QuarterRestDotDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
