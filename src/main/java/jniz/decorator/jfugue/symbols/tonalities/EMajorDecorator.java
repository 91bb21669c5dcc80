package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * E major. Its charToPlay is set by the tonalities builder.
 */
public class EMajorDecorator extends TonalityDecorator {

	public EMajorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
