package jniz.model.ticks;

import jniz.decorator.symbols.durations.DurationDecorator;

/**
 * One step of the time line. Its sums give the end of this tick measured from the start of the
 * piece.
 */
public class Tick implements Cloneable {

    public DurationDecorator duration;
    public String comment;

    // Cumulative duration up to and including this tick, kept as a numerator and a denominator.
    public int durationNumeratorSum;
    public int durationDenominatorSum;

    public Tick() {
    }

    public Tick(int durationNumeratorSum, int durationDenominatorSum, DurationDecorator duration, String comment) {
        this.durationNumeratorSum = durationNumeratorSum;
        this.durationDenominatorSum = durationDenominatorSum;
        this.duration = duration;
        this.comment = comment;
    }

    @Override
    public Tick clone() {
        Tick t = null;
        try {
            // call clone in Object.
            t = (Tick) super.clone();
        } catch(CloneNotSupportedException cnse) {
            // Cannot happen: Tick implements Cloneable.
            cnse.printStackTrace(System.err);
        }
        t.duration = this.duration;
        t.durationNumeratorSum = this.durationNumeratorSum;
        t.durationDenominatorSum = t.durationDenominatorSum;
        return t;
    }
}
