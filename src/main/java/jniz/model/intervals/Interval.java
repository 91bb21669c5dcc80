/*
 * Classifies the distance between two items. When both durations are NoteDecorator instances, the
 * constructor takes each item's kbNote.semitones plus accidentDiff and splits the absolute
 * difference into semitones and octaveNumber. It then names the interval from the tonRange
 * difference modulo 7 together with those semitones, and records the direction of motion. Results
 * are kept in public fields: a localized label, an intervalIdx from 0 to 34, one kind flag, and
 * summary flags such as step, leap, dissonant and fifth. The private set and update run only from
 * the constructor, so each object is computed once; for a non-note pair, semitones stays -1, label
 * stays null and every flag stays false.
 */
package jniz.model.intervals;

import jniz.decorator.symbols.durations.NoteDecorator;
import jniz.model.items.Item;
import jniz.tools.languages.LanguagesBuilder;
import jniz.ware.keyboard.KeyboardBuilder;

/**
 * Represents an interval (melodic or harmonic) between two items.
 * If their tonRanges are equal then they form a unison (or a chromatic
 * interval).
 * If their tonRanges differ via multiples of 7, then they form an octave.
 * If we apply modulo 7 to the difference in tonRange between the two
 * items, we can identify similar types of intervals.
 * For example, (without flats or sharps):
 * If the difference in semi tones between two items with a tonRange difference
 * of 3 is 5, then we have a perfect fourth.
 * If it's 6 then we have a tritone.
 * If flats ans sharps are used, then the type of interval changes.
 * With flats and sharps, the difference in semi tones is used, no matter the
 * octaves.
 */
public class Interval {
    /**
     * First operand of the pitch difference, because update() subtracts this item's pitch from
     * lastItem's pitch.
     */
    public Item firstItem;
    public Item lastItem;
    /**
     * Stays -1 when either duration is not a NoteDecorator. Otherwise it lies from 0 up to
     * semitonesNumber - 1, because only the absolute difference is reduced.
     */
    public int semitones; // Difference in semi tones between the two items, modulo 12.
    // -1 if either item is not a note.
    public int octaveNumber; // Difference in octaves between the two items. can
                              // be 0.
    public boolean ascending;
    /**
     * For a note pair, setMotion sets exactly one of ascending, descending and oblique from the
     * signed difference. All three stay false when either item is not a note.
     */
    public boolean descending;
    public boolean oblique;
    /**
     * leap is set for every defined kind except unison, chromatic and seconds that fall within one
     * octave. Those seconds set step instead, and undefined kinds set neither.
     */
    public boolean leap;
    public boolean step;
    /**
     * Set for all defined seconds and sevenths, for the tritone, and for every diminished or
     * augmented kind. Unison, chromatic, minor and major thirds and sixths, perfect fourths,
     * fifths and octaves, and all undefined kinds leave it false.
     */
    public boolean dissonant;
    /**
     * True only when the absolute difference strictly exceeds semitonesNumber. With 12 semitones
     * per octave, as the semitones comment states, a difference of 13 sets it but a difference of
     * exactly 12 does not.
     */
    public boolean octavePlus; // More than an octave.
    /**
     * Set only for the three defined fifths: a tonRange difference modulo 7 of 4 with 6, 7 or 8
     * semitones. An undefined fifth leaves it false.
     */
    public boolean fifth; // An interval of a fifth, including dim and augm fifth.
    /**
     * Values 0 to 33 identify the kind that setNumber chooses, in the order its branches appear.
     * update() replaces it with 34 whenever octavePlus is set, while label and the kind flag keep
     * the kind. It stays 0 for a non-note pair, because the constructor never assigns it there.
     */
    public int intervalIdx;
    /**
     * Looked up in LanguagesBuilder.messages by an interval_* key. It stays null when either item
     * is not a note.
     */
    public String label;

    /**
     * resetFlags clears all kind flags, and setNumber then sets exactly one of them for a note
     * pair. The number comes from the tonRange difference modulo 7, the quality from semitones,
     * and any semitones value without a named quality sets the matching undefined flag.
     */
    public boolean perfectUnison, chromatic;
    public boolean diminishedSecond, minorSecond, majorSecond, augmentedSecond, undefinedSecond;
    public boolean diminishedThird, minorThird, majorThird, augmentedThird, undefinedThird;
    public boolean diminishedFourth, perfectFourth, tritone, undefinedFourth;
    public boolean diminishedFifth, perfectFifth, augmentedFifth, undefinedFifth;
    public boolean diminishedSixth, minorSixth, majorSixth, augmentedSixth, undefinedSixth;
    public boolean diminishedSeventh, minorSeventh, majorSeventh, augmentedSeventh, undefinedSeventh;
    /**
     * octave accompanies only the diminished, perfect and augmented octave, just as fifth does for
     * the three fifths.
     */
    public boolean diminishedOctave, perfectOctave, augmentedOctave, octave, undefinedOctave;

