/*
 * NoteDotDecorator subtype with nothing added; its builder instance sits at index 2, with previous
 * -1 and next 6.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class ThirtySecondDotDecorator extends NoteDotDecorator {
	
	public ThirtySecondDotDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous,
			int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
