/*
 * Key subclass; it forwards label and C0Range unchanged to Key.
 */
package jniz.ware.symbols.keys;

import jniz.decorator.AbstractDecorator;

public class PercuKey extends Key implements AbstractDecorator {

    public PercuKey(String label, int C0Range) {
        super(label, C0Range);
    }
}
