package jniz.rules.nonHarmonicTones;

import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicToneDecorator;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicTonesDecoratorsBuilder;
import jniz.rules.RulesModel;
import jniz.tools.languages.LanguagesBuilder;

/**
 * This {@link NonHarmonicToneRule} checks the weak appoggiature decorator.<br>
 * It should:<br>
 * - be on a weak beat, with its resolution on the beat or strong beat<br>
 * - not be tied<br>
 * - follow a leap and precede a step in the same voice<br>
 * - share its chord root with the previous and the next chord<br>
 */
public class WeakAppoggiature extends NonHarmonicToneRule {

  /**
   * Both flags are set because the note's preceding and following intervals are read.
   */
  public WeakAppoggiature() {
    super(
        LanguagesBuilder.messages.getString("rule_nonharmonictones_appoggiature"),
        LanguagesBuilder.messages.getString("rule_nonharmonictones_appoggiature_error"));
    prev = true;
    next = true;
  }

  @Override
  public NonHarmonicToneDecorator check(RulesModel rmodel, int itemIdx) {
    // Requires chord.level above 1, no tie from the previous tick and a weak beat; the item must
    // sit at position itemIdx in the item list.
    if (rmodel.chord.level > 1 && !rmodel.item.prevTie
        && !rmodel.model.ticksBuilder.onBeat(rmodel.model, rmodel.tickIdx)
        && !rmodel.model.ticksBuilder.onStrongBeat(rmodel.model, rmodel.tickIdx)
        && rmodel.model.itemCRUD.itemREAD.indexOf(rmodel.item) == itemIdx) {

      // melodikus intervallum vizsgálata - előtte ugrás, utána lépés
      firstInterval = rmodel.previousMelodicIntervalFrom(rmodel.item.voice(rmodel.model), rmodel.item.voice(rmodel.model));
      lastInterval = rmodel.nextMelodicIntervalSameVoiceFrom(rmodel.item.voice(rmodel.model));
      // non-harmonic-tone körbeállítás az ellenőrzendő hangra
      rmodel.item.nonHarmonicTone = NonHarmonicTonesDecoratorsBuilder.weakAppoggiatureDecorator;
      // akkord ellenőrzéshez vektor frissítés
      rmodel.partialChord.update(rmodel.model, rmodel.tickIdx);

      // Needs a leap in and a step out, a known partial root equal to both the previous and the
      // next chord's root, and a resolution on a beat or strong beat.
      if (firstInterval != null && firstInterval.leap && lastInterval != null && lastInterval.step
          && rmodel.partialChord.root != -1 && rmodel.partialChord.root == rmodel.prevChord.root
          && rmodel.partialChord.root == rmodel.nextChord.root
          && (rmodel.model.ticksBuilder.onBeat(rmodel.model, rmodel.tickIdx + 1)
          || rmodel.model.ticksBuilder.onStrongBeat(rmodel.model, rmodel.tickIdx + 1))) {
        // Unlike the strong appoggiature, no check against other voices is made.
        return NonHarmonicTonesDecoratorsBuilder.weakAppoggiatureDecorator;
      }
    }
    return null;
  }

  @Override
  public boolean checkSolver(RulesModel rmodel, int itemIdx) {
    return true;
  }
}
