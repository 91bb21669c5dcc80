/*
 * Adds nothing to TimeSignatureDecorator and forwards all four constructor arguments unchanged.
 * TimeSignaturesDecoratorsBuilder creates its instance with
 * DurationsDecoratorsBuilder.halfDecorator.
 */
package jniz.decorator.symbols.timeSignatures;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;
import jniz.decorator.symbols.durations.DurationDecorator;

public class Signature22Decorator extends TimeSignatureDecorator {

	public Signature22Decorator(AbstractDecorator absDecorator, String charToDraw, Font font,
			DurationDecorator durationDecorator) {
		super(absDecorator, charToDraw, font, durationDecorator);
	}

}
