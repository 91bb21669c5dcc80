package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * G flat major. Its charToPlay is set by the tonalities builder.
 */
public class GFlatMajorDecorator extends TonalityDecorator {

	public GFlatMajorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
