/*
 * NonHarmonicTone subclass that only passes its label to NonHarmonicTone.
 */
package jniz.ware.symbols.nonHarmonicTones;

import jniz.decorator.AbstractDecorator;

public class Passing extends NonHarmonicTone implements AbstractDecorator {
    public Passing(String label) {
        super(label);
    }
}
