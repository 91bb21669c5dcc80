/*
 * NonHarmonicTone subclass that only passes its label to NonHarmonicTone.
 */
package jniz.ware.symbols.nonHarmonicTones;

import jniz.decorator.AbstractDecorator;

public class MinorMobileDegrees extends NonHarmonicTone implements AbstractDecorator {
    public MinorMobileDegrees(String label) {
        super(label);
    }
}
