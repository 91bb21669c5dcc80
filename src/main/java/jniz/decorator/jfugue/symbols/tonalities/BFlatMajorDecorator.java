package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * B flat major. Its charToPlay is set by the tonalities builder.
 */
public class BFlatMajorDecorator extends TonalityDecorator {

	public BFlatMajorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
