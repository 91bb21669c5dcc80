/*
 * Models one note or rest sounding in a single voice at a single tick, and keeps its tonality,
 * degree, keyboard note, duration, accident, ties, non-harmonic tone and rule errors consistent
 * with one another. The main update only applies a change when checkAccident accepts the requested
 * accident, and that check reads the item's current accident, accidentDiff, nonHarmonicTone and
 * tonRange before they are overwritten. The derived keyboard note and range are recomputed from
 * tonRange whenever the tonality or degree changes. Items live in a flat list in which each tick
 * holds one item per voice, which is how voice() recovers the voice.
 */
package jniz.model.items;

import java.util.ArrayList;

import jniz.controllers.items.ItemsController;
import jniz.controllers.song.SongController;
import jniz.decorator.AbstractDecorator;
import jniz.decorator.symbols.accidents.AccidentDecorator;
import jniz.decorator.symbols.accidents.AccidentsDecoratorsBuilder;
import jniz.decorator.symbols.durations.DurationDecorator;
import jniz.decorator.symbols.durations.DurationsDecoratorsBuilder;
import jniz.decorator.symbols.durations.NoteDecorator;
import jniz.decorator.symbols.durations.RestDecorator;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicToneDecorator;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicTonesDecoratorsBuilder;
import jniz.decorator.symbols.tonalities.TonalityDecorator;
import jniz.model.JModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.io.BooleanIO;
import jniz.tools.io.IntegerIO;
import jniz.ware.keyboard.notes.KbNote;
import jniz.ware.keyboard.notes.KbNotesBuilder;
import jniz.ware.symbols.tonalities.Tonality;
import jniz.ware.symbols.tonalities.WareTonalitiesBuilder;

/**
 * A clone copies every field except the error lists, which start empty.
 */
public class Item implements AbstractDecorator, Cloneable {

    public TonalityDecorator tonality;
    /**
     * Position of tonality.absd in WareTonalitiesBuilder.tonalities, refreshed whenever tonality
     * changes; it is used to index per-tonality lists such as kbNote.ranges, chords and accidents.
     */
    public int tonalityIdx;

    public DurationDecorator duration;
    public AccidentDecorator accident;

    /**
     * Extra alteration accepted by checkAccident on top of the accident: -1, 0 or +1.
     */
    public int accidentDiff;
    /**
     * Set from kbNote.ranges at tonalityIdx or from ItemsController.range.
     */
    public int range;
    /**
     * Index of the degree in the tonality's notes list; a negative value (-1) marks an item with
     * no pitch, whose kbNote is null.
     */
    public int tonRange;
    public KbNote kbNote;

    public boolean prevTie;
    public boolean nextTie;
    public boolean rest;
    /**
     * False after pitch changes through update, clean or copyFrom; true after updateSimulation or
     * an explicit non-harmonic tone.
     */
    public boolean confirmed;

    public NonHarmonicToneDecorator nonHarmonicTone;

    public ArrayList<RuleError> errors;
    /**
     * Parallel to errors when filled by the loading constructor, but out-of-range error indexes
     * are dropped there while every flag is kept, so the two lists can differ in length.
     */
    public ArrayList<Boolean> errorsConfirmed;

    /**
     * The voice argument is not stored; the item's voice comes only from its place in the items
     * list.
     */
    public Item (
            JModel model,
            TonalityDecorator tonality,
            DurationDecorator duration,
            AccidentDecorator accident,
            int tonalityRange,
            int range,
            boolean updatingEntireItem,
            int voice) {

        // At this point nonHarmonicTone is still null, so checkAccident skips the passing-tone
        // case and update clears confirmed. When checkAccident rejects the accident, nothing is
        // assigned and the fields keep their Java defaults.
        update(
                model, tonality, duration, accident, tonalityRange, range,
                updatingEntireItem);

        // Created after update, which does not touch the error lists.
        this.errors = new ArrayList<>();
        this.errorsConfirmed = new ArrayList<>();
    }

