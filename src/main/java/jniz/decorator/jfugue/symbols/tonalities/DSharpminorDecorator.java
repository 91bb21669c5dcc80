package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * D sharp minor. Its charToPlay is set by the tonalities builder.
 */
public class DSharpminorDecorator extends TonalityDecorator {

	public DSharpminorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
