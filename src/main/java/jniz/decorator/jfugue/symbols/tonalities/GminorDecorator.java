package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * G minor. Its charToPlay is set by the tonalities builder.
 */
public class GminorDecorator extends TonalityDecorator {

	public GminorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
