/*
 * NoteDecorator subtype with nothing added; the builder places its instance at index 20, previous
 * 16, next -1.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class WholeDecorator extends NoteDecorator{

	public WholeDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