    /**
     * Applies tonality, duration, accident, degree and range together, but only when checkAccident
     * returns true; otherwise the item is left unchanged.
     */
    public void update(
            JModel model,
            TonalityDecorator tonality,
            DurationDecorator duration,
            AccidentDecorator accident,
            int tonalityRange,
            int range,
            boolean updatingEntireItem) {

        // update
        if(this.checkAccident(tonality, accident, tonalityRange)) {
            // checkAccident has already set accidentDiff for the accepted accident.
            this.tonality = tonality;
            this.tonalityIdx = WareTonalitiesBuilder.tonalities.indexOf((Tonality) tonality.absd);

            this.duration = duration;
            this.accident = accident;

            if(this.nonHarmonicTone !=
                    NonHarmonicTonesDecoratorsBuilder.passingDecorator
                    || this.tonRange != tonalityRange) {
                // A passing tone survives only when the degree stays the same; any other tone or a
                // moved degree loses its marking and must be confirmed again.
                this.nonHarmonicTone = null;
                this.confirmed = false;
            }

            this.tonRange = tonalityRange;
            this.range = range;

            this.kbNote = null;
            if(this.tonRange >= 0) {

                // In free style, pitch comes from the degree in the first tonality, shifted by
                // accident.diff positions along the keyboard list; e.g. with diff 1, the note one
                // place after the looked-up note in KbNotesBuilder.notes.
                if(SongController.freeStyle) {
                    this.kbNote = ((Tonality) WareTonalitiesBuilder.tonalities
                            .get(0)).notes
                            .get(this.tonRange);

                    // Relies on accident being non-null whenever tonRange is non-negative.
                    this.kbNote = KbNotesBuilder.notes
                            .get(KbNotesBuilder.notes
                                    .indexOf(this.kbNote)
                                    + this.accident.diff);
                }
                else
                    this.kbNote = ((Tonality) tonality.absd).notes
                            .get(this.tonRange);
            }

            // update rest duration
            this.rest = false;
            // The rest flag follows only the duration's class, whatever the pitch.
            if(this.duration instanceof RestDecorator)
                this.rest = true;
        }
    }

    /**
     * Sets the item from a played keyboard note: the accident is cleared, the item counts as
     * confirmed, and duration and rest are left as they were.
     */
    public void updateSimulation(
            JModel model,
            KbNote kbNote,
            TonalityDecorator tonality,
            boolean prevTie,
            boolean nextTie) {

        this.tonality = tonality;
        this.tonalityIdx = WareTonalitiesBuilder.tonalities.indexOf((Tonality) tonality.absd);

        this.accident = AccidentsDecoratorsBuilder.noAccidentDecorator;
        this.nonHarmonicTone = null;
        this.confirmed = true;
        this.accidentDiff = 0;

        if(kbNote != null) {
            // Replaces the argument with the matching element of KbNotesBuilder.notes, so kbNote
            // is always the builder's own instance.
            this.kbNote = KbNotesBuilder.notes
                    .get(KbNotesBuilder.notes
                            .indexOf(kbNote));

            // Gets -1 when the note is not a degree of this tonality.
            this.tonRange = ((Tonality) tonality.absd).notes
                    .indexOf(this.kbNote);

            // The voice is the item's position in the read list modulo the voice count, as in
            // voice().
            this.range = ItemsController
                    .range(tonality,
                    model.itemCRUD.itemREAD.indexOf(this)
                            % model.voicesBuilder.voicesSize(),
                    this.tonRange);

            // Ties are only taken when a note is given; with a null note the old ties stay.
            this.prevTie = prevTie;
            this.nextTie = nextTie;
        }
    }

    /**
     * Marking a non-harmonic tone drops any accident and confirms the item.
     */
    public void update(NonHarmonicToneDecorator nht) {
        this.nonHarmonicTone = nht;

        this.accident = AccidentsDecoratorsBuilder.noAccidentDecorator;
        this.accidentDiff = 0;

        this.confirmed = true;
    }

