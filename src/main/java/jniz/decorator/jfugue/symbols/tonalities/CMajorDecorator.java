package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * C major. Its charToPlay is set by the tonalities builder.
 */
public class CMajorDecorator extends TonalityDecorator {

	public CMajorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
