/*
 * Gives the G key decorator its own type; its constructor hands all eight arguments unchanged to
 * KeyDecorator, which keeps them.
 */
package jniz.decorator.symbols.keys;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class GkeyDecorator extends KeyDecorator {

	public GkeyDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int gap,
			int[] sharpsYaxis, int[] flatsYaxis, String mxmlChar, int mxmlLine) {
		super(absDecorator, charToDraw, font, gap, sharpsYaxis, flatsYaxis, mxmlChar, mxmlLine);
	}

}
