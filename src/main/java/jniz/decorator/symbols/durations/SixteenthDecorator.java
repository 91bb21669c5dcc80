/*
 * NoteDecorator subtype with nothing added; the builder places its instance at durations index 4,
 * with neighbours 0 and 8.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class SixteenthDecorator extends NoteDecorator {
	
	  public SixteenthDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
