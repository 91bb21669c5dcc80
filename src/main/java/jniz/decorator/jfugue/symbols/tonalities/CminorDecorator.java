package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * C minor. Its charToPlay is set by the tonalities builder.
 */
public class CminorDecorator extends TonalityDecorator {

	public CminorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
