/*
 * Flags doubled chord levels in triads whose bass value is 2 and whose level is 1 to 3. The cases
 * are tested in order with early returns. A leading-tone triad may not double level 0 or 2. A
 * supertonic triad in a minor tonality may not double level 2. Every other triad may not double
 * level 1. check adds a RuleError for each offending level, and checkSolver gives the same verdict
 * as a boolean, returning false at the first offence.
 */
package jniz.rules.chords;

import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;

/** Check six-four triad doubling.
 * <br><br>
 * Reports a chord level occurring more than once, depending on the chord degree.
 */
public class SixFourTriadDoubling extends ChordRule {

    public SixFourTriadDoubling() {
        super(  LanguagesBuilder.messages.getString("rule_triad_sixfour_doubling"),
                LanguagesBuilder.messages.getString("rule_triad_sixfour_doubling"));
        this.prev = false;
        this.next = false;

        this.message = LanguagesBuilder.messages.getString("rule_triad_six_doubling_error");
        // The long message is appended to the shared error-message list, and messageIdx is read as
        // size minus one straight after, so it indexes this entry.
        ErrorsBuilder.getErrorMessages().add(this.message);
        this.messageIdx = ErrorsBuilder.getErrorMessages().size() - 1;
    }

    @Override
    public void check(RulesModel rmodel) {
        // Only bass value 2 with level 1 to 3 is examined; a bass of 0 or a level of 4 returns
        // without errors.
        if (rmodel.chord.level <= 0 || rmodel.chord.level >= 4 || rmodel.chord.bass != 2) {
            return;
        }
        // triad on leading tone
        if (rmodel.chord.chordX.leadingTone(rmodel.chord)) {
            // forbid doubled level 0
            if (rmodel.chord.chordX.levelOccurences(rmodel.chord, 0, rmodel) > 1) {
                ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, this.message, this.messageIdx,
                        rmodel.chord.chordX.levelFirstItem(rmodel.model, rmodel.chord, 0, rmodel.tickIdx)));
            }

            // forbid doubled level 2
            if (rmodel.chord.chordX.levelOccurences(rmodel.chord, 2, rmodel) > 1) {
                ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, this.message, this.messageIdx,
                        rmodel.chord.chordX.levelFirstItem(rmodel.model, rmodel.chord, 2, rmodel.tickIdx)));
            }
            // This return keeps a leading-tone triad from also being judged by the cases below,
            // even when neither level is doubled.
            return;
        }
        // II chord in minor
        if (!rmodel.model.tonalityCRUD.get(rmodel.tickIdx).major && rmodel.chord.chordX.superTonic(rmodel.chord)) {
            // forbid doubled level 2
            if (rmodel.chord.chordX.levelOccurences(rmodel.chord, 2, rmodel) > 1) {
                // The major flag is tested before superTonic, so superTonic is not evaluated for
                // major tonalities.
                ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, this.message, this.messageIdx,
                        rmodel.chord.chordX.levelFirstItem(rmodel.model, rmodel.chord, 2, rmodel.tickIdx)));
            }
            return;
        }
        // forbid doubled level 1
        if (rmodel.chord.chordX.levelOccurences(rmodel.chord, 1, rmodel) > 1) {
            // The default case uses the plain level count and tests level 1 only, so doubling
            // level 0 or 2 raises nothing here.
            ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, this.message, this.messageIdx,
                    rmodel.chord.chordX.levelFirstItem(rmodel.model, rmodel.chord, 1, rmodel.tickIdx)));
        }
    }

    /** Quick check for solver.
     *
     * @return true if no error */
    @Override
	public boolean checkSolver(RulesModel rmodel) {
        // The second line repeats the same three tests, so this guard admits exactly the chords
        // that check examines.
        if (rmodel.chord.level <= 0 || rmodel.chord.level >= 4 || rmodel.chord.bass != 2 ||
            rmodel.chord.level <= 0 || rmodel.chord.level >= 4 || rmodel.chord.bass != 2) {
            return true;
        }
        // triad on leading tone
        if (rmodel.chord.chordX.leadingTone(rmodel.chord)) {
            // forbid doubled level 0
            if (rmodel.chord.chordX.levelOccurences(rmodel.chord, 0, rmodel) > 1) {
                return false;
            }

            // forbid doubled level 2
            if (rmodel.chord.chordX.levelOccurences(rmodel.chord, 2, rmodel) > 1) {
                return false;
            }
            // Each case returns its verdict, mirroring the early returns in check, so no later
            // case is consulted.
            return true;
        }
        // II chord in minor
        if (!rmodel.model.tonalityCRUD.get(rmodel.tickIdx).major && rmodel.chord.chordX.superTonic(rmodel.chord)) {
            // forbid doubled level 2
            if (rmodel.chord.chordX.levelOccurences(rmodel.chord, 2, rmodel) > 1) {
                return false;
            }
            return true;
        }
        // forbid doubled level 1
        if (rmodel.chord.chordX.levelOccurences(rmodel.chord, 1, rmodel) > 1) {
            return false;
        }
        return true;
    }

}
