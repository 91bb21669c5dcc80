/*
 * RestDecorator subtype with nothing added; its builder instance sits at durations index 9, with
 * neighbours 5 and 13.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class EighthRestDecorator extends RestDecorator {
	
	public EighthRestDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
