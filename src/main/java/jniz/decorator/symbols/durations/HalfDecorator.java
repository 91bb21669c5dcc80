/*
 * NoteDecorator subtype with nothing added; the builder places its instance at durations index 16,
 * neighbours 12 and 20.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class HalfDecorator extends NoteDecorator{
		
	public HalfDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
