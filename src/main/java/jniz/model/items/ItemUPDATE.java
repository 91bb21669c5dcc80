/*
 * Changes the item at one tick and voice and reshapes the surrounding ticks to keep the rows
 * consistent. An item lasting several ticks is stored as the same object in consecutive slots of
 * its voice, and its first list index marks where it starts. updateTick picks a path by comparing
 * the new duration with the tick's duration; each path cuts back an item that began on an earlier
 * tick, updates the item, turns leftover continuation slots into fresh items, adjusts the tick
 * duration and ties, and returns a tick index the caller uses to refresh intervals.
 */
package jniz.model.items;

import java.util.ArrayList;

import jniz.controllers.ticks.TicksController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.accidents.AccidentDecorator;
import jniz.decorator.symbols.durations.DurationDecorator;
import jniz.decorator.symbols.durations.DurationsDecoratorsBuilder;
import jniz.decorator.symbols.durations.NoteDecorator;
import jniz.decorator.symbols.durations.NoteDotDecorator;
import jniz.decorator.symbols.durations.RestDotDecorator;
import jniz.decorator.symbols.tonalities.TonalityDecorator;
import jniz.model.JModel;
import jniz.model.ModelComponent;
import jniz.rules.RulesModel;
import jniz.ware.symbols.durations.Duration;

//                        ItemUPDATE

//             ITEM UPDATE INDEX

//      I.1     ROOT __ Update Tick
//      I.2     UPDATE __ Update Tick __ TonalityDecorator  ...
//      I.3     UPDATE __ Update Tick __ SamePrevious : Same Duration Update
//      I.4     UPDATE __ Update Tick __ PreviousSmaller : Smaller Duration Update
//      I.5     UPDATE __ Update Tick __ PreviousGreater : Greater Duration Update
//      I.6     UPDATE __ Update Tick Duration
//      I.7     UPDATE __ Reset Errors
//-----------------------------------------------------------------------------------------------------------------------------------------------------


public class ItemUPDATE extends ModelComponent {

    public ItemUPDATE(JModel model) {
        super(model);
    }

    //              I.1     ROOT __ Update Tick
    //-----------------------------------------------------------------------------------
    public int updateTick(
            TonalityDecorator tonality,
            DurationDecorator duration,
            AccidentDecorator accident,
            int tickIdx,
            int itemIdx,
            int voiceIdx,
            int tonRange,
            int range,
            boolean tie) {
        // True when this slot continues an item that started on an earlier tick; that item then
        // has to be shortened to its own start tick.
        boolean firstTickIdx_Larger = false;

        //  The item already starts on an earlier tick
        if (this.model.itemCRUD.itemREAD.indexOf(this.model.itemCRUD.itemREAD.get(itemIdx)) != itemIdx)
            firstTickIdx_Larger = true;

        // Equal durations keep the tick layout, a smaller non-dotted one goes to the smaller path,
        // and every other case, including smaller dotted durations, takes the greater path.
        if (((Duration) duration.absd).getFloatValue() == ((Duration) this.model.tickCRUD.get(tickIdx).duration.absd).getFloatValue()) {    //  Same Duration Tick Assign Verif
            return this.updateTickSameDuration(tonality, duration, accident, itemIdx, voiceIdx, tonRange, range, firstTickIdx_Larger, tie);
        }
        if (((Duration) duration.absd).getFloatValue() < ((Duration) this.model.tickCRUD.get(tickIdx).duration.absd).getFloatValue() && !(duration instanceof NoteDotDecorator) && !(duration instanceof RestDotDecorator))    //  Smaller Duration Assign Verif
            return this.updateTickSmallerDuration(tonality, duration, accident, tickIdx, itemIdx, voiceIdx, tonRange, range, firstTickIdx_Larger, tie);
        return this.updateTickGreaterDuration(tonality, duration, accident, tickIdx, itemIdx, voiceIdx, tonRange, range, firstTickIdx_Larger, tie);

    }


    //              I.2     UPDATE __ Update Tick __ TonalityDecorator  ...
    //-------------------------------------------------------------------------------------------

