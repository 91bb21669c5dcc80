package jniz.ware.symbols.keys;

import jniz.decorator.AbstractDecorator;

/**
 * Stores label and C0Range as given, without checks; both stay public and mutable.
 */
public class Key implements AbstractDecorator {
    public String label;
    //le centre du fq de la musique comparé à celui de la C_0
    public int C0Range;

    public Key(String label, int C0Range) {
        this.label = label;
        this.C0Range = C0Range;
    }
}
