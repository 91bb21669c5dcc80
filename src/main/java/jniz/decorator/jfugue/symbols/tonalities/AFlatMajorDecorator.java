package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * A flat major. Its charToPlay is set by the tonalities builder.
 */
public class AFlatMajorDecorator extends TonalityDecorator {

	public AFlatMajorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
