package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * F sharp minor. Its charToPlay is set by the tonalities builder.
 */
public class FSharpminorDecorator extends TonalityDecorator {

	public FSharpminorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
