/*
 * NonHarmonicTone subclass that only passes its label to NonHarmonicTone.
 */
package jniz.ware.symbols.nonHarmonicTones;

import jniz.decorator.AbstractDecorator;

public class StrongAppoggiature extends NonHarmonicTone implements AbstractDecorator {
    public StrongAppoggiature(String label) {
        super(label);
    }
}
