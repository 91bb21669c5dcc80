/*
 * Flags an interval between two notes of the same voice whose intervalIdx is marked not allowed in
 * MelodicIntervalsRulesBuilder.allowed. check records the error on both notes, while checkSolver
 * returns false instead.
 */
package jniz.rules.intervals;

import jniz.model.intervals.Interval;
import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;

/**
 * Regla: movimiento melódico
 * voice: cualquiera
 * prevInterval: sí
 * nextInterval: no
 */
public class AllowedMelodic extends IntervalRule {

  public AllowedMelodic() {
    super(LanguagesBuilder.messages.getString("rule_interval_allowed"),LanguagesBuilder.messages.getString("rule_interval_allowed_error"));
    prev = true;
    next = false;
    // A trailing "%" is added to the message before it is registered in the shared list.
    message = LanguagesBuilder.messages.getString("rule_interval_allowed_error")+"%";
    ErrorsBuilder.getErrorMessages().add(message);
    messageIdx = ErrorsBuilder.getErrorMessages().size()-1;
  }

  public void check(RulesModel rmodel, Interval interval) {
    if(rmodel.sameVoice(interval)) {
      if(!MelodicIntervalsRulesBuilder.allowed[interval.intervalIdx]) {
        // Intervals flagged octavePlus are prefixed with the interval_huge text instead of their
        // own label.
        if(interval.octavePlus)
          ErrorsBuilder.add(new RuleError(this,rmodel.tickIdx,LanguagesBuilder.messages.getString("interval_huge")+": "+message,messageIdx,interval.firstItem,interval.lastItem));
        else
          ErrorsBuilder.add(new RuleError(this,rmodel.tickIdx,interval.label+": "+message,messageIdx,interval.firstItem,interval.lastItem));
      }
    }
  }

  public boolean checkSolver(RulesModel rmodel, Interval interval) {
    if(rmodel.sameVoice(interval)) {
      if(!MelodicIntervalsRulesBuilder.allowed[interval.intervalIdx])
        return false;
    }
    return true;
  }

}
