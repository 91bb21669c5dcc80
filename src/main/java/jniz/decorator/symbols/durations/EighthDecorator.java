/*
 * NoteDecorator subtype with nothing added; the builder places its instance at durations index 8,
 * neighbours 4 and 12.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class EighthDecorator extends NoteDecorator {
	
	public EighthDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}


}
