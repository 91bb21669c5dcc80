/*
 * Holds a song as builders, which own the lists, and CRUD helpers, which act on them; each is
 * built with a back-reference to this model so they can reach one another. update recomputes
 * intervals over every tick and, unless free style is on, chords too. cloneFrom rebuilds this
 * model from a tick range of another model. It copies the voices and time signatures, then the
 * ticks, tonalities and items in that range, then builds chords and interval slots and runs the
 * interval update.
 */
package jniz.model;

import jniz.controllers.song.SongController;
import jniz.model.chords.Chord;
import jniz.model.chords.ChordCRUD;
import jniz.model.chords.ChordsBuilder;
import jniz.model.intervals.IntervalCREATE;
import jniz.model.intervals.IntervalDELETE;
import jniz.model.intervals.IntervalREAD;
import jniz.model.intervals.IntervalUPDATE;
import jniz.model.intervals.IntervalsBuilder;
import jniz.model.items.ItemCRUD;
import jniz.model.items.ItemsBuilder;
import jniz.model.ticks.TickCRUD;
import jniz.model.ticks.TicksBuilder;
import jniz.model.timeSignatures.TimeSignatureCRUD;
import jniz.model.timeSignatures.TimeSignaturesBuilder;
import jniz.model.tonalities.TonalitiesBuilder;
import jniz.model.tonalities.TonalityCRUD;
import jniz.model.voices.VoiceCRUD;
import jniz.model.voices.VoicesBuilder;

public class JModel {

    public VoicesBuilder      voicesBuilder;
    public VoiceCRUD          voiceCRUD;
    public TonalitiesBuilder  tonalitiesBuilder;
    public TonalityCRUD       tonalityCRUD;
    public TimeSignaturesBuilder timeSignaturesBuilder;
    public TimeSignatureCRUD     timeSignatureCRUD;
    
    public TicksBuilder       ticksBuilder;
    public TickCRUD           tickCRUD;
    public ItemsBuilder       itemsBuilder;
    public ItemCRUD           itemCRUD;
    public IntervalsBuilder   intervalsBuilder;
    public IntervalREAD       intervalREAD;
    public IntervalCREATE     intervalCREATE;
    public IntervalUPDATE     intervalUPDATE; 
    public IntervalDELETE     intervalDELETE;
    public ChordsBuilder      chordsBuilder;
    public ChordCRUD          chordCRUD;
    
    public JModel() {
        voicesBuilder = new VoicesBuilder(this);
        voiceCRUD = new VoiceCRUD(this);
        tonalitiesBuilder = new TonalitiesBuilder(this);
        tonalityCRUD = new TonalityCRUD(this);
        timeSignaturesBuilder = new TimeSignaturesBuilder(this);
        timeSignatureCRUD = new TimeSignatureCRUD(this);
        ticksBuilder = new TicksBuilder(this);
        tickCRUD = new TickCRUD(this);
        itemsBuilder = new ItemsBuilder(this);
        itemCRUD = new ItemCRUD(this);
        intervalsBuilder = new IntervalsBuilder(this);
        intervalREAD = new IntervalREAD(this);
        intervalCREATE = new IntervalCREATE(this);
        intervalUPDATE = new IntervalUPDATE(this);
        intervalDELETE = new IntervalDELETE(this);
        chordsBuilder = new ChordsBuilder(this);
        chordCRUD = new ChordCRUD(this);
    }
    
    public void update() {
        // The last index is ticksSize()-1, so the range covers every tick inclusively; with no
        // ticks, -1 is passed.
        intervalUPDATE.update(0, ticksBuilder.ticksSize()-1);
        if (!SongController.freeStyle) {
            chordCRUD.update(0, ticksBuilder.ticksSize()-1);
        }
    }
    
    /**
     * Scratch index used by cloneFrom's item loop; it keeps its last value after the clone.
     */
    public int               firstItemIdx;
    
    /**
     * firstTickIdx is inclusive and lastTickIdx exclusive. The CRUD helpers are not recreated;
     * ChordCRUD, for one, reaches its list through this model's builder field, so replacing a
     * builder redirects it to the new list.
     */
    public void cloneFrom(JModel sourceModel, int firstTickIdx, int lastTickIdx) {
        voicesBuilder = new VoicesBuilder(this);
        for (int v=0; v<sourceModel.voicesBuilder.voicesSize(); v++) {
            voicesBuilder.voices.add(sourceModel.voiceCRUD.get(v));
        }
        timeSignaturesBuilder = new TimeSignaturesBuilder(this);
        for (int t=0; t<sourceModel.timeSignaturesBuilder.timeSignaturesSize(); t++) {
            timeSignaturesBuilder.timeSignatures.add(sourceModel.timeSignatureCRUD.get(t));
        }
        ticksBuilder = new TicksBuilder(this);
        for (int k=firstTickIdx; k<lastTickIdx; k++) {
            tickCRUD.cloneFrom(sourceModel.tickCRUD.get(k));
        }
        tonalitiesBuilder = new TonalitiesBuilder(this);
        for (int k=firstTickIdx; k<lastTickIdx; k++) {
            tonalitiesBuilder.tonalities.add(sourceModel.tonalityCRUD.get(k));
        }
        itemsBuilder = new ItemsBuilder(this);
        // Items are laid out tick by tick, voicesSize() per tick, so a tick's items start at
        // tick*voices. For example, with 3 voices and ticks 2 to 5, the items copied are 6 through
        // 14.
        int firstIdx = firstTickIdx*sourceModel.voicesBuilder.voicesSize();
        int lastIdx = lastTickIdx*sourceModel.voicesBuilder.voicesSize();
        for (int t=firstIdx; t<lastIdx; t++) {
            firstItemIdx = firstIdx;
            // Scans from the start of the range for the first item equal to item t. The scan stops
            // at t at the latest, since an item equals itself.
            while (!sourceModel.itemCRUD.itemREAD.get(t).equals(sourceModel.itemCRUD.itemREAD.get(firstItemIdx)))
                firstItemIdx++;
            // The first occurrence is cloned. A later equal item reuses the copy already added at
            // offset firstItemIdx-firstIdx, so items shared by several slots stay shared in the
            // copy. For example, if item 7 equals item 6, new item 0 is appended again.
            if (t == firstItemIdx)
                itemCRUD.itemCREATE.cloneFrom(sourceModel.itemCRUD.itemREAD.get(t));
            else
                itemCRUD.itemCREATE.addLast(itemCRUD.itemREAD.get(firstItemIdx - firstIdx));
        }
        chordsBuilder = new ChordsBuilder(this);
        for (int t=firstTickIdx; t<lastTickIdx; t++) {
            // One chord per tick in the range, each computed as soon as it is built, which is why
            // ticks and items are filled first.
            chordsBuilder.chords.add(new Chord(this, t));
        }
        intervalsBuilder = new IntervalsBuilder(this);
        // Reserves 2*voices*voices null slots per tick up to lastTickIdx; with 3 voices and
        // lastTickIdx 5 that gives 5*2*3*3 = 90. The interval update that follows runs over the
        // copied ticks.
        int intervalsLastIdx = lastTickIdx*2*sourceModel.voicesBuilder.voicesSize()*sourceModel.voicesBuilder.voicesSize();
        for (int t=0; t<intervalsLastIdx; t++) {
            intervalsBuilder.intervals.add(null);
        }
        intervalUPDATE.update(0, ticksBuilder.ticksSize()-1);
    }

}
