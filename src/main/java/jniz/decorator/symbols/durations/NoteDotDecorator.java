/*
 * Subtype of NoteDecorator extended by the dotted note classes; it adds no state or behaviour.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class NoteDotDecorator extends NoteDecorator {
	
	public NoteDotDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
