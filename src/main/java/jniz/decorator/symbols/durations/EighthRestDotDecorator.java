/*
 * RestDotDecorator subtype with nothing added; its builder instance sits at durations index 11,
 * with neighbours 7 and 15.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class EighthRestDotDecorator extends RestDotDecorator {
	
	public EighthRestDotDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
