/*
 * Flags doubled chord levels in triads whose bass value is 0 and whose level is 1 to 3. Both entry
 * points pick one of three mutually exclusive cases. A leading-tone triad may not double level 0
 * or 2. A supertonic triad in a minor tonality may not double level 1 or 2. Any other triad may
 * not double level 1 or 2, counted by the bad-degree helpers. check records a RuleError for each
 * offending level, while checkSolver returns false at the first offence, so the two must stay in
 * step.
 */
package jniz.rules.chords;

import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;

/** Check root position triad doubling.
 * <br><br>
 * Reports a chord level occurring more than once, depending on the chord degree.
 */
public class RootTriadDoubling extends ChordRule {

    public RootTriadDoubling() {
        super(  LanguagesBuilder.messages.getString("rule_triad_root_doubling"),
                LanguagesBuilder.messages.getString("rule_triad_root_doubling_error"));
        // Both neighbour flags stay false because the checks read only the current chord and the
        // tonality at the current tick.
        this.prev = false;
        this.next = false;

        this.message = LanguagesBuilder.messages.getString("rule_triad_root_doubling_errorLong");
        // messageIdx is read as size minus one right after the add, so it indexes the entry just
        // appended; each new instance appends another copy.
        ErrorsBuilder.getErrorMessages().add(this.message);
        this.messageIdx = ErrorsBuilder.getErrorMessages().size() - 1;
    }

    @Override
    public void check(RulesModel rmodel) {
        // A chord whose bass is not 0, or whose level is outside 1 to 3, is skipped; for example,
        // level 4 or bass 2 returns at once with no error.
        if (rmodel.chord.bass != 0 || rmodel.chord.level <= 0 || rmodel.chord.level >= 4) {
            return;
        }
        // triad on leading tone
        if (rmodel.chord.chordX.leadingTone(rmodel.chord)) {
            // forbid doubled level 0
            if (rmodel.chord.chordX.levelOccurences(rmodel.chord, 0, rmodel) > 1)  {
                // The two level tests in a branch are independent, so one chord can yield two
                // errors, each anchored on the first item of its level; with a level-0 count of 2
                // and a level-2 count of 1, only the level-0 error is added.
                ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, this.message, this.messageIdx,
                        rmodel.chord.chordX.levelFirstItem(rmodel.model, rmodel.chord, 0, rmodel.tickIdx)));
            }

            // forbid doubled level 2
            if (rmodel.chord.chordX.levelOccurences(rmodel.chord, 2, rmodel) > 1) {
                ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, this.message, this.messageIdx,
                        rmodel.chord.chordX.levelFirstItem(rmodel.model, rmodel.chord, 2, rmodel.tickIdx)));
            }
        }
        else if (rmodel.chord.chordX.superTonic(rmodel.chord) && !rmodel.model.tonalityCRUD.get(rmodel.tickIdx).major) {
            // forbid doubled level 1
            if (rmodel.chord.chordX.levelOccurences(rmodel.chord, 1, rmodel) > 1) {
                // Minor is read from the tonality at this tick, so a supertonic chord in a major
                // key falls through to the bad-degree branch.
                ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, this.message, this.messageIdx,
                        rmodel.chord.chordX.levelFirstItem(rmodel.model, rmodel.chord, 1, rmodel.tickIdx)));
            }

            // forbid doubled level 2
            if (rmodel.chord.chordX.levelOccurences(rmodel.chord, 2, rmodel) > 1) {
                ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, this.message, this.messageIdx,
                        rmodel.chord.chordX.levelFirstItem(rmodel.model, rmodel.chord, 2, rmodel.tickIdx)));
            }
        }
        else {
            // forbid doubled level 1 on bad degrees
            if (rmodel.chord.chordX.levelOccurencesBadDegrees(rmodel.model, rmodel.chord, 1, rmodel.tickIdx, rmodel) > 1) {
                // The count and the anchoring item here come from the bad-degree variants, which
                // also take the model and tick index.
                ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, this.message, this.messageIdx,
                        rmodel.chord.chordX.levelFirstItemBadDegree(rmodel.model, rmodel.chord, 1, rmodel.tickIdx, rmodel)));
            }

            // forbid doubled level 2 on bad degrees
            if (rmodel.chord.chordX.levelOccurencesBadDegrees(rmodel.model, rmodel.chord, 2, rmodel.tickIdx, rmodel) > 1) {
                ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, this.message, this.messageIdx,
                        rmodel.chord.chordX.levelFirstItemBadDegree(rmodel.model, rmodel.chord, 2, rmodel.tickIdx, rmodel)));
            }
        }
    }

    /** Quick check for solver.
     *
     * @return true if no error */
    @Override
	public boolean checkSolver(RulesModel rmodel) {
        // This is the same guard as in check: chords outside it are valid for the solver, so it
        // returns true.
        if (rmodel.chord.bass != 0 ||
            rmodel.chord.level <= 0 || rmodel.chord.level >= 4) {
            return true;
        }
        // triad on leading tone
        if (rmodel.chord.chordX.leadingTone(rmodel.chord)) {
            // forbid doubled level 0
            if (rmodel.chord.chordX.levelOccurences(rmodel.chord, 0, rmodel) > 1)  {
                // It returns at the first doubled level without recording anything, so later
                // levels are not counted.
                return false;
            }

            // forbid doubled level 2
            if (rmodel.chord.chordX.levelOccurences(rmodel.chord, 2, rmodel) > 1) {
                return false;
            }
        }
        else if (rmodel.chord.chordX.superTonic(rmodel.chord) && !rmodel.model.tonalityCRUD.get(rmodel.tickIdx).major) {
            // forbid doubled level 1
            if (rmodel.chord.chordX.levelOccurences(rmodel.chord, 1, rmodel) > 1) {
                return false;
            }

            // forbid doubled level 2
            if (rmodel.chord.chordX.levelOccurences(rmodel.chord, 2, rmodel) > 1) {
                return false;
            }
        }
        else {
            // forbid doubled level 1 on bad degrees
            if (rmodel.chord.chordX.levelOccurencesBadDegrees(rmodel.model, rmodel.chord, 1, rmodel.tickIdx, rmodel) > 1) {
                return false;
            }

            // forbid doubled level 2 on bad degrees
            if (rmodel.chord.chordX.levelOccurencesBadDegrees(rmodel.model, rmodel.chord, 2, rmodel.tickIdx, rmodel) > 1) {
                return false;
            }
        }
        return true;
    }

}
