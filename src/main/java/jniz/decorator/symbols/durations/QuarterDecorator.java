/*
 * NoteDecorator subtype with nothing added; the builder places its instance at durations index 12,
 * neighbours 8 and 16.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class QuarterDecorator extends NoteDecorator {
	
	public QuarterDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
