package jniz.rules.chords;

import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;

/** Check six-four triad resolution.
 * <br><br>
 * <b>forbid</b> six-four chord on the last tick<br>
 * <b>forbid</b> unresolved fourth above the bass: the upper note or the bass must be held in the next chord
 */
public class SixFourTriadResolution extends ChordRule {
	/**
	 * Scratch offset, recomputed on every call.
	 */
	private int intervalIdx;

    public SixFourTriadResolution() {
        super(  LanguagesBuilder.messages.getString("rule_triad_sixfour"),
                LanguagesBuilder.messages.getString("rule_triad_sixfour_error"));
        this.prev = false;
        this.next = false;

        this.message = LanguagesBuilder.messages.getString("rule_triad_sixfour_resolution_error");
        ErrorsBuilder.getErrorMessages().add(this.message);
        this.messageIdx = ErrorsBuilder.getErrorMessages().size() - 1;
    }

    @Override
    public void check(RulesModel rmodel) {
        // Only second inversion triads (bass 2) with level 1 to 3 are checked.
        if (rmodel.chord.level <= 0 || rmodel.chord.level >= 4 || rmodel.chord.bass != 2) {
            return;
        }
        // six-four chord on last tick cannot be resolved
        if (rmodel.tickIdx == rmodel.model.ticksBuilder.ticksSize() - 1) {
            // On the last tick nothing follows, so the fourth cannot be resolved. The error names
            // the bass alone, and the interval scan is skipped.
            ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, this.message, this.messageIdx,
                              rmodel.chord.bassItem));
            return;
        }
        // Same offset as in the preparation rule: the bass item's interval block past its first
        // voicesSize entries, with voice i at intervalIdx + i.
        this.intervalIdx = rmodel.firstMelIntervalIdx +
                           rmodel.chord.bassIdx * rmodel.nbrIntervalsByItem +
                           rmodel.model.voicesBuilder.voicesSize();

        // Only voices indexed before the bass are checked for a fourth above it.
        for (int i = 0; i < rmodel.chord.bassIdx; i++) {
            rmodel.interval = rmodel.model.intervalREAD.get(this.intervalIdx + i);

            // no fourth above the bass, no error
            if (rmodel.interval == null || !rmodel.interval.perfectFourth) {
                continue;
            }
            this.item = rmodel.model.itemCRUD.itemREAD.get(i + rmodel.currentFirstItemIdx);
            this.nextItem = rmodel.model.itemCRUD.itemREAD.get(i + rmodel.nextFirstItemIdx);
            // Next item of the bass voice, used to test whether the bass is held.
            this.nextItem2 = rmodel.model.itemCRUD.itemREAD.get(rmodel.chord.bassIdx + rmodel.nextFirstItemIdx);

            // fourth ok if same note as next item of the voice or same as next bass
            if ((this.nextItem == null || this.nextItem.kbNote != this.item.kbNote) &&
                (this.nextItem2 == null || this.nextItem2.kbNote != rmodel.chord.bassItem.kbNote)) {
                // An error only when neither the upper note nor the bass keeps its note into the
                // next chord. A missing next item counts as not held.
                ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, this.message, this.messageIdx,
                        rmodel.chord.bassItem, this.item));
            }
        }
    }

    /** Quick check for solver.
     *
     * @return true if no error */
    @Override
	public boolean checkSolver(RulesModel rmodel) {
        // Mirrors check but stops at the first violation. The last tick always fails here.
        if (rmodel.chord.level <= 0 || rmodel.chord.level >= 4 || rmodel.chord.bass != 2) {
            return true;
        }
        // six-four chord on last tick cannot be resolved
        if (rmodel.tickIdx == rmodel.model.ticksBuilder.ticksSize() - 1) {
           return false;
        }
        // check all intervals above the bass
        this.intervalIdx = rmodel.firstMelIntervalIdx +
                           rmodel.chord.bassIdx * rmodel.nbrIntervalsByItem +
                           rmodel.model.voicesBuilder.voicesSize();

        for (int i = 0; i < rmodel.chord.bassIdx; i++) {
            rmodel.interval = rmodel.model.intervalREAD.get(this.intervalIdx + i);

            // no fourth above the bass, no error
            if (rmodel.interval == null || !rmodel.interval.perfectFourth) {
                continue;
            }
            this.item = rmodel.model.itemCRUD.itemREAD.get(i + rmodel.currentFirstItemIdx);
            this.nextItem = rmodel.model.itemCRUD.itemREAD.get(i + rmodel.nextFirstItemIdx);
            this.nextItem2 = rmodel.model.itemCRUD.itemREAD.get(rmodel.chord.bassIdx + rmodel.nextFirstItemIdx);

            // fourth ok if same note as next item of the voice or same as next bass
            if ((this.nextItem == null || this.nextItem.kbNote != this.item.kbNote) &&
                (this.nextItem2 == null || this.nextItem2.kbNote != rmodel.chord.bassItem.kbNote)) {
                return false;
            }
        }
        return true;
    }

}
