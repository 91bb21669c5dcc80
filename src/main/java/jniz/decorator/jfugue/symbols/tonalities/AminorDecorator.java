package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * A minor. Its charToPlay is set by the tonalities builder.
 */
public class AminorDecorator extends TonalityDecorator {

	public AminorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
