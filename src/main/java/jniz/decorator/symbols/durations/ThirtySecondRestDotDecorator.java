/*
 * RestDotDecorator subtype with nothing added; its builder instance sits at durations index 3,
 * with no shorter neighbour (-1) and next 7.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class ThirtySecondRestDotDecorator extends RestDotDecorator {

	public ThirtySecondRestDotDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous,
			int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
