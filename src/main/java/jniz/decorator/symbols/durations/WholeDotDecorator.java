/*
 * NoteDotDecorator subtype with nothing added; its builder instance sits at durations index 22,
 * with previous 18 and next -1.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class WholeDotDecorator extends NoteDotDecorator {
	
	public WholeDotDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
