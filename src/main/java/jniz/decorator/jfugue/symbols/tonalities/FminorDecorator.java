package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * F minor. Its charToPlay is set by the tonalities builder.
 */
public class FminorDecorator extends TonalityDecorator {

	public FminorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
