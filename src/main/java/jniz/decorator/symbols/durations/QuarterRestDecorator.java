/*
 * RestDecorator subtype with nothing added; its builder instance sits at durations index 13, with
 * neighbours 9 and 17.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class QuarterRestDecorator extends RestDecorator {

	public QuarterRestDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
