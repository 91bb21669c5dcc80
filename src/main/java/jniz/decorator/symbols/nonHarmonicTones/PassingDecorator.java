/*
 * Decorator type for passing tones; its constructor passes all three arguments straight to
 * NonHarmonicToneDecorator.
 */
package jniz.decorator.symbols.nonHarmonicTones;

import java.awt.Color;

import jniz.decorator.AbstractDecorator;

public class PassingDecorator extends NonHarmonicToneDecorator {

	public PassingDecorator(AbstractDecorator absDecorator, String propertie, Color color) {
		super(absDecorator, propertie, color);
	}

}
