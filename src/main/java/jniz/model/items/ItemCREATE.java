/*
 * Creates items and inserts ticks into the model's flat item list, where the item of voice v at
 * tick t sits at index v + t × voice count. A new tick is first filled with rest items for every
 * voice, then the requested voice is updated to hold a note. insertNewTicks fills a shortened
 * duration with a run of new rest ticks, each placed by insertTick right after the previous one.
 * Every tick insertion also creates the tick, its tonality and its interval entry.
 */
package jniz.model.items;

import jniz.Jniz;
import jniz.controllers.items.ItemsController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.accidents.AccidentDecorator;
import jniz.decorator.symbols.durations.DurationDecorator;
import jniz.decorator.symbols.durations.DurationsDecoratorsBuilder;
import jniz.decorator.symbols.durations.NoteDecorator;
import jniz.decorator.symbols.tonalities.TonalityDecorator;
import jniz.model.JModel;
import jniz.model.ModelComponent;
import jniz.ware.symbols.durations.Duration;

/**
 * Shares the JModel passed to the superclass constructor with the other model components.
 */
public class ItemCREATE extends ModelComponent {

    public ItemCREATE(JModel model) {
        super(model);
    }

    /**
     * tonalityNote is passed to Item as its degree; -1 builds a rest without a keyboard note.
     */
    public Item create(
            TonalityDecorator tonality,
            DurationDecorator duration,
            AccidentDecorator accident,
            int tonalityNote,
            int range,
            boolean updatingEntireItem,
            int voice) {

        return new Item(
                model,
                tonality,
                duration,
                accident,
                tonalityNote,
                range,
                updatingEntireItem,
                voice);
    }

    /**
     * Appends one tick at the end of the song and returns its index, or -1 when the duration does
     * not fit the measure at tickIdx. tickIdx is only used for that check; the tick is always
     * appended.
     */
    public int createTick(
            TonalityDecorator tonality,
            DurationDecorator duration,
            AccidentDecorator accident,
            int tickIdx,
            int voice,
            int range,
            boolean updateItemEntire,
            boolean isCue) {

        // check if tick can be inserted
        if(!model.ticksBuilder.isInMeasure(tickIdx, duration))
            return -1;

        // Registers the tonality for the new last tick and continues with the decorator returned
        // by tonalityCRUD.
        tonality = model.tonalityCRUD.create(
                model.tonalitiesBuilder.tonalitiesSize(),
                tonality);

        DurationDecorator restDuration = duration;

        // replace with a rest duration
        if(duration instanceof NoteDecorator) {
            // Each voice first gets the rest counterpart of a note duration: the element after it
            // in DurationsDecoratorsBuilder.durations.
            restDuration = DurationsDecoratorsBuilder.durations
                    .get(DurationsDecoratorsBuilder.durations
                            .indexOf(duration) + 1);
        }

        // create tick
        createTickWithRestItems(
                model.ticksBuilder.ticksSize(),
                model.itemsBuilder.items.size(),
                tonality,
                restDuration,
                range);

        // update it
        int idx = model.itemsBuilder.items.size()
                - model.voicesBuilder.voices.size()
                + voice;
        // idx is the requested voice's item in the new last tick; e.g. 3 ticks of 4 voices give 12
        // items, and voice 2 is at 12 - 4 + 2 = 10. Only a note duration replaces that rest,
        // through the checked update, so a rejected accident leaves the rest in place.
        if(duration instanceof NoteDecorator) {
            model.itemCRUD.itemREAD
                    .get(idx)
                    .update(
                            model,
                            tonality,
                            duration,
                            accident,
                            ItemsController
                                    .tonRange(
                                            tonality,
                                            voice,
                                            range),
                            range,
                            updateItemEntire);
            // Cue creation skips playback.
            if(!isCue)
                Jniz.playerBuilder.playNote(model.itemCRUD.itemREAD
                        .get(idx));
        }

        // The new tick is the last one.
        return model.ticksBuilder.ticksSize() - 1;
    }

    // create tick with rest items
    private void createTickWithRestItems(
            int tickIdx,
            int idxItem,
            TonalityDecorator tonality,
            DurationDecorator restDuration,
            int range) {

        // All voices receive an identical rest item, added at idxItem.
        for(int i=0; i < model.voicesBuilder.voicesSize(); i++) {
            model.itemsBuilder.items.add(
                    idxItem,
                    create(
                        tonality,
                        restDuration,
                        null,
                        -1,
                        range,
                        false,
                        i));
        }

        // The tick is created only after its items are in the list.
        model.tickCRUD.create(tickIdx, restDuration);
    }

