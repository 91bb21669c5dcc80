package jniz.model.intervals;

import jniz.model.JModel;
import jniz.model.ModelComponent;

public class IntervalDELETE extends ModelComponent {

    public IntervalDELETE(JModel model) {
        super(model);
    }

    /**
     * Remove a tick from the intervals.
     * There are nbrVoices + nbrVoices intervals for each of the nbrVoices items.
     * 
     * @param tickIdx index of the tick to remove
     */
    public void remove(int tickIdx) {
        int nbrIntervalsByItem = model.voicesBuilder.voicesSize() * 2;
        int nbrIntervalsByTick = model.voicesBuilder.voicesSize() * nbrIntervalsByItem;
        int firstIntervalIdx = tickIdx * nbrIntervalsByTick;

        for (int i = 0; i < nbrIntervalsByTick; i++) {
            // Removing at the same index drops the whole tick block, since each removal shifts the
            // rest left. voicesSize must match the layout the block was created with.
            model.intervalsBuilder.intervals.remove(firstIntervalIdx);
        }
    }
}
