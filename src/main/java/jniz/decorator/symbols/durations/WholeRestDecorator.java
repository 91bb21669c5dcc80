/*
 * RestDecorator subtype with nothing added; its builder instance sits at index 21, previous 17,
 * next -1.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class WholeRestDecorator extends RestDecorator {

	public WholeRestDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
