package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * B major. Its charToPlay is set by the tonalities builder.
 */
public class BMajorDecorator extends TonalityDecorator {

	public BMajorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
