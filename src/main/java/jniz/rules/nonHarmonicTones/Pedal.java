package jniz.rules.nonHarmonicTones;

import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicToneDecorator;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicTonesDecoratorsBuilder;
import jniz.rules.RulesModel;
import jniz.tools.languages.LanguagesBuilder;

/**
 * This {@link NonHarmonicToneRule} checks the pedal tone decorator.<br>
 * It should:<br>
 * - be preceded by an oblique melodic interval in the same voice<br>
 */
public class Pedal extends NonHarmonicToneRule {

  /**
   * Constructor.
   */
  public Pedal() {
    super(
        LanguagesBuilder.messages.getString("rule_nonharmonictones_pedal"),
        LanguagesBuilder.messages.getString("rule_nonharmonictones_pedal_error"));
    prev = true;
    // Only the preceding interval is examined.
    next = false;
  }

  @Override
  public NonHarmonicToneDecorator check(RulesModel rmodel, int itemIdx) {
    // Tick 0 is excluded because there is no previous note to compare with.
    if (rmodel.tickIdx > 0 && rmodel.itemIdx == itemIdx) {
      // melodikus intervallum vizsgálata - oblique
      melInterval = rmodel.previousMelodicIntervalFrom(rmodel.itemVoice, rmodel.itemVoice);
      // Any oblique preceding interval is enough; beat and chord are not examined.
      if (melInterval != null && melInterval.oblique) {
        return NonHarmonicTonesDecoratorsBuilder.pedalDecorator;
      }
    }
    return null;
  }

  @Override
  public boolean checkSolver(RulesModel rmodel, int itemIdx) {
    return true;
  }
}
