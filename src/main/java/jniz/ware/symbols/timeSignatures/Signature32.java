/*
 * TimeSignature subclass adding nothing; label, reference duration and beat count pass through.
 */
package jniz.ware.symbols.timeSignatures;

import jniz.ware.symbols.durations.Duration;

public class Signature32 extends TimeSignature {
    public Signature32(String label, Duration duration, int nbrNotes) {
        super(label, duration, nbrNotes);
    }
}
