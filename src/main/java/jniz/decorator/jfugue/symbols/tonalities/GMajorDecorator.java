package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * G major. Its charToPlay is set by the tonalities builder.
 */
public class GMajorDecorator extends TonalityDecorator {

	public GMajorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
