package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * B minor. Its charToPlay is set by the tonalities builder.
 */
public class BminorDecorator extends TonalityDecorator {

	public BminorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
