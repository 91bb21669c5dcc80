/*
 * NoteDecorator subtype with nothing added; the builder places its instance first, at index 0,
 * with previous -1 and next 4.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class ThirtySecondDecorator extends NoteDecorator {

	public ThirtySecondDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
