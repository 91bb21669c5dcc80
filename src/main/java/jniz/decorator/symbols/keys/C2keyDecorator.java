/*
 * Gives the second C key decorator its own type; the constructor passes every argument unchanged
 * to KeyDecorator, which holds all state.
 */
package jniz.decorator.symbols.keys;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class C2keyDecorator extends KeyDecorator {

	public C2keyDecorator(AbstractDecorator absDecorator, String charToDraw, Font font,
			int gap, int[] sharpsYaxis, int[] flatsYaxis, String mxmlChar, int mxmlLine) {
		super(absDecorator, charToDraw, font, gap, sharpsYaxis, flatsYaxis, mxmlChar, mxmlLine);
	}

}
