/*
 * Key subclass that only forwards its label and C0Range to Key.
 */
package jniz.ware.symbols.keys;

public class C2Key extends Key{
    public C2Key(String label, int C0Range) {
        super(label, C0Range);
    }
}
