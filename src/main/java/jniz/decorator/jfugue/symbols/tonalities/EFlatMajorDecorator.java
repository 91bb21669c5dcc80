package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * E flat major. Its charToPlay is set by the tonalities builder.
 */
public class EFlatMajorDecorator extends TonalityDecorator {

	public EFlatMajorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
