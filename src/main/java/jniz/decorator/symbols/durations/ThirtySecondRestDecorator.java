/*
 * RestDecorator subtype with nothing added; its builder instance sits at durations index 1, with
 * previous -1 and next 5.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class ThirtySecondRestDecorator extends RestDecorator {

	public ThirtySecondRestDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous,
			int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
