/*
 * NonHarmonicTone subclass that only passes its label to NonHarmonicTone.
 */
package jniz.ware.symbols.nonHarmonicTones;

import jniz.decorator.AbstractDecorator;

public class Anticipation extends NonHarmonicTone implements AbstractDecorator {
    public Anticipation(String label) {
        super(label);
    }
}
