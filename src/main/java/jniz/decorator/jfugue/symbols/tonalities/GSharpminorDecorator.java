package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * G sharp minor. Its charToPlay is set by the tonalities builder.
 */
public class GSharpminorDecorator extends TonalityDecorator {

	public GSharpminorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
