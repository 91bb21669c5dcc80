package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * F sharp major. Its charToPlay is set by the tonalities builder.
 */
public class FSharpMajorDecorator extends TonalityDecorator {

	public FSharpMajorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
