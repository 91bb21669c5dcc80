/*
 * NonHarmonicTone subclass that only passes its label to NonHarmonicTone.
 */
package jniz.ware.symbols.nonHarmonicTones;

import jniz.decorator.AbstractDecorator;

public class Suspension extends NonHarmonicTone implements AbstractDecorator {
    public Suspension(String label) {
        super(label);
    }
}
