/*
 * Adds a colour to ViewDecorator; the property string goes where KeyDecorator passes its drawn
 * text, with a null font.
 */
package jniz.decorator.symbols.nonHarmonicTones;

import java.awt.Color;

import jniz.decorator.AbstractDecorator;
import jniz.decorator.ViewDecorator;

public class NonHarmonicToneDecorator extends ViewDecorator {

	public Color color;
	
	// Constructor
	
	public NonHarmonicToneDecorator(AbstractDecorator absDecorator, String propertie, Color color) {
		super(absDecorator, propertie, null);
		this.color = color;
	}

}
