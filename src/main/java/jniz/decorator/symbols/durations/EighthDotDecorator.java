/*
 * NoteDotDecorator subtype with nothing added; its builder instance sits at durations index 10,
 * with neighbours 6 and 14.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class EighthDotDecorator extends NoteDotDecorator {
	
	public EighthDotDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