    private int updateTickSameDuration(
            TonalityDecorator tonality,
            DurationDecorator duration,
            AccidentDecorator accident,
            int itemIdx,
            int voiceIdx,
            int tonRange,
            int range,
            boolean firstTickIdx_Larger,
            boolean tie) {
        // Cutting the earlier item also replaces this slot with a fresh item, so the update below
        // edits the new object rather than the shared one.
        if (firstTickIdx_Larger)
            this.updatePreviousItem(this.model.itemCRUD.itemREAD.indexOf(this.model.itemCRUD.itemREAD.get(itemIdx)) / this.model.voicesBuilder.voicesSize(),
                    itemIdx / VoicesController.voicesSize(),
                    this.model.itemCRUD.itemREAD.indexOf(this.model.itemCRUD.itemREAD.get(itemIdx)),
                    itemIdx,
                    voiceIdx);
        this.model.itemCRUD.itemREAD.get(itemIdx).update(this.model, tonality, duration, accident, tonRange, range, tie);
        this.updateTickSmallerDuration(itemIdx / VoicesController.voicesSize(), duration, voiceIdx);
        // Later slots still holding this item are reset, so it now covers only this tick; the tick
        // index is returned.
        this.replaceItemByRest(itemIdx / VoicesController.voicesSize(), this.model.itemCRUD.itemREAD.get(itemIdx), voiceIdx);

        this.model.itemsBuilder.updateTies(this.model.itemCRUD.itemREAD.get(itemIdx), tie);
        return itemIdx / VoicesController.voicesSize();
    }

    /**
     * Gives the earlier item the duration of its own start tick, one entry back in
     * DurationsDecoratorsBuilder.durations for notes, then frees every later slot that still held
     * it.
     */
    private void updatePreviousItem(int firstTickIdx, int lastTickIdx, int firstItemIdx, int lastItemIdx, int voiceIdx) {
        DurationDecorator newDuration = this.model.tickCRUD.get(firstTickIdx).duration;
        if (this.model.itemCRUD.itemREAD.get(firstItemIdx).duration instanceof NoteDecorator)
            newDuration = DurationsDecoratorsBuilder.durations.get(DurationsDecoratorsBuilder.durations.indexOf(newDuration) - 1);
        this.model.itemCRUD.itemREAD.get(firstItemIdx).update(newDuration);
        this.replaceItemByRest(firstTickIdx, this.model.itemCRUD.itemREAD.get(firstItemIdx), voiceIdx);
    }

    /**
     * Walks forward from the tick after tickIdx while the voice slot holds the very same object
     * (identity, not equality), storing a new item built from that tick's tonality and duration
     * with a null accident; it stops at the first different object or after the last tick.
     */
    private void replaceItemByRest(int tickIdx, Item item, int voiceIdx) {
        int i = tickIdx + 1;
        while (i < this.model.ticksBuilder.ticksSize() && this.model.itemCRUD.itemREAD.get(i * this.model.voicesBuilder.voicesSize() + voiceIdx) == item) {
            this.model.itemsBuilder.items.set(i * this.model.voicesBuilder.voicesSize() + voiceIdx, this.model.itemCRUD.itemCREATE.create(this.model.tonalitiesBuilder.tonalities.get(i), this.model.tickCRUD.get(i).duration, null, -1, -1, false, voiceIdx));
            i++;
        }
    }


    private int updateTickSmallerDuration(
            TonalityDecorator tonality,
            DurationDecorator newDuration,
            AccidentDecorator accident,
            int tickIdx,
            int itemIdx,
            int voiceIdx,
            int tonRange,
            int range,
            boolean firstTickIdx_Larger,
            boolean tie) {
        if (firstTickIdx_Larger)
            this.updatePreviousItem(this.model.itemCRUD.itemREAD.indexOf(this.model.itemCRUD.itemREAD.get(itemIdx)) / this.model.voicesBuilder.voicesSize(),
                    itemIdx / VoicesController.voicesSize(),
                    this.model.itemCRUD.itemREAD.indexOf(this.model.itemCRUD.itemREAD.get(itemIdx)),
                    itemIdx,
                    voiceIdx);
        // The tick's duration is read before it is overwritten, since insertNewTicks receives both
        // the old and the new duration.
        DurationDecorator oldDuration = this.model.tickCRUD.get(tickIdx).duration;
        this.model.itemCRUD.itemREAD.get(itemIdx).update(this.model, tonality, newDuration, accident, tonRange, range, tie);
        this.updateTickSmallerDuration(tickIdx, newDuration, voiceIdx);
        // For notes the duration handed to insertNewTicks is the next entry in
        // DurationsDecoratorsBuilder.durations; the item already holds the unmodified one.
        if (newDuration instanceof NoteDecorator)
            newDuration = DurationsDecoratorsBuilder.durations.get(DurationsDecoratorsBuilder.durations.indexOf(newDuration) + 1);
        this.replaceItemByRest(tickIdx, this.model.itemCRUD.itemREAD.get(itemIdx), voiceIdx);

        this.model.itemsBuilder.updateTies(this.model.itemCRUD.itemREAD.get(itemIdx), tie);
        // The value from insertNewTicks is what update uses as the last tick for the interval
        // refresh.
        return this.model.itemCRUD.itemCREATE.insertNewTicks(tonality, oldDuration, newDuration, tickIdx, voiceIdx, range);
    }


