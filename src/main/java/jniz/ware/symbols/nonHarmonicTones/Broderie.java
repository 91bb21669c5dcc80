/*
 * NonHarmonicTone subclass that only passes its label to NonHarmonicTone.
 */
package jniz.ware.symbols.nonHarmonicTones;

import jniz.decorator.AbstractDecorator;

public class Broderie extends NonHarmonicTone implements AbstractDecorator {
    public Broderie(String label) {
        super(label);
    }
}
