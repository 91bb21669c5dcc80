/*
 * NoteDotDecorator subtype with nothing added; its builder instance sits at durations index 6,
 * with neighbours 2 and 10.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class SixteenthDotDecorator extends NoteDotDecorator {

	public SixteenthDotDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
