package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * C sharp minor. Its charToPlay is set by the tonalities builder.
 */
public class CSharpminorDecorator extends TonalityDecorator {

	public CSharpminorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