    /**
     * Create an interval
     * 
     * @param firstItem first item
     * @param lastItem  last item
     */
    public Interval(Item firstItem, Item lastItem) {
        set(firstItem, lastItem);
    }

    /**
     * Set items and call update.
     * 
     * @param first first item
     * @param last  last item
     */
    private void set(Item first, Item last) {
        this.firstItem = first;
        this.lastItem = last;
        // These defaults remain when update() skips its body.
        this.semitones = -1;
        this.octaveNumber = 0;
        update();
    }

    /**
     * Update semitones and set flags for motion and number..
     */
    private void update() {
        // Only pairs whose durations are both NoteDecorator instances are measured. For any other
        // pair, setNumber and setMotion are both skipped.
        if (firstItem.duration instanceof NoteDecorator && lastItem.duration instanceof NoteDecorator) {
            // Accidentals shift the key position, so they change the distance. For example,
            // lastItem at 7 + 0 against firstItem at 0 + 1 gives a diff of 6.
            int diff = (lastItem.kbNote.semitones + lastItem.accidentDiff) -
                    (firstItem.kbNote.semitones + firstItem.accidentDiff);

            int absDiff = Math.abs(diff);
            // Remainder and quotient of the absolute difference. With 12 semitones per octave, 19
            // gives semitones 7 and octaveNumber 1, and 12 gives semitones 0 and octaveNumber 1.
            this.semitones = absDiff % KeyboardBuilder.semitonesNumber;
            this.octaveNumber = absDiff / KeyboardBuilder.semitonesNumber;
            // Must run before octavePlus is assigned below, because setNumber begins with
            // resetFlags, which clears octavePlus.
            setNumber();
            // Worked case: absDiff 19 with a tonRange difference of 11 goes through setNumber as a
            // perfect fifth (11 mod 7 = 4, semitones 7), which sets intervalIdx 17. The lines
            // below then replace that index with 34.
            if (absDiff > KeyboardBuilder.semitonesNumber) {
                octavePlus = true;
                this.intervalIdx = 34;
            }

            // Runs after setNumber and independently of it, so the motion flags are set even for
            // undefined kinds.
            setMotion(diff, absDiff);
        }
    }