    /**
     * Decides whether newAccident may be written on the given degree and, as a side effect, sets
     * accidentDiff to the alteration it implies; fields change only on the true paths. Checks run
     * in order: free style, no degree, no accident, then the passing-tone step, then the
     * minor-mode alterations.
     */
    private boolean checkAccident(TonalityDecorator tonality,
                                  AccidentDecorator newAccident,
                                  int tonalityRange) {
        // any notation in free style is perforce ok
        if(SongController.freeStyle
                || tonalityRange < 0
                || newAccident == AccidentsDecoratorsBuilder.noAccidentDecorator) {
            // A rest has tonalityRange -1, so rests created with a null accident are accepted here
            // before any accident field is read.
            accidentDiff = 0;
            return true;
        }

        // check accidentDiff when passing
        if(nonHarmonicTone
                == NonHarmonicTonesDecoratorsBuilder.passingDecorator
                && tonRange == tonalityRange) {
            // For a passing tone on the same degree, the new accident may move the current
            // effective alteration (accident.diff + accidentDiff) by exactly one step. E.g.
            // current diff 0, accidentDiff 0, new diff -1: 0 + 0 - (-1) = 1, so the step down is
            // stored as -1.
            if(accident.diff + accidentDiff - newAccident.diff == 1) {
                accidentDiff = -1;
                return true;
            }
            // E.g. current diff 0, accidentDiff 0, new diff 1: 1 - 0 - 0 = 1, so accidentDiff
            // becomes 1. Any other distance falls through to the minor-mode checks.
            if(newAccident.diff - accident.diff - accidentDiff == 1) {
                accidentDiff = 1;
                return true;
            }
        }

        // check the allowed alterations in minor tonalities
        KbNote kbNoteToTest = ((Tonality) tonality.absd)
                .notes
                .get(tonalityRange);
        int tonalityIdxToTest = WareTonalitiesBuilder.tonalities
                .indexOf((Tonality) tonality.absd);
        // Minor-mode checks only run when the degree has a keyboard note and the tonality is found
        // in the builder list.
        if(kbNoteToTest != null
                && tonalityIdxToTest >= 0
                && tonality.mode.equals("minor")) {
            // 5
            if(kbNoteToTest.chords
                    .get(tonalityIdxToTest) == 5) {
                // When the note's chords entry for this tonality is 5, the accepted accident is
                // exactly one step above the note's own accidents entry (1→double sharp, 0→sharp,
                // -1→natural, -2→flat), and accidentDiff is +1.
                if(kbNoteToTest.accidents
                        .get(tonalityIdxToTest) == 1
                        && newAccident == AccidentsDecoratorsBuilder.doubleSharpDecorator) {
                    accidentDiff = 1;
                    return true;
                }
                else if(kbNoteToTest.accidents
                        .get(tonalityIdxToTest) == 0
                        && newAccident == AccidentsDecoratorsBuilder.sharpDecorator) {
                    accidentDiff = 1;
                    return true;
                }
                else if(kbNoteToTest.accidents
                        .get(tonalityIdxToTest) == -1
                        && newAccident == AccidentsDecoratorsBuilder.naturalDecorator) {
                    accidentDiff = 1;
                    return true;
                }
                else if(kbNoteToTest.accidents
                        .get(tonalityIdxToTest) == -2
                        && newAccident == AccidentsDecoratorsBuilder.flatDecorator) {
                    accidentDiff = 1;
                    return true;
                }
            }

            // 6
            if(kbNoteToTest.chords
                    .get(tonalityIdxToTest) == 6){
                // When the chords entry is 6, the accepted accident is one step below the note's
                // accidents entry (2→sharp, 1→natural, 0→flat, -1→double flat), and accidentDiff
                // is -1.
                if(kbNoteToTest.accidents
                        .get(tonalityIdxToTest) == 2
                        && newAccident == AccidentsDecoratorsBuilder.sharpDecorator) {
                    accidentDiff = -1;
                    return true;
                }
                else if(kbNoteToTest.accidents
                        .get(tonalityIdxToTest) == 1
                        && newAccident == AccidentsDecoratorsBuilder.naturalDecorator) {
                    accidentDiff = -1;
                    return true;
                }
                else if(kbNoteToTest.accidents
                        .get(tonalityIdxToTest) == 0
                        && newAccident == AccidentsDecoratorsBuilder.flatDecorator) {
                    accidentDiff = -1;
                    return true;
                }
                else if(kbNoteToTest.accidents
                        .get(tonalityIdxToTest) == -1
                        && newAccident == AccidentsDecoratorsBuilder.doubleFlatDecorator) {
                    accidentDiff = -1;
                    return true;
                }
            }

        }

        // Rejected: accidentDiff keeps its previous value.
        return false;
    }

