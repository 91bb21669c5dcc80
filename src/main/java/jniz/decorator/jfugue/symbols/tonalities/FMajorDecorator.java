package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * F major. Its charToPlay is set by the tonalities builder.
 */
public class FMajorDecorator extends TonalityDecorator {

	public FMajorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
