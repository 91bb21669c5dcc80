/*
 * NoteDotDecorator subtype with nothing added; its builder instance sits at durations index 14,
 * with neighbours 10 and 18.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class QuarterDotDecorator extends NoteDotDecorator {
	
	public QuarterDotDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
