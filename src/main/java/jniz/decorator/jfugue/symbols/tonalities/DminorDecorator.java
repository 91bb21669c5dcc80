package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * D minor. Its charToPlay is set by the tonalities builder.
 */
public class DminorDecorator extends TonalityDecorator {

	public DminorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
