/*
 * NonHarmonicTone subclass that only passes its label to NonHarmonicTone.
 */
package jniz.ware.symbols.nonHarmonicTones;

import jniz.decorator.AbstractDecorator;

public class Cambiata extends NonHarmonicTone implements AbstractDecorator {
    public Cambiata(String label) {
        super(label);
    }
}
