/*
 * RestDotDecorator subtype with nothing added; its builder instance sits at durations index 7,
 * with neighbours 3 and 11.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class SixteenthRestDotDecorator extends RestDotDecorator {

	public SixteenthRestDotDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous,
			int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
