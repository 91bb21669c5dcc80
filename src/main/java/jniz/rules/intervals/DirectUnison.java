/*
 * Flags a unison that two voices reach by moving in the same direction from a different harmonic
 * interval, and reports it with a single localized message. check records a RuleError that carries
 * the current and previous-tick items of both voices, and checkSolver runs the same tests but only
 * returns false. Both keep the previous intervals in the inherited scratch fields.
 */
package jniz.rules.intervals;

import jniz.model.intervals.Interval;
import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;

public class DirectUnison extends IntervalRule {

    public DirectUnison() {
        super(LanguagesBuilder.messages.getString("rule_interval_directunison"),
                LanguagesBuilder.messages.getString("rule_interval_directunison_error"));
        // prev keeps the rule off the first tick, which has no previous intervals to compare.
        prev = true;
        next = false;

        // The stored text is the error string with a trailing '%'; its index is the position just
        // appended to the shared list.
        message = LanguagesBuilder.messages.getString("rule_interval_directunison_error") + "%";
        ErrorsBuilder.getErrorMessages().add(message);
        messageIdx = ErrorsBuilder.getErrorMessages().size()-1;
    }

    @Override
    public void check(RulesModel rmodel, Interval interval) {
        if (rmodel.isHarmonic(interval) && interval.perfectUnison) {
            harmInterval = rmodel.previousHarmonicIntervalFrom(interval.firstItem.voice(rmodel.model), interval.lastItem.voice(rmodel.model));
            // A pair that was already in unison, or that has no previous harmonic interval, is not
            // reported; only a move into the unison counts.
            if (harmInterval != null && !harmInterval.perfectUnison) {
                firstInterval = rmodel.previousMelodicIntervalFrom(interval.firstItem.voice(rmodel.model), interval.firstItem.voice(rmodel.model));
                lastInterval = rmodel.previousMelodicIntervalFrom(interval.lastItem.voice(rmodel.model), interval.lastItem.voice(rmodel.model));
                if (firstInterval != null && lastInterval != null) {
                    // Same-direction motion in both voices is the only reported case; the
                    // previous-tick items are read at prevFirstItemIdx plus each voice index.
                    if ((firstInterval.ascending && lastInterval.ascending)
                        || (firstInterval.descending && lastInterval.descending))
                        ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, message, messageIdx, interval.firstItem, interval.lastItem, rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx + interval.firstItem.voice(rmodel.model)), rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx + interval.lastItem.voice(rmodel.model))));
                }
            }
        }
    }

    @Override
    public boolean checkSolver(RulesModel rmodel, Interval interval) {
        if (rmodel.isHarmonic(interval) && interval.perfectUnison) {
            harmInterval = rmodel.previousHarmonicIntervalFrom(interval.firstItem.voice(rmodel.model), interval.lastItem.voice(rmodel.model));
            if (harmInterval != null && !harmInterval.perfectUnison) {
                firstInterval = rmodel.previousMelodicIntervalFrom(interval.firstItem.voice(rmodel.model), interval.firstItem.voice(rmodel.model));
                lastInterval = rmodel.previousMelodicIntervalFrom(interval.lastItem.voice(rmodel.model), interval.lastItem.voice(rmodel.model));
                if (firstInterval != null && lastInterval != null)  {
                    if ((firstInterval.ascending && lastInterval.ascending)
                        || (firstInterval.descending && lastInterval.descending))
                        return false;
                }
            }
        }
        // Reached when any test above fails, so the pair is accepted.
        return true;
    }
}
