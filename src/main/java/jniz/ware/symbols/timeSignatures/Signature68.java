/*
 * TimeSignature subclass adding nothing; label, reference duration and beat count pass through.
 */
package jniz.ware.symbols.timeSignatures;

import jniz.ware.symbols.durations.Duration;

public class Signature68 extends TimeSignature{
    public Signature68(String label, Duration duration, int nbrNotes) {
        super(label, duration, nbrNotes);
    }
}