    /**
     * Rebuilds an item from stored values without running checkAccident; only tonalityIdx is
     * recomputed.
     */
    public Item (
             TonalityDecorator tonality,
             DurationDecorator duration,
             AccidentDecorator accident,
             int accidentDiff,
             int range,
             int tonRange,
             KbNote kbNote,

             boolean prevTie,
             boolean nextTie,
             boolean rest,
             boolean confirmed,
             NonHarmonicToneDecorator nonHarmonicTone,

             ArrayList<IntegerIO> errorsIO,
             ArrayList<BooleanIO> errorsConfirmedIO) {

        this.tonality = tonality;
        this.tonalityIdx = WareTonalitiesBuilder
                .tonalities.indexOf((Tonality) tonality.absd);

        this.duration = duration;
        this.accident = accident;
        this.accidentDiff = accidentDiff;
        this.range = range;
        this.tonRange = tonRange;
        this.kbNote = kbNote;

        this.prevTie = prevTie;
        this.nextTie = nextTie;
        this.rest = rest;
        this.confirmed = confirmed;
        this.nonHarmonicTone = nonHarmonicTone;

        this.errors = new ArrayList<>();

        for(IntegerIO idx : errorsIO) {
            // Stored values are indexes into ErrorsBuilder.getErrors(); an index that is negative
            // or not less than the list size is skipped.
            if(idx.value < 0
                    || idx.value >= ErrorsBuilder.getErrors().size()) {
                continue;
            }
            
            this.errors.add(
                    ErrorsBuilder.getErrors().get(
                            idx.value));
        }

        // Confirmation flags are copied one per stored entry, without filtering.
        this.errorsConfirmed = new ArrayList<>();
        for(BooleanIO bool : errorsConfirmedIO)
            this.errorsConfirmed.add(bool.value);

    }

    /**
     * Moves the item to another tonality while keeping its degree; null is ignored.
     */
    public void update(TonalityDecorator tonality) {
        // update
        if(tonality != null) {
            this.tonality = tonality;

            this.tonalityIdx = WareTonalitiesBuilder.tonalities
                    .indexOf((Tonality) tonality.absd);

            // update tone key
            if (tonRange >= 0) {
                // The same degree index is looked up in the new tonality's notes, and range is
                // then read from that note's ranges at the new tonalityIdx.
                this.kbNote = ((Tonality) tonality.absd).notes
                        .get(tonRange);

                // update range
                this.range = kbNote.ranges
                        .get(tonalityIdx);
            }

            // reset accident since we switched to the major tonality
            if(this.tonality.mode.equals("major")
                    && accidentDiff != 0) {
                // A major tonality gives accidentDiff no meaning, so the accident, the alteration
                // and any non-harmonic tone are dropped together.
                accidentDiff = 0;
                accident = AccidentsDecoratorsBuilder.noAccidentDecorator;
                this.nonHarmonicTone = null;
            }
        }
    }

    /**
     * Changes the duration only; pitch fields are kept even when the new duration is a rest.
     */
    public void update(DurationDecorator duration) {
        this.duration = duration;

        // update rest duration
        this.rest = false;
        if(this.duration instanceof RestDecorator)
            this.rest = true;
    }

    /**
     * tonRange must be a valid index into the current tonality's notes; no check for -1 is made
     * here.
     */
    public void update(JModel model, int tonRange) {
        this.tonRange = tonRange;
        this.kbNote = ((Tonality) tonality.absd)
                .notes
                .get(this.tonRange);
    }

