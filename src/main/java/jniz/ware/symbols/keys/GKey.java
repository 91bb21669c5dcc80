/*
 * Key subclass that only forwards its label and C0Range to Key.
 */
package jniz.ware.symbols.keys;

public class GKey extends Key{

    public GKey(String label, int C0Range) {
        super(label, C0Range);
    }
}
