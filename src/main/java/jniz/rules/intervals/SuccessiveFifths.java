/*
 * Flags consecutive perfect fifths between the same two voices: a harmonic perfect fifth that
 * follows a harmonic perfect fifth in the previous tick, with both voices moving to a different
 * kbNote. The constructor appends the error text to the shared message list in ErrorsBuilder and
 * keeps its index. check records a RuleError for the offending pair, while checkSolver applies the
 * identical conditions but only returns false, so the two methods must be changed together.
 */
package jniz.rules.intervals;

import jniz.controllers.IOController;
import jniz.model.intervals.Interval;
import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;

import static jniz.tools.languages.LanguagesBuilder.messages;

public class SuccessiveFifths extends IntervalRule {

  public SuccessiveFifths() {
    super(messages.getString("rule_interval_successivefifths"), messages.getString("rule_interval_successivefifths_error"));
    prev = true;
    next = false;
    message = messages.getString("rule_interval_successivefifths_error")+"%";
    ErrorsBuilder.getErrorMessages().add(message);
    // Points at the entry just appended; each new instance adds its own copy to the shared list.
    messageIdx = ErrorsBuilder.getErrorMessages().size()-1;
  }

  @Override
  public void check(RulesModel rmodel, Interval interval) {
    if (rmodel.isHarmonic(interval) && interval.perfectFifth) {
      // Because && binds tighter than ||, the pair is checked when the first item is the highest
      // note and the last item is the lowest at this tick. When IOController.non_extreme_voices is
      // false, every voice pair is checked.
      if (rmodel.model.itemsBuilder.highestNote(rmodel.tickIdx, interval.firstItem) && rmodel.model.itemsBuilder.lowestNote(rmodel.tickIdx, interval.lastItem) || !IOController.non_extreme_voices) {
        
        harmInterval = rmodel.previousHarmonicIntervalFrom(interval.firstItem.voice(rmodel.model), interval.lastItem.voice(rmodel.model));
        if (harmInterval!=null) {
          // The previous tick's item for a voice is read at prevFirstItemIdx plus that voice's
          // index. Both voices must have changed kbNote, so a held note in either voice is not
          // flagged.
          if (rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.firstItem.voice(rmodel.model)).kbNote!=interval.firstItem.kbNote && rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.lastItem.voice(rmodel.model)).kbNote!=interval.lastItem.kbNote && harmInterval.perfectFifth) {
            ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, message, messageIdx, interval.firstItem, interval.lastItem, rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.firstItem.voice(rmodel.model)), rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.lastItem.voice(rmodel.model))));
          }
        }
      }
    }
  }

  @Override
  public boolean checkSolver(RulesModel rmodel, Interval interval) {
    boolean ok = true;
    if (rmodel.isHarmonic(interval) && interval.perfectFifth) {
      if (rmodel.model.itemsBuilder.highestNote(rmodel.tickIdx, interval.firstItem) && rmodel.model.itemsBuilder.lowestNote(rmodel.tickIdx, interval.lastItem) || !IOController.non_extreme_voices) {
        
        harmInterval = rmodel.previousHarmonicIntervalFrom(interval.firstItem.voice(rmodel.model), interval.lastItem.voice(rmodel.model));
        if (harmInterval!=null) {
          if (rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.firstItem.voice(rmodel.model)).kbNote!=interval.firstItem.kbNote && rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.lastItem.voice(rmodel.model)).kbNote!=interval.lastItem.kbNote && harmInterval.perfectFifth) {
            ok = false;
          }
        }
      }
    }
    return ok;
  }
}
