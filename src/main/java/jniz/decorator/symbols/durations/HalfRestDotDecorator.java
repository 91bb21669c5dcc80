/*
 * RestDotDecorator subtype with nothing added; its builder instance sits at durations index 19,
 * with neighbours 15 and 23.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class HalfRestDotDecorator extends RestDotDecorator {
	
	public HalfRestDotDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
