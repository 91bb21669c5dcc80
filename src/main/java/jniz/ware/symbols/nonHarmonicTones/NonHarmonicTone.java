/*
 * Base type holding only a display label for one non-harmonic tone kind.
 */
package jniz.ware.symbols.nonHarmonicTones;

public class NonHarmonicTone {

    public String label;

    public NonHarmonicTone(String label) {
        this.label = label;
    }

}
