package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * A major. Its charToPlay is set by the tonalities builder.
 */
public class AMajorDecorator extends TonalityDecorator {

	public AMajorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
