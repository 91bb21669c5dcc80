/*
 * Percussion key decorator whose constructor ignores the sharps and flats arguments and always
 * stores null for both, passing the rest unchanged.
 */
package jniz.decorator.symbols.keys;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class PercuKeyDecorator extends KeyDecorator {

	public PercuKeyDecorator(AbstractDecorator absDecorator, String charToDraw, Font font, int gap,
			int[] sharpsYaxis, int[] flatsYaxis, String mxmlChar, int mxmlLine) {
		super(absDecorator, charToDraw, font, gap, null, null, mxmlChar, mxmlLine);
	}

}
