/*
 * Flags voice crossing in a harmonic interval, where the item in the lower-numbered voice sits
 * below the item in the higher-numbered voice by semitone count. check records the error on both
 * items, while checkSolver returns false instead.
 */
package jniz.rules.intervals;

import jniz.model.intervals.Interval;
import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;

/**
 * Regla: cruzamiento de voces
 * voice: cualquiera
 * prevInterval: no
 * nextInterval: no
 */
public class CrossingVoices extends IntervalRule {

  public CrossingVoices() {
    super(LanguagesBuilder.messages.getString("rule_interval_crossingvoices"),LanguagesBuilder.messages.getString("rule_interval_crossingvoices_error"));
    prev = false;
    next = false;
    message = LanguagesBuilder.messages.getString("rule_interval_crossingvoices_error");
    ErrorsBuilder.getErrorMessages().add(message);
    messageIdx = ErrorsBuilder.getErrorMessages().size()-1;
  }

  public void check(RulesModel rmodel, Interval interval) {
    if(rmodel.isHarmonic(interval)) {
      // For example, voice 0 at 60 semitones against voice 1 at 64 fails, while the reverse
      // passes. Equal pitches never fail, and a pair whose first voice has the higher number is
      // not tested.
      if(interval.firstItem.voice(rmodel.model)<interval.lastItem.voice(rmodel.model))
        if(interval.firstItem.kbNote.semitones<interval.lastItem.kbNote.semitones)
          ErrorsBuilder.add(new RuleError(this,rmodel.tickIdx,message,messageIdx,interval.firstItem,interval.lastItem));
    }
  }

  public boolean checkSolver(RulesModel rmodel, Interval interval) {
    if(rmodel.isHarmonic(interval)) {
      if(interval.firstItem.voice(rmodel.model)<interval.lastItem.voice(rmodel.model))
        if(interval.firstItem.kbNote.semitones<interval.lastItem.kbNote.semitones)
          return false;
    }
    return true;
  }
}
