package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * A flat minor. Its charToPlay is set by the tonalities builder.
 */
public class AFlatminorDecorator extends TonalityDecorator {

	public AFlatminorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
