package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * E flat minor. Its charToPlay is set by the tonalities builder.
 */
public class EFlatminorDecorator extends TonalityDecorator {

	public EFlatminorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
