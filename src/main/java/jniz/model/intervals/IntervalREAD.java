/*
 * Gives read access to the shared intervals list by position or by identity.
 */
package jniz.model.intervals;

import jniz.model.JModel;
import jniz.model.ModelComponent;

public class IntervalREAD extends ModelComponent {

    public IntervalREAD(JModel model) {
        super(model);
    }

    public Interval get(int intervalIdx) {
        // An out-of-range index returns null instead of throwing, so null can mean either no slot
        // or a stored placeholder.
        if (intervalIdx >= 0 && intervalIdx < model.intervalsBuilder.intervals.size())
            return model.intervalsBuilder.intervals.get(intervalIdx);

        return null;
    }

    public int indexOf(Interval interval) {
        return model.intervalsBuilder.intervals.indexOf(interval);
    }
}
