package jniz.rules.chords;

import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;

/**
 * Check six-four triad preparation.
 * <br><br>
 * <b>forbid</b> direct fourth on tonic six-four chord<br>
 * <b>forbid</b> unprepared fourth above the bass: the upper note or the bass must be held from the previous chord
 */
public class SixFourTriadPreparation extends ChordRule {

    /**
     * Scratch state, overwritten on every call.
     */
    private int intervalIdx;
    private int voiceIdx;

    /**
     * Two messages are registered, each index captured right after its own add. Reordering the
     * adds would swap the indices.
     */
    public SixFourTriadPreparation() {
        super(  LanguagesBuilder.messages.getString("rule_triad_sixfour"),
                LanguagesBuilder.messages.getString("rule_triad_sixfour_error"));
        this.prev = false;
        this.next = false;

        this.message = LanguagesBuilder.messages.getString("rule_triad_sixfour_preparation_error");
        ErrorsBuilder.getErrorMessages().add(this.message);
        this.messageIdx = ErrorsBuilder.getErrorMessages().size() - 1;

        this.message2 = LanguagesBuilder.messages.getString("rule_triad_sixfour_directfourth");
        ErrorsBuilder.getErrorMessages().add(this.message2);
        this.messageIdx2 = ErrorsBuilder.getErrorMessages().size() - 1;
    }

    @Override
    public void check(RulesModel rmodel) {
        if (rmodel.chord.level <= 0 || rmodel.chord.level >= 4 || rmodel.chord.bass != 2) {
            return;
        }
        // tonic six-four chord after the first tick
        if (rmodel.tickIdx > 0 && rmodel.chord.chordX.tonic(rmodel.chord)) {
            // Starts at -1 so the first increment reads voice 0.
            this.voiceIdx = -1;
            rmodel.interval = null;
            // Offset of the interval block for the bass item, past its first voicesSize entries;
            // voice i is then at intervalIdx + i. For example, firstMelIntervalIdx 0, bassIdx 3,
            // nbrIntervalsByItem 8 and 4 voices give 0 + 24 + 4 = 28.
            this.intervalIdx = rmodel.firstMelIntervalIdx +
                               rmodel.chord.bassIdx * rmodel.nbrIntervalsByItem +
                               rmodel.model.voicesBuilder.voicesSize();

            // first interval found above the bass
            while (rmodel.interval == null && this.voiceIdx < rmodel.chord.bassIdx) {
                this.voiceIdx++;
                rmodel.interval = rmodel.model.intervalREAD.get(this.intervalIdx + this.voiceIdx);
            }

            // direct fourth, error
            if (rmodel.interval != null && rmodel.interval.perfectFourth) {
                // A direct fourth on the tonic six-four uses the second message and names both the
                // bass and the upper item.
                ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, this.message2, this.messageIdx2,
                                  rmodel.chord.bassItem,
                                  rmodel.model.itemCRUD.itemREAD.get(this.voiceIdx + rmodel.currentFirstItemIdx)));
            }
        }
        // rule apply only if not tonic, not leading tone and not II chord in minor
        if (!rmodel.chord.chordX.tonic(rmodel.chord) &&
            !rmodel.chord.chordX.leadingTone(rmodel.chord) &&
            (rmodel.model.tonalityCRUD.get(rmodel.tickIdx).major || !rmodel.chord.chordX.superTonic(rmodel.chord))) {

            // The first tick has no previous chord, so the fourth cannot be prepared and is
            // reported against the bass alone.
            if (rmodel.tickIdx == 0) {
                ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, this.message, this.messageIdx,
                                  rmodel.chord.bassItem));
                return;
            }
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
                this.prevItem = rmodel.model.itemCRUD.itemREAD.get(i + rmodel.prevFirstItemIdx);
                // Previous item of the bass voice, used to test whether the bass was held.
                this.prevItem2 = rmodel.model.itemCRUD.itemREAD.get(rmodel.chord.bassIdx + rmodel.prevFirstItemIdx);

                // fourth ok if same note as previous item of the voice or same as previous bass
                if ((this.prevItem == null || this.prevItem.kbNote != this.item.kbNote) &&
                    (this.prevItem2 == null || this.prevItem2.kbNote != rmodel.chord.bassItem.kbNote)) {
                    // An error only when neither the upper note nor the bass is held from the
                    // previous chord. A missing previous item counts as not held.
                    ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, this.message, this.messageIdx,
                                      rmodel.chord.bassItem, this.item));
                }
            }
        }
    }

    /** Quick check for solver.
     *
     * @return true if no error */
    @Override
	public boolean checkSolver(RulesModel rmodel) {
        // Same scope and logic as check, but it returns false at the first violation.
        if (rmodel.chord.level <= 0 || rmodel.chord.level >= 4 || rmodel.chord.bass != 2 ||
            rmodel.chord.level <= 0 || rmodel.chord.level >= 4 || rmodel.chord.bass != 2) {
            return true;
        }
        // tonic six-four chord after the first tick
        if (rmodel.tickIdx > 0 && rmodel.chord.chordX.tonic(rmodel.chord)) {
            this.voiceIdx = -1;
            rmodel.interval = null;
            this.intervalIdx = rmodel.firstMelIntervalIdx +
                               rmodel.chord.bassIdx * rmodel.nbrIntervalsByItem +
                               rmodel.model.voicesBuilder.voicesSize();

            // first interval found above the bass
            while (rmodel.interval == null && this.voiceIdx < rmodel.chord.bassIdx) {
                this.voiceIdx++;
                rmodel.interval = rmodel.model.intervalREAD.get(this.intervalIdx + this.voiceIdx);
            }

            // direct fourth, error
            if (rmodel.interval != null && rmodel.interval.perfectFourth) {
                return false;
            }
        }
        // rule apply only if not tonic, not leading tone and not II chord in minor
        if (!rmodel.chord.chordX.tonic(rmodel.chord) &&
            !rmodel.chord.chordX.leadingTone(rmodel.chord) &&
            (rmodel.model.tonalityCRUD.get(rmodel.tickIdx).major || !rmodel.chord.chordX.superTonic(rmodel.chord))) {

            // In the solver an unpreparable first-tick six-four fails outright.
            if (rmodel.tickIdx == 0) {
                return false;
            }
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
                this.prevItem = rmodel.model.itemCRUD.itemREAD.get(i + rmodel.prevFirstItemIdx);
                this.prevItem2 = rmodel.model.itemCRUD.itemREAD.get(rmodel.chord.bassIdx + rmodel.prevFirstItemIdx);

                // fourth ok if same note as previous item of the voice or same as previous bass
                if ((this.prevItem == null || this.prevItem.kbNote != this.item.kbNote) &&
                    (this.prevItem2 == null || this.prevItem2.kbNote != rmodel.chord.bassItem.kbNote)) {
                    return false;
                }
            }
        }
        return true;
    }

}
