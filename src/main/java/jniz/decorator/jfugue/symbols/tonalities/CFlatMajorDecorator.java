package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * C flat major. Its charToPlay is set by the tonalities builder.
 */
public class CFlatMajorDecorator extends TonalityDecorator {

	public CFlatMajorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
