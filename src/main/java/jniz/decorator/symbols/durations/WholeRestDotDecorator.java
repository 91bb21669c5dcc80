/*
 * RestDotDecorator subtype with nothing added; its builder instance is last in durations, at index
 * 23, previous 19, next -1.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class WholeRestDotDecorator extends RestDotDecorator {

	public WholeRestDotDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
