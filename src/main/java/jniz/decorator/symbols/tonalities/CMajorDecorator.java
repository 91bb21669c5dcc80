/*
 * Adds nothing to TonalityDecorator. Its constructor hands all seven arguments to the superclass
 * unchanged and in the same order.
 */
package jniz.decorator.symbols.tonalities;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class CMajorDecorator extends TonalityDecorator {

	public CMajorDecorator(AbstractDecorator absDecorator, String label, String charToDraw, boolean[] sharpsYaxis,
			boolean[] flatsYaxis, String mode, Font font) {
		super(absDecorator, label, charToDraw, sharpsYaxis, flatsYaxis, mode, font);
	}

}
