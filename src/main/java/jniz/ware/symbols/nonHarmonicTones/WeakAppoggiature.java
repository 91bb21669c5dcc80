/*
 * NonHarmonicTone subclass that only passes its label to NonHarmonicTone.
 */
package jniz.ware.symbols.nonHarmonicTones;

import jniz.decorator.AbstractDecorator;

public class WeakAppoggiature extends NonHarmonicTone implements AbstractDecorator {
    public WeakAppoggiature(String label) {
        super(label);
    }
}
