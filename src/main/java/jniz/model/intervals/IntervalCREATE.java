package jniz.model.intervals;

import java.util.ArrayList;

import jniz.controllers.song.SongController;
import jniz.model.JModel;
import jniz.model.ModelComponent;
import jniz.model.items.Item;

public class IntervalCREATE extends ModelComponent {

    public IntervalCREATE(JModel model) {
        super(model);
    }

    /**
     * Create the intervals for one tick.
     * returns the tick Idx.
     */
    public int create(int tickIdx) {
        // Create melodic and harmonic intervals for the current tick.

        int nbrIntervalsByItem = model.voicesBuilder.voicesSize() * 2;
        // Layout per tick: each of the voices items gets voices melodic slots (one per voice of
        // the previous tick), then voices harmonic slots. E.g. with 3 voices there are 18 slots
        // per tick, and tick 2, voice 1 uses melodic slots 42-44 and harmonic slots 45-47.
        int nbrIntervalsByTick = model.voicesBuilder.voicesSize() * nbrIntervalsByItem;

        int itemIdx = tickIdx * nbrIntervalsByTick;
        int firstItemIdx = tickIdx * model.voicesBuilder.voicesSize();
        // Negative for tick 0, but only read when tickIdx > 0.
        int firstPreviousItemIdx = (tickIdx - 1) * model.voicesBuilder.voicesSize();

        for (int i = 0; i < model.voicesBuilder.voicesSize(); i++) {
            Item item = model.itemCRUD.itemREAD.get(firstItemIdx + i);

            createMelodicIntervals(itemIdx, item, firstItemIdx + i, firstPreviousItemIdx, tickIdx);
            createHarmonicIntervals(itemIdx + model.voicesBuilder.voicesSize());
            itemIdx += 2 * model.voicesBuilder.voicesSize(); // Skip over all intervals related to this item.
        }
        if (!SongController.freeStyle) {
            model.chordCRUD.create(tickIdx);
        }
        return tickIdx;
    }

    /**
     * Create intervals for the current item and the items in the previous tick.
     * 
     * @param intervalIdx       the next index where an interval will be
     *                          added.
     * @param item              current item.
     * @param itemIdx           position of item within sheetItems.
     * @param firstPreviousItemIdx index of the first item within the previous tick.
     * @param tickIdx          index of the current tick.
     */
    private void createMelodicIntervals(int intervalIdx, Item item, int itemIdx, int firstPreviousItemIdx, int tickIdx) {

        for (int i = 0; i < model.voicesBuilder.voicesSize(); i++) {
            Interval interval;
            Item prevItem = null;

            if (tickIdx > 0) {
                prevItem = model.itemCRUD.itemREAD.get(firstPreviousItemIdx + i);
            }
            if (item == null || item.kbNote == null || prevItem == null || prevItem.kbNote == null) {
                // add inserts and shifts later slots, so a tick can be created mid-list. The index
                // must not exceed the list size. Null fills the slot when a kbNote is missing or
                // there is no previous tick.
                model.intervalsBuilder.intervals.add(intervalIdx + i, null);
            } else {
                // The current item is firstItem and the previous one is lastItem.
                interval = new Interval(item, prevItem);
                model.intervalsBuilder.intervals.add(intervalIdx + i, interval);
            }
        }
    }

    /**
     * Add null placeholders for the harmonic intervals of the current item.
     * 
     * @param intervalIdx the next index where an interval will be added.
     */
    private void createHarmonicIntervals(int intervalIdx) {
        for (int i = 0; i < model.voicesBuilder.voicesSize(); i++) {
            // Harmonic slots start empty; IntervalUPDATE fills them.
            model.intervalsBuilder.intervals.add(intervalIdx + i, null);
        }
    }

    /**
     * Rebuild all intervals and chords.
     */
    public void recreateIntervals() {
        model.intervalsBuilder.intervals = new ArrayList<>();
        model.chordsBuilder.chords = new ArrayList<>();

        for (int i = 0; i < model.ticksBuilder.ticksSize(); i++) {
            // Ticks are created in order, so every add lands at the end of the new list.
            create(i);
        }
    }
}
