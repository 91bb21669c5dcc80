package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * E minor. Its charToPlay is set by the tonalities builder.
 */
public class EminorDecorator extends TonalityDecorator {

	public EminorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
