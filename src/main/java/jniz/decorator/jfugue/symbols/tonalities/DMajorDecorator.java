package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;

/**
 * D major. Its charToPlay is set by the tonalities builder.
 */
public class DMajorDecorator extends TonalityDecorator {

	public DMajorDecorator(AbstractDecorator absDecorator, String charToPlay) {
		super(absDecorator, charToPlay);
	}

}
