/*
 * Flags a harmonic perfect unison reached from a perfect octave or unison between the same two
 * voices in the previous tick. Unlike the fifths and octaves rules, it has no extreme-voice
 * filter, but it still skips pairs where either voice is solo. check records a RuleError and
 * checkSolver returns false on the same conditions.
 */
package jniz.rules.intervals;

import jniz.model.intervals.Interval;
import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;

import static jniz.tools.languages.LanguagesBuilder.messages;

public class SuccessiveUnisons extends IntervalRule {

  public SuccessiveUnisons() {
    super(messages.getString("rule_interval_successiveunisons"), messages.getString("rule_interval_successiveunisons_error"));
    prev = true;
    next = false;
    message = messages.getString("rule_interval_successiveunisons_error")+"%";
    ErrorsBuilder.getErrorMessages().add(message);
    messageIdx = ErrorsBuilder.getErrorMessages().size()-1;
  }

  @Override
  public void check(RulesModel rmodel, Interval interval) {
    if (rmodel.isHarmonic(interval) && interval.perfectUnison) {
      if (!rmodel.model.voiceCRUD.get(interval.firstItem.voice(rmodel.model)).solo && !rmodel.model.voiceCRUD.get(interval.lastItem.voice(rmodel.model)).solo) {
        
        harmInterval = rmodel.previousHarmonicIntervalFrom(interval.firstItem.voice(rmodel.model), interval.lastItem.voice(rmodel.model));
        // When no previous harmonic interval is returned, the check ends with no error.
        if (harmInterval!=null && (harmInterval.perfectOctave || harmInterval.perfectUnison)) {
          // Only the first voice's kbNote is compared with its previous item; the second voice's
          // movement is not tested, so a change in the first voice alone meets this condition.
          if (rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.firstItem.voice(rmodel.model)).kbNote!=interval.firstItem.kbNote) {
            ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, message, messageIdx, interval.firstItem, interval.lastItem, rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.firstItem.voice(rmodel.model)), rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.lastItem.voice(rmodel.model))));
          }
        }
      }
    }
  }

  @Override
  public boolean checkSolver(RulesModel rmodel, Interval interval) {
    boolean ok = true;
    if (rmodel.isHarmonic(interval) && interval.perfectUnison) {
      if (!rmodel.model.voiceCRUD.get(interval.firstItem.voice(rmodel.model)).solo && !rmodel.model.voiceCRUD.get(interval.lastItem.voice(rmodel.model)).solo) {
        
        harmInterval = rmodel.previousHarmonicIntervalFrom(interval.firstItem.voice(rmodel.model), interval.lastItem.voice(rmodel.model));
        if (harmInterval!=null && (harmInterval.perfectOctave || harmInterval.perfectUnison)) {
          // Same single-voice movement test as in check, so the solver and the error report agree
          // on which unisons fail.
          if (rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.firstItem.voice(rmodel.model)).kbNote!=interval.firstItem.kbNote) {
            ok = false;
          }
        }
      }
    }
    return ok;
  }
}
