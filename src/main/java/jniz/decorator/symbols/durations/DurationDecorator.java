package jniz.decorator.symbols.durations;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;
import jniz.decorator.ViewDecorator;

/**
 * Base of every duration symbol; previous and next let a caller step to a shorter or longer
 * length.
 */
public class DurationDecorator extends ViewDecorator{
	
	// Indices in DurationsDecoratorsBuilder.durations of the halved and doubled duration, -1 if there is none
	public int previous;
	public int next;
	
	public DurationDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int previous, int next) {
		super(absDecorator, charToDraw, font);
		this.previous = previous;
		this.next = next;
	}

}
