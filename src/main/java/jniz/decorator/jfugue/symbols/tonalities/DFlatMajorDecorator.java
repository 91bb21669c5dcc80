package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * D flat major. Its charToPlay is set by the tonalities builder.
 */
public class DFlatMajorDecorator extends TonalityDecorator {

	public DFlatMajorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
