/*
 * Parent of the plain note classes and NoteDotDecorator, passing its constructor arguments
 * unchanged to DurationDecorator.
 */
package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class NoteDecorator extends DurationDecorator {

	public NoteDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font, previous, next);
	}

}
