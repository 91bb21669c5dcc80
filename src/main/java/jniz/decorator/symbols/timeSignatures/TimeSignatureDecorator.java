/*
 * A ViewDecorator that also keeps a DurationDecorator. The other three constructor arguments go to
 * ViewDecorator first, and the duration decorator is stored after that.
 */
package jniz.decorator.symbols.timeSignatures;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;
import jniz.decorator.ViewDecorator;
import jniz.decorator.symbols.durations.DurationDecorator;

public class TimeSignatureDecorator extends ViewDecorator {
	/**
	 * Public and not final, so any code can replace it after construction.
	 */
	public DurationDecorator durationDecorator;

	public TimeSignatureDecorator(AbstractDecorator absDecorator, String charToDraw, Font font,
			DurationDecorator durationDecorator) {
		super(absDecorator, charToDraw, font);
		this.durationDecorator = durationDecorator;
	}

}
