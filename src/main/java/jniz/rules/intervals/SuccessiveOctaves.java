/*
 * Flags consecutive octaves between the same two voices: a harmonic perfect octave preceded in the
 * previous tick by a perfect octave or perfect unison, with both voices moving to a different
 * kbNote. The flow matches the fifths rule, with an added check that neither voice is marked solo.
 * check records a RuleError carrying the two current items and the two previous ones, and
 * checkSolver returns false under the same conditions without recording anything.
 */
package jniz.rules.intervals;

import jniz.controllers.IOController;
import jniz.model.intervals.Interval;
import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;

import static jniz.tools.languages.LanguagesBuilder.messages;

public class SuccessiveOctaves extends IntervalRule {

  public SuccessiveOctaves() {
    super(messages.getString("rule_interval_successiveoctaves"), messages.getString("rule_interval_successiveoctaves_error"));
    prev = true;
    next = false;
    message = messages.getString("rule_interval_successiveoctaves_error")+"%";
    ErrorsBuilder.getErrorMessages().add(message);
    messageIdx = ErrorsBuilder.getErrorMessages().size()-1;
  }

  @Override
  public void check(RulesModel rmodel, Interval interval) {
    if (rmodel.isHarmonic(interval) && interval.perfectOctave) {
      if (rmodel.model.itemsBuilder.highestNote(rmodel.tickIdx, interval.firstItem) && rmodel.model.itemsBuilder.lowestNote(rmodel.tickIdx, interval.lastItem) || !IOController.non_extreme_voices) {
        // A solo flag on either voice exempts the pair entirely, before the previous interval is
        // looked up.
        if (!rmodel.model.voiceCRUD.get(interval.firstItem.voice(rmodel.model)).solo && !rmodel.model.voiceCRUD.get(interval.lastItem.voice(rmodel.model)).solo) {
          
          harmInterval = rmodel.previousHarmonicIntervalFrom(interval.firstItem.voice(rmodel.model), interval.lastItem.voice(rmodel.model));
          if (harmInterval!=null) {
            // A previous unison also counts, so unison moving to octave is caught. The current
            // interval must still be an octave, because the outer test requires perfectOctave. As
            // in the fifths rule, both voices must move.
            if (rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.firstItem.voice(rmodel.model)).kbNote!=interval.firstItem.kbNote && rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.lastItem.voice(rmodel.model)).kbNote!=interval.lastItem.kbNote && (harmInterval.perfectOctave || harmInterval.perfectUnison)) {
              ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, message, messageIdx, interval.firstItem, interval.lastItem, rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.firstItem.voice(rmodel.model)), rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.lastItem.voice(rmodel.model))));
            }
          }
        }
      }
    }
  }

  @Override
  public boolean checkSolver(RulesModel rmodel, Interval interval) {
    boolean ok = true;
    if (rmodel.isHarmonic(interval) && interval.perfectOctave) {
      if (rmodel.model.itemsBuilder.highestNote(rmodel.tickIdx, interval.firstItem) && rmodel.model.itemsBuilder.lowestNote(rmodel.tickIdx, interval.lastItem) || !IOController.non_extreme_voices) {
        if (!rmodel.model.voiceCRUD.get(interval.firstItem.voice(rmodel.model)).solo && !rmodel.model.voiceCRUD.get(interval.lastItem.voice(rmodel.model)).solo) {
          
          // harmInterval is an inherited field, so each call overwrites it, including calls from
          // the solver path.
          harmInterval = rmodel.previousHarmonicIntervalFrom(interval.firstItem.voice(rmodel.model), interval.lastItem.voice(rmodel.model));
          if (harmInterval!=null) {
            if (rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.firstItem.voice(rmodel.model)).kbNote!=interval.firstItem.kbNote && rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.lastItem.voice(rmodel.model)).kbNote!=interval.lastItem.kbNote && (harmInterval.perfectOctave || harmInterval.perfectUnison)) {
              ok = false;
            }
          }
        }
      }
    }
    return ok;
  }
}