    private int updateTickGreaterDuration(
            TonalityDecorator tonality,
            DurationDecorator duration,
            AccidentDecorator accident,
            int tickIdx,
            int itemIdx,
            int voiceIdx,
            int tonRange,
            int range,
            boolean firstTickIdx_Larger,
            boolean tie) {
        // Refused with -1 when the duration does not fit the measure from this tick; freeSpace
        // gives the last tick the item will cover, and a negative result returns before anything
        // changes.
        if (!this.model.ticksBuilder.isInMeasure(tickIdx, duration))
            return -1;
        int lastTickIdx = this.model.itemsBuilder.freeSpace(tickIdx, voiceIdx, (Duration) duration.absd);
        if (lastTickIdx < 0)
            return lastTickIdx;

        if (firstTickIdx_Larger)
            this.updatePreviousItem(this.model.itemCRUD.itemREAD.indexOf(this.model.itemCRUD.itemREAD.get(itemIdx)) / this.model.voicesBuilder.voicesSize(),
                    itemIdx / VoicesController.voicesSize(),
                    this.model.itemCRUD.itemREAD.indexOf(this.model.itemCRUD.itemREAD.get(itemIdx)),
                    itemIdx,
                    voiceIdx);
        this.model.itemCRUD.itemREAD.get(itemIdx).update(this.model, tonality, duration, accident, tonRange, range, tie);

        // Slots from the tick after the start through lastTickIdx get the same object, so the item
        // spans them.
        for (int i = tickIdx + 1; i <= lastTickIdx; i++)
            this.model.itemsBuilder.items.set(i * this.model.voicesBuilder.voicesSize() + voiceIdx, this.model.itemCRUD.itemREAD.get(itemIdx));
        this.replaceItemByRest(lastTickIdx, this.model.itemCRUD.itemREAD.get(itemIdx), voiceIdx);

        // Ticks now fully covered by continuing items are removed and the returned tick shifts
        // down by that count; e.g. start 4, lastTickIdx 6 and two ticks removed gives 4.
        int ticksRemoved = this.model.itemCRUD.itemDELETE.removeTicksZombies(tickIdx + 1);
        // The tick duration is set after zombie removal, so it is computed on the final tick list.
        this.updateTickSmallerDuration(tickIdx, duration, voiceIdx);
        this.model.itemsBuilder.updateTies(this.model.itemCRUD.itemREAD.get(itemIdx), tie);
        return lastTickIdx - ticksRemoved;
    }


    //              I.6     UPDATE __ Update Tick Duration
    //------------------------------------------------------------------------------------

    private void updateTickSmallerDuration(int tickIdx, DurationDecorator newDuration, int voiceIdx) {
        // A duration no longer than the tick's, or any duration on the final tick, is set
        // directly; otherwise TicksController.computeTickDuration decides, and a null result
        // leaves the tick unchanged.
        if (((Duration) newDuration.absd).getFloatValue() <= ((Duration) TicksController.get(tickIdx).duration.absd).getFloatValue() || tickIdx == TicksController.ticksSize() - 1) {
            this.model.tickCRUD.update(tickIdx, newDuration);
        } else {
            DurationDecorator duration = TicksController.computeTickDuration(tickIdx);
            if (duration != null)
                this.model.tickCRUD.update(tickIdx, duration);
        }
    }


    //              I.7     UPDATE __ Reset Errors
    //-----------------------------------------------------------------------------------

    public void resetErrors2(RulesModel rulesModel) {
        // Items from firstItemIdx up to but not including lastFirstItemIdx get new empty error
        // lists; an item spanning several slots is reset once per slot.
        for (int i = rulesModel.firstItemIdx; i < rulesModel.lastFirstItemIdx; i++) {
            rulesModel.model.itemsBuilder.items.get(i).errors = new ArrayList<>();
            rulesModel.model.itemsBuilder.items.get(i).errorsConfirmed = new ArrayList<>();
        }
    }
}
