/*
 * Key subclass; it forwards label and C0Range unchanged to Key.
 */
package jniz.ware.symbols.keys;

import jniz.decorator.AbstractDecorator;

public class Fkey extends Key implements AbstractDecorator {
    public Fkey(String label, int C0Range) {
        super(label, C0Range);
    }
}
