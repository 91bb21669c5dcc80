/*
 * RestDecorator subtype with nothing added; its builder instance sits at durations index 5, with
 * neighbours 1 and 9.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class SixteenthRestDecorator extends RestDecorator {

	public SixteenthRestDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