    /**
     * Fills the time of durationToUpdate, of which newRestDuration already occupies the first
     * part, by inserting rest ticks after tickIdx, one for each further piece. Returns the index
     * of the last inserted tick, or -1 when no sequence of durations fits.
     */
    public int insertNewTicks(
            TonalityDecorator tonality,
            DurationDecorator durationToUpdate,
            DurationDecorator newRestDuration,
            int tickIdx,
            int voice,
            int range) {

        // Starts at the value of the piece already in place; e.g. for a target of 1.0 and a first
        // rest of 0.5, one more 0.5 piece brings the sum to 1.0 and ends the loop.
        float durationSum = ((Duration) newRestDuration.absd).getFloatValue();

        // Sums are compared as floats, so the loop ends as soon as the total reaches or passes the
        // target.
        while(durationSum < ((Duration) durationToUpdate.absd).getFloatValue()) {

            // add the new duration if it can be done
            // without reaching the next duration to be replaced
            if((durationSum + ((Duration) newRestDuration.absd).getFloatValue())
                    <= ((Duration) durationToUpdate.absd).getFloatValue()) {

                // Each new tick goes right after the one inserted before it.
                tickIdx++;

                insertTick(
                        tonality,
                        durationToUpdate,
                        newRestDuration,
                        tickIdx,
                        voice,
                        range);

                durationSum += ((Duration) newRestDuration.absd).getFloatValue();

                // next and previous are indexes into DurationsDecoratorsBuilder.durations; a
                // negative index means there is none, and the method gives up with -1 even after a
                // piece has been inserted.
                if(newRestDuration.next < 0)
                    return -1;

                newRestDuration = DurationsDecoratorsBuilder.durations
                        .get(newRestDuration.next);

            // otherwise try the previous duration
            } else {

                // When the current piece would overshoot, it moves one step along previous and
                // inserts that piece if it still fits.
                if(newRestDuration.previous < 0)
                    return -1;

                // If even that piece overshoots the target, no further piece is tried.
                if(durationSum + ((Duration) DurationsDecoratorsBuilder.durations
                        .get(newRestDuration.previous).absd).getFloatValue()
                        > ((Duration) durationToUpdate.absd).getFloatValue())
                    return -1;

                newRestDuration = DurationsDecoratorsBuilder.durations
                                .get(newRestDuration
                                        .previous);

                tickIdx++;

                insertTick(
                        tonality,
                        durationToUpdate,
                        newRestDuration,
                        tickIdx,
                        voice,
                        range);

                durationSum += ((Duration) newRestDuration.absd).getFloatValue();
            }
        }

        // Ticks already inserted stay in place on the -1 returns; only this path returns the
        // position reached.
        return tickIdx;
    }

    /**
     * Inserts a tick at tickIdx whose only new item is a rest in the given voice; the other voices
     * reuse the items of tick tickIdx - 1, so tickIdx must be at least 1.
     */
    public void insertTick(
            TonalityDecorator tonality,
            DurationDecorator durationToUpdate,
            DurationDecorator newDuration,
            int tickIdx,
            int voice,
            int range) {

        // insert the new tick
        model.tickCRUD.create(tickIdx, newDuration);
        // The tick and its tonality are created before the items at the same tick index.
        model.tonalityCRUD.create(tickIdx, tonality);

        // Positions in tick tickIdx follow the previous tick's, so the previous items stay where
        // they were; with 4 voices and tickIdx 3, voice 0 at index 12 takes the item at index 8.
        for(int i=0; i < model.voicesBuilder.voicesSize(); i++) {
            if(i == voice) {
                model.itemsBuilder.items.add(
                        i + tickIdx * VoicesController.voicesSize(),
                        create(tonality,
                                newDuration,
                                null,
                                -1,
                                range,
                                false,
                                i));
            } else {
                // The same Item object is added again, so it appears in both ticks and a change
                // through one position shows at the other.
                model.itemsBuilder.items.add(
                        i + tickIdx * VoicesController.voicesSize(),
                        model.itemCRUD.itemREAD
                                .get(i + (tickIdx-1)
                                        * VoicesController.voicesSize()));
            }
        }

        // The interval entry is created after all of the tick's items are in place.
        model.intervalCREATE.create(tickIdx);
    }


    /**
     * Inserts at idx, moving the item already there and all later items one position right.
     */
    public void add(int idx, Item item) {
        model.itemsBuilder.items.add(idx, item);
    }

    public void addLast(Item item) {
        model.itemsBuilder.items.add(item);
    }

    /**
     * Appends a copy, so later changes to the source item do not reach it; the copy's error lists
     * start empty.
     */
    public void cloneFrom(Item item) {
        model.itemsBuilder.items.add(item.clone());
    }

}
