/*
 * NonHarmonicTone subclass that only passes its label to NonHarmonicTone.
 */
package jniz.ware.symbols.nonHarmonicTones;

import jniz.decorator.AbstractDecorator;

public class Echappee extends NonHarmonicTone implements AbstractDecorator {
    public Echappee(String label) {
        super(label);
    }
}
