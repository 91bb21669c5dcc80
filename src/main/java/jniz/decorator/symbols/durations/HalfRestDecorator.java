/*
 * RestDecorator subtype with nothing added; its builder instance sits at durations index 17,
 * neighbours 13 and 21.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class HalfRestDecorator extends RestDecorator {
	public HalfRestDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
