package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * B flat minor. Its charToPlay is set by the tonalities builder.
 */
public class BFlatminorDecorator extends TonalityDecorator {

	public BFlatminorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
