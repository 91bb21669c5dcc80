/*
 * NonHarmonicTone subclass that only passes its label to NonHarmonicTone.
 */
package jniz.ware.symbols.nonHarmonicTones;

import jniz.decorator.AbstractDecorator;

public class Pedal extends NonHarmonicTone implements AbstractDecorator {
    public Pedal(String label) {
        super(label);
    }
}
