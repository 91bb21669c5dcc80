package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * A sharp minor. Its charToPlay is set by the tonalities builder.
 */
public class ASharpminorDecorator extends TonalityDecorator {

	public ASharpminorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
