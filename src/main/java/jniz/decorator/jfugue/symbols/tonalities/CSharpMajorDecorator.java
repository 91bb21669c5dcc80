package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * C sharp major. Its charToPlay is set by the tonalities builder.
 */
public class CSharpMajorDecorator extends TonalityDecorator {

	public CSharpMajorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
