package jniz.rules.chords;

import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;
import jniz.ware.keyboard.KeyboardBuilder;
import jniz.ware.keyboard.notes.KbNotesBuilder;
import jniz.ware.symbols.tonalities.Tonality;

/** Seventh degree to tonic on a dominant chord.
 * <br><br>
 * If the next chord holds the note a semitone above the seventh degree, the seventh degree must move up a semitone.
 */
public class SeventhToTonic extends ChordRule {

    public SeventhToTonic() {
        super(  LanguagesBuilder.messages.getString("rule_interval_seventhtotonic"),
                LanguagesBuilder.messages.getString("rule_interval_seventhtotonic_error"));
        this.prev = false;
        // The rule reads the next chord's items through nextFirstItemIdx.
        this.next = true;

        this.message = LanguagesBuilder.messages.getString("rule_interval_seventhtotonic_error");
        ErrorsBuilder.getErrorMessages().add(this.message);
        this.messageIdx = ErrorsBuilder.getErrorMessages().size() - 1;
    }

    /**
     * The seventh degree sits one step below the tonality's C0Range, and adding 7 before the
     * modulo keeps the index non-negative. For example, C0Range 0 gives (0 - 1 + 7) % 7 = 6, and
     * C0Range 3 gives 2. Nothing is reported unless the chord is dominant and that degree holds at
     * least one item.
     */
    @Override
    public void check(RulesModel rmodel) {
        // target chord must be dominant
        if (!rmodel.chord.chordX.dominant(rmodel.chord)) {
            return;
        }

        // target chord must have items
        if (rmodel.chord.degrees.get((((Tonality) rmodel.chord.bassItem.tonality.absd).C0Range - 1 + 7) % 7).size() == 0) {
            return;
        }

        // seventh index
        int seventhIdx = (((Tonality) rmodel.chord.bassItem.tonality.absd).C0Range - 1 + 7) % 7;

        // check all voices of next chord
        boolean error = false;
        // Scans every voice of the next chord for the pitch class one semitone above the first
        // seventh item only. The modulo ignores the octave: if semitonesNumber is 12, an index of
        // 23 gives (23 + 1) % 12 = 0 and matches any next note whose index is a multiple of 12.
        for (int i = 0; i < rmodel.model.voicesBuilder.voicesSize(); i++) {
            // check for the tonic in next chord
            if ((KbNotesBuilder.notes.indexOf(rmodel.chord.degrees.get(seventhIdx).get(0).kbNote) + 1) % KeyboardBuilder.semitonesNumber ==
                KbNotesBuilder.notes.indexOf(rmodel.model.itemsBuilder.items.get(i + rmodel.nextFirstItemIdx).kbNote) % KeyboardBuilder.semitonesNumber) {
                error = true;
                break;
            }
        }

        // no tonic in next chord, so no error
        if (!error) {
            // If the next chord lacks that note, the seventh may move freely.
            return;
        }

        // check all sevenths solution intervals
        for (int i = 0; i < rmodel.chord.degrees.get(seventhIdx).size(); i++) {
            // get seventh solution interval
            this.melInterval = rmodel.nextMelodicIntervalSameVoiceFrom(rmodel.chord.degrees.get(seventhIdx).get(i).voice(rmodel.model));

            // seventh has no solution interval on next item
            if (this.melInterval == null) {
                // A voice with no melodic interval into the next chord is skipped, not reported.
                continue;
            }

            // seventh is the first item of the interval, not an issue
            if (rmodel.chord.degrees.get(seventhIdx).get(i) == this.melInterval.firstItem) {
                // Compared by identity with the interval's first item.
                continue;
            }

            // seventh solution interval leads precisely to tonic, ok
            if (KbNotesBuilder.notes.indexOf(rmodel.chord.degrees.get(seventhIdx).get(i).kbNote) + 1 ==
                   KbNotesBuilder.notes.indexOf(rmodel.model.itemsBuilder.items.get(rmodel.chord.degrees.get(seventhIdx).get(i).voice(rmodel.model) + rmodel.nextFirstItemIdx).kbNote)) {
                // Unlike the search above, this comparison is exact, not modulo. The same voice
                // must rise exactly one semitone, so reaching the note in another octave is still
                // reported.
                continue;
            }

            // error found : seventh must resolve to tonic
            ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, this.message, this.messageIdx, rmodel.chord.degrees.get(seventhIdx).get(i)));
        }
    }

    /** Quick check for solver.
     *
     * @return true if no error */
    @Override
	public boolean checkSolver(RulesModel rmodel) {
        // target chord must be dominant
        if (!rmodel.chord.chordX.dominant(rmodel.chord)) {
            return true;
        }

        // target chord must have items
        if (rmodel.chord.degrees.get((((Tonality) rmodel.chord.bassItem.tonality.absd).C0Range - 1 + 7) % 7).size() == 0) {
            return true;
        }

        // seventh index
        int seventhIdx = (((Tonality) rmodel.chord.bassItem.tonality.absd).C0Range - 1 + 7) % 7;

        // check all voices of next chord
        boolean error = false;
        // Same logic as check, but it returns false at the first unresolved seventh.
        for (int i = 0; i < rmodel.model.voicesBuilder.voicesSize(); i++) {
            // check for the tonic in next chord
            if ((KbNotesBuilder.notes.indexOf(rmodel.chord.degrees.get(seventhIdx).get(0).kbNote) + 1) % KeyboardBuilder.semitonesNumber ==
                    KbNotesBuilder.notes.indexOf(rmodel.model.itemsBuilder.items.get(i + rmodel.nextFirstItemIdx).kbNote) % KeyboardBuilder.semitonesNumber) {
                error = true;
                break;
            }
        }

        // no tonic in next chord, so no error
        if (!error) {
            return true;
        }

        // check all sevenths solution intervals
        for (int i = 0; i < rmodel.chord.degrees.get(seventhIdx).size(); i++) {
            // get seventh solution interval
            this.melInterval = rmodel.nextMelodicIntervalSameVoiceFrom(rmodel.chord.degrees.get(seventhIdx).get(i).voice(rmodel.model));

            // seventh has no solution interval on next item
            if (this.melInterval == null) {
                continue;
            }

            // seventh is the first item of the interval, not an issue
            if (rmodel.chord.degrees.get(seventhIdx).get(i) == this.melInterval.firstItem) {
                continue;
            }

            // seventh solution interval leads precisely to tonic, ok
            if (KbNotesBuilder.notes.indexOf(rmodel.chord.degrees.get(seventhIdx).get(i).kbNote) + 1 ==
                    KbNotesBuilder.notes.indexOf(rmodel.model.itemsBuilder.items.get(rmodel.chord.degrees.get(seventhIdx).get(i).voice(rmodel.model) + rmodel.nextFirstItemIdx).kbNote)) {
                continue;
            }

            // error found : seventh must resolve to tonic
            return false;
        }
        return true;
    }

}