    /**
     * Assigns every musical field directly, bypassing checkAccident. Any tonRange other than -1
     * must be a valid index into the tonality's notes.
     */
    public void update(
            JModel model,
            int tonRange,
            DurationDecorator duration,
            NonHarmonicToneDecorator nht,
            int accidentDiff,
            AccidentDecorator accident,
            boolean rest,
            boolean confirmed) {

            this.tonRange = tonRange;

            this.duration = duration;

            this.kbNote = null;
            // Only -1 means no pitch here, while other methods test for a negative value.
            if(this.tonRange != -1) {
                this.kbNote = ((Tonality) tonality.absd)
                    .notes
                    .get(this.tonRange);
            }

            this.nonHarmonicTone = nht;
            this.accidentDiff = accidentDiff;
            this.accident = accident;
            this.rest = rest;
            this.confirmed = confirmed;
    }

    public void updateNextTie(boolean nextTie) {
        this.nextTie = nextTie;
    }

    public void updatePrevTie(boolean prevTie) {
        this.prevTie = prevTie;
    }

    /**
     * Item does not override equals, so indexOf finds this exact instance; with 4 voices the item
     * at index 10 is voice 10 % 4 = 2. An item not in the list gives -1 % n = -1.
     */
    public int voice(JModel model) {
        return model.itemsBuilder.items
                .indexOf(this) % model.voicesBuilder.voicesSize();
    }

    /**
     * Turns the item into a rest of the matching value, removing pitch, errors, ties and
     * confirmation.
     */
    public void clean() {
        DurationDecorator restDuration = duration;

        // replace with a rest duration
        if(duration instanceof NoteDecorator) {
            // Takes the element after the note duration in DurationsDecoratorsBuilder.durations as
            // its rest counterpart, the same lookup ItemCREATE uses.
            restDuration = DurationsDecoratorsBuilder.durations
                    .get(DurationsDecoratorsBuilder.durations
                    .indexOf(duration) + 1);
        }

        update(restDuration);

        // Cleared after update(restDuration), which only sets duration and rest.
        this.kbNote = null;
        this.tonRange = -1;
        this.nonHarmonicTone = null;
        this.errors = new ArrayList<>();
        this.errorsConfirmed = new ArrayList<>();
        this.resetTies();
        this.confirmed = false;
        // Set to null here, not to noAccidentDecorator.
        this.accident = null;
    }

    /**
     * Copies the pitch and duration of another item but not its tonality, accident, non-harmonic
     * tone, ties or errors, so the copy needs confirming again.
     */
    public void copyFrom(Item fromItem) {
        this.duration = fromItem.duration;

        this.kbNote = null;

        this.range = fromItem.range;
        this.tonRange = fromItem.tonRange;

        this.accident = AccidentsDecoratorsBuilder.noAccidentDecorator;
        this.accidentDiff = 0;

        // A rest source (negative tonRange) leaves kbNote null.
        if(this.tonRange >= 0)
            this.kbNote = fromItem.kbNote;

        // update rest duration
        this.rest = false;
        if(this.duration instanceof RestDecorator)
            this.rest = true;

        this.nonHarmonicTone = null;
        this.confirmed = false;

        this.resetTies();
    }

    public void resetTies() {
        prevTie = false;
        nextTie = false;
    }

    @Override
    public Item clone() {
        Item i = null;

        try {
            // super.clone already makes a shallow copy, so the reassignments below store the same
            // references again.
            i = (Item) super.clone();
        } catch(CloneNotSupportedException cnse) {
            cnse.printStackTrace(System.err);
        }

        i.tonality = this.tonality;
        i.tonalityIdx = this.tonalityIdx;

        i.duration = this.duration;
        i.accident = this.accident;

        i.accidentDiff = this.accidentDiff;
        i.range = this.range;
        i.tonRange = this.tonRange;
        i.kbNote = this.kbNote;

        i.prevTie = this.prevTie;
        i.nextTie = this.nextTie;
        i.rest = this.rest;
        i.confirmed = this.confirmed;

        i.nonHarmonicTone = this.nonHarmonicTone;

        // The clone starts with no errors or confirmations, which have to be computed again for
        // it.
        i.errors = new ArrayList<>();
        i.errorsConfirmed = new ArrayList<>();

        return i;
    }
}
