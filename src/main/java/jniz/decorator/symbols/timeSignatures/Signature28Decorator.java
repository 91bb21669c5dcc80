/*
 * Adds nothing to TimeSignatureDecorator and forwards all four constructor arguments unchanged.
 * TimeSignaturesDecoratorsBuilder creates its instance with
 * DurationsDecoratorsBuilder.eighthDecorator.
 */
package jniz.decorator.symbols.timeSignatures;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;
import jniz.decorator.symbols.durations.DurationDecorator;

public class Signature28Decorator extends TimeSignatureDecorator {

	public Signature28Decorator(AbstractDecorator absDecorator, String charToDraw, Font font,
			DurationDecorator durationDecorator) {
		super(absDecorator, charToDraw, font, durationDecorator);
	}

}