    /**
     * Reduces the tonRange difference modulo 7, so a difference of 9 is treated like 2 (a third),
     * and then picks the quality from the already reduced semitones. Two separate if-chains cover
     * residues 1 to 3 and residues 4 to 6 and 0; the residue tests exclude each other, so only one
     * branch assigns a kind.
     */
    private void setNumber() {
        // Only this call clears the flags, while the chosen branch simply overwrites intervalIdx
        // and label.
        resetFlags();
        // set number (unison, third, etc.) and type (if perfect, major, etc.).
        if (semitones == -1) {
            label = "-";
            // Unison or octave or second or third, etc. :
        } else if (firstItem.tonRange == lastItem.tonRange) {
            // Equal tonRange gives a unison at 0 semitones and a chromatic interval otherwise.
            // Because semitones is reduced, an absDiff of 12 on the same tonRange also lands here
            // as a unison.
            if (semitones == 0) {
                label = LanguagesBuilder.messages.getString("interval_unison");
                perfectUnison = true;
                this.intervalIdx = 0;
            } else {
                label = LanguagesBuilder.messages.getString("interval_chromatic");
                chromatic = true;
                this.intervalIdx = 1;
            }
        } else if ((Math.abs(firstItem.tonRange - lastItem.tonRange) % 7) == 1) { // 2:7
            if (semitones == 0) {
                label = LanguagesBuilder.messages.getString("interval_diminished_second");
                diminishedSecond = true;
                intervalIdx = 2;
                dissonant = true;
                // A second within one octave is a step. The same second an octave or more apart is
                // a leap: for example, absDiff 14 with a tonRange difference of 8 gives a major
                // second with octaveNumber 1.
                if (octaveNumber == 0)
                    step = true;
                else
                    leap = true;
            } else if (semitones == 1) {
                label = LanguagesBuilder.messages.getString("interval_minor_second");
                minorSecond = true;
                intervalIdx = 3;
                dissonant = true;
                if (octaveNumber == 0)
                    step = true;
                else
                    leap = true;
            } else if (semitones == 2) {
                label = LanguagesBuilder.messages.getString("interval_major_second");
                majorSecond = true;
                intervalIdx = 4;
                dissonant = true;
                if (octaveNumber == 0)
                    step = true;
                else
                    leap = true;
            } else if (semitones == 3) {
                label = LanguagesBuilder.messages.getString("interval_augmented_second");
                augmentedSecond = true;
                intervalIdx = 5;
                dissonant = true;
                if (octaveNumber == 0)
                    step = true;
                else
                    leap = true;
            } else {
                // Semitones outside 0 to 3 set only the undefined flag, with no step, leap or
                // dissonance.
                label = LanguagesBuilder.messages.getString("interval_undefined_second");
                undefinedSecond = true;
                intervalIdx = 6;
            }
        } else if ((Math.abs(firstItem.tonRange - lastItem.tonRange) % 7) == 2) { // 3:7

            if (semitones == 2) {
                label = LanguagesBuilder.messages.getString("interval_diminished_third");
                diminishedThird = true;
                intervalIdx = 7;
                dissonant = true;
                leap = true;
            } else if (semitones == 3) {
                label = LanguagesBuilder.messages.getString("interval_minor_third");
                minorThird = true;
                intervalIdx = 8;
                leap = true;
            } else if (semitones == 4) {
                label = LanguagesBuilder.messages.getString("interval_major_third");
                majorThird = true;
                intervalIdx = 9;
                leap = true;
            } else if (semitones == 5) {
                label = LanguagesBuilder.messages.getString("interval_augmented_third");
                augmentedThird = true;
                intervalIdx = 10;
                dissonant = true;
                leap = true;
            } else {
                label = LanguagesBuilder.messages.getString("interval_undefined_third");
                undefinedThird = true;
                intervalIdx = 11;
            }
        } else if ((Math.abs(firstItem.tonRange - lastItem.tonRange) % 7) == 3) { // 4:7

            if (semitones == 4) {
                label = LanguagesBuilder.messages.getString("interval_diminished_fourth");
                diminishedFourth = true;
                intervalIdx = 12;
                dissonant = true;
                leap = true;
            } else if (semitones == 5) {
                label = LanguagesBuilder.messages.getString("interval_perfect_fourth");
                perfectFourth = true;
                intervalIdx = 13;
                leap = true;
            } else if (semitones == 6) {
                // 6 semitones over a residue of 3 is named a tritone, whereas 6 semitones over a
                // residue of 4 becomes a diminished fifth in the next chain.
                label = LanguagesBuilder.messages.getString("interval_tritone");
                tritone = true;
                intervalIdx = 14;
                dissonant = true;
                leap = true;
            } else {
                label = LanguagesBuilder.messages.getString("interval_undefined_fourth");
                undefinedFourth = true;
                intervalIdx = 15;
            }
        }

        // Starts a new if instead of continuing the chain above. Since the residue tests exclude
        // each other, at most one of the two chains assigns a kind.
        if ((Math.abs(firstItem.tonRange - lastItem.tonRange) % 7) == 4) { // 5:7

            if (semitones == 6) {
                label = LanguagesBuilder.messages.getString("interval_diminished_fifth");
                diminishedFifth = true;
                intervalIdx = 16;
                dissonant = true;
                fifth = true;
                leap = true;
            } else if (semitones == 7) {
                label = LanguagesBuilder.messages.getString("interval_perfect_fifth");
                perfectFifth = true;
                intervalIdx = 17;
                fifth = true;
                leap = true;
            } else if (semitones == 8) {
                label = LanguagesBuilder.messages.getString("interval_augmented_fifth");
                augmentedFifth = true;
                intervalIdx = 18;
                dissonant = true;
                fifth = true;
                leap = true;
            } else {
                label = LanguagesBuilder.messages.getString("interval_undefined_fifth");
                undefinedFifth = true;
                intervalIdx = 19;
            }
        } else if ((Math.abs(firstItem.tonRange - lastItem.tonRange) % 7) == 5) { // 6:7

            if (semitones == 7) {
                label = LanguagesBuilder.messages.getString("interval_diminished_sixth");
                diminishedSixth = true;
                intervalIdx = 20;
                dissonant = true;
                leap = true;
            } else if (semitones == 8) {
                label = LanguagesBuilder.messages.getString("interval_minor_sixth");
                minorSixth = true;
                intervalIdx = 21;
                leap = true;
            } else if (semitones == 9) {
                label = LanguagesBuilder.messages.getString("interval_major_sixth");
                majorSixth = true;
                intervalIdx = 22;
                leap = true;
            } else if (semitones == 10) {
                label = LanguagesBuilder.messages.getString("interval_augmented_sixth");
                augmentedSixth = true;
                intervalIdx = 23;
                dissonant = true;
                leap = true;
            } else {
                label = LanguagesBuilder.messages.getString("interval_undefined_sixth");
                undefinedSixth = true;
                intervalIdx = 24;
            }
        } else if ((Math.abs(firstItem.tonRange - lastItem.tonRange) % 7) == 6) { // 7:7

            if (semitones == 9) {
                label = LanguagesBuilder.messages.getString("interval_diminished_seventh");
                diminishedSeventh = true;
                intervalIdx = 25;
                dissonant = true;
                leap = true;
            } else if (semitones == 10) {
                label = LanguagesBuilder.messages.getString("interval_minor_seventh");
                minorSeventh = true;
                intervalIdx = 26;
                dissonant = true;
                leap = true;
            } else if (semitones == 11) {
                label = LanguagesBuilder.messages.getString("interval_major_seventh");
                majorSeventh = true;
                intervalIdx = 27;
                dissonant = true;
                leap = true;
            } else if (semitones == 0) {
                label = LanguagesBuilder.messages.getString("interval_augmented_seventh");
                augmentedSeventh = true;
                intervalIdx = 28;
                dissonant = true;
                leap = true;
            } else {
                label = LanguagesBuilder.messages.getString("interval_undefined_seventh");
                undefinedSeventh = true;
                intervalIdx = 29;
            }
        } else if ((firstItem.tonRange != lastItem.tonRange) && ((Math.abs(firstItem.tonRange - lastItem.tonRange) % 7) == 0)) { // octave

            // Residue 0 with differing tonRange, for example a difference of 7, gives a
            // diminished, perfect or augmented octave for 11, 0 or 1 semitones. Equal tonRange is
            // excluded because it was already handled as unison or chromatic.
            if (semitones == 11) {
                label = LanguagesBuilder.messages.getString("interval_diminished_octave");
                diminishedOctave = true;
                intervalIdx = 30;
                dissonant = true;
                octave = true;
                leap = true;
            } else if (semitones == 0) {
                label = LanguagesBuilder.messages.getString("interval_perfect_octave");
                perfectOctave = true;
                intervalIdx = 31;
                octave = true;
                leap = true;
            } else if (semitones == 1) {
                label = LanguagesBuilder.messages.getString("interval_augmented_octave");
                augmentedOctave = true;
                intervalIdx = 32;
                dissonant = true;
                octave = true;
                leap = true;
            } else {
                label = LanguagesBuilder.messages.getString("interval_undefined_octave");
                undefinedOctave = true;
                intervalIdx = 33;
            }
        }
    }

