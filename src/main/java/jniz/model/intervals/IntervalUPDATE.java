/*
 * Recomputes stored intervals for a range of ticks in place, using set, so the list must already
 * hold every slot. Each tick owns voices * voices * 2 slots. For each voice row, the first voices
 * slots pair that voice with every voice of the previous tick (melodic), and the next voices slots
 * pair it with every voice of the same tick (harmonic). A tick's items also feed the next tick's
 * melodic slots, so those are rebuilt as well, and chords are updated afterwards unless free style
 * is on.
 */
package jniz.model.intervals;

import jniz.controllers.song.SongController;
import jniz.model.JModel;
import jniz.model.ModelComponent;
import jniz.model.items.Item;

public class IntervalUPDATE extends ModelComponent {

    public IntervalUPDATE(JModel model) {
        super(model);
    }

    public void update(int firstTickIdx, int lastTickIdx) {
        // An end equal to ticksSize is treated as exclusive and clamped to the last tick; larger
        // values are not clamped.
        if (lastTickIdx == model.ticksBuilder.ticksSize()) {
            lastTickIdx = model.ticksBuilder.ticksSize() - 1;
        }
        for (int i = firstTickIdx; i <= lastTickIdx; i++) {
            update(model, i);
        }

        // Chord updates run in a second pass, after every interval slot in the range has been
        // rewritten.
        if (!SongController.freeStyle) {
            for (int i = firstTickIdx; i <= lastTickIdx; i++) {
                model.chordCRUD.get(i).update(model, i);
            }
        }
    }

    /*
     * Update the intervals of a tick and the melodic intervals of the next tick,
     * without adding or removing an item or voice.
     */
    private void update(JModel model, int tickIdx) {

        int nbrIntervalsByItem = model.voicesBuilder.voicesSize() * 2;
        int nbrIntervalsByTick = model.voicesBuilder.voicesSize() * nbrIntervalsByItem;
        // Example with 3 voices: each item has 6 slots and each tick 18, so tick 2 starts at 36
        // and its first harmonic block begins at 39.
        int melIntervalIdx = tickIdx * nbrIntervalsByTick;
        int chordIntervalIdx = melIntervalIdx + model.voicesBuilder.voicesSize();
        int firstItemIdx = tickIdx * model.voicesBuilder.voicesSize();

        updateHarmIntervals(firstItemIdx, chordIntervalIdx, tickIdx, nbrIntervalsByItem);

        if (tickIdx > 0) {
            updateMelIntervals(firstItemIdx, firstItemIdx - model.voicesBuilder.voicesSize(),
                    melIntervalIdx, tickIdx, nbrIntervalsByItem);
        }
        // The next tick's melodic slots compare its items with this tick's items, so they would be
        // stale if left alone.
        if (tickIdx < model.ticksBuilder.ticksSize() - 1) {
            melIntervalIdx = (tickIdx + 1) * nbrIntervalsByTick;
            updateMelIntervals(firstItemIdx + model.voicesBuilder.voicesSize(),
                    firstItemIdx,
                    melIntervalIdx, tickIdx + 1, nbrIntervalsByItem);
        }
    }

    private void updateMelIntervals(int firstItemIdx, int firstPrevItemIdx, int firstIntervalIdx, int tickIdx,
            int nbrIntervalsByItem) {

        for (int row = 0; row < model.voicesBuilder.voicesSize(); row++) {
            Item item = model.itemCRUD.itemREAD.get(firstItemIdx + row);

            for (int col = 0; col < model.voicesBuilder.voicesSize(); col++) {
                Interval interval;
                // row selects the current item's block of nbrIntervalsByItem slots, and col
                // selects the voice it is compared with. With 3 voices, tick 2, row 1 and col 2
                // give slot 36 + 6 + 2 = 44.
                int intervalIdx = firstIntervalIdx + row * nbrIntervalsByItem + col;

                // Create Mel interval.
                Item prevItem = model.itemCRUD.itemREAD.get(firstPrevItemIdx + col);
                if (item.kbNote != null && prevItem.kbNote != null) {
                    interval = new Interval(item, prevItem);
                    model.intervalsBuilder.intervals.set(intervalIdx, interval);
                } else {
                    model.intervalsBuilder.intervals.set(intervalIdx, null);
                }
            }
        }
    }

    private void updateHarmIntervals(int firstItemIdx, int firstIntervalIdx, int tickIdx, int nbrIntervalsByItem) {

        for (int row = 0; row < model.voicesBuilder.voicesSize(); row++) {
            Item item = model.itemCRUD.itemREAD.get(firstItemIdx + row);

            for (int col = 0; col < model.voicesBuilder.voicesSize(); col++) {
                Interval interval;
                int intervalIdx = firstIntervalIdx + row * nbrIntervalsByItem + col;

                Item prevItem = model.itemCRUD.itemREAD.get(firstItemIdx + col);
                // When row equals col the item would be paired with itself, so that diagonal slot
                // stays null. Pairs where either item lacks a kbNote are also stored as null.
                if (row != col && item.kbNote != null && prevItem.kbNote != null) {
                    interval = new Interval(item, prevItem);
                    model.intervalsBuilder.intervals.set(intervalIdx, interval);
                } else {
                    model.intervalsBuilder.intervals.set(intervalIdx, null);
                }
            }
        }
    }
}
