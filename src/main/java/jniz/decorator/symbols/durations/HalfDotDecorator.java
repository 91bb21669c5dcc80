/*
 * NoteDotDecorator subtype with nothing added; its builder instance sits at index 18, with
 * neighbours 14 and 22.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class HalfDotDecorator extends NoteDotDecorator {
	
	public HalfDotDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