    /**
     * Interpret the value of ascending or descending in terms of melodic motion.
     * 
     * @param diff Difference in semi tones between the two items.
     */
    private void setMotion(int diff, int absDiff) {
        // Clears all three flags first so that exactly one is set below.
        oblique = false;
        ascending = false;
        descending = false;
        // Equivalent to absDiff being 0, since semitones and octaveNumber are its remainder and
        // quotient.
        if (semitones == 0 && octaveNumber == 0) {
            // both items have the same pitch (semitones = 0 and octaveNumber = 0)
            oblique = true;
        } else if (diff > 0) {
            // A positive diff means lastItem's adjusted pitch is above firstItem's.
            ascending = true;
        } else {
            descending = true;
        }
    }

    /**
     * Clears the summary and kind flags, but not ascending, descending, oblique, intervalIdx or
     * label, which are assigned elsewhere.
     */
    private void resetFlags() {
        octavePlus = false;
        leap = false;
        step = false;
        dissonant = false;

        perfectUnison = false;
        chromatic = false;
        diminishedSecond = false;
        minorSecond = false;
        majorSecond = false;
        augmentedSecond = false;
        undefinedSecond = false;
        diminishedThird = false;
        minorThird = false;
        majorThird = false;
        augmentedThird = false;
        undefinedThird = false;
        diminishedFourth = false;
        perfectFourth = false;
        tritone = false;
        undefinedFourth = false;
        diminishedFifth = false;
        perfectFifth = false;
        augmentedFifth = false;
        undefinedFifth = false;
        fifth = false;
        diminishedSixth = false;
        minorSixth = false;
        majorSixth = false;
        augmentedSixth = false;
        undefinedSixth = false;
        diminishedSeventh = false;
        minorSeventh = false;
        majorSeventh = false;
        augmentedSeventh = false;
        undefinedSeventh = false;
        diminishedOctave = false;
        perfectOctave = false;
        augmentedOctave = false;
        octave = false;
        undefinedOctave = false;
    }

}
