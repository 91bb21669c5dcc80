package jniz.rules.nonHarmonicTones;

import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicToneDecorator;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicTonesDecoratorsBuilder;
import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;

/**
 * This {@link NonHarmonicToneRule} checks the passing tones decorator.<br>
 * It should:<br>
 * - be on a weak beat<br>
 * - follow a step in the same voice<br>
 * - precede a step in the same direction in the same voice<br>
 * - not have its resolution note form a unison or an octave with another note of the next tick<br>
 * - have adjacent notes that are unconfirmed, harmonic or passing tones themselves<br>
 *
 */
public class Passing extends NonHarmonicToneRule {

  /**
   * Constructor.
   */
  public Passing() {
    // Messages are looked up by key from the language bundle, so each key must exist in every
    // language file.
    super(
        LanguagesBuilder.messages.getString("rule_nonharmonictones_passingtones"),
        LanguagesBuilder.messages.getString("rule_nonharmonictones_passingtones_error"));
    // Both flags are set because the check reads the previous and the next note in the same voice.
    prev = true;
    next = true;

    // Each message is appended to the shared error message list and its index is read right after
    // the add, so the index points at this entry only if nothing else is added in between.
    message = LanguagesBuilder.messages.getString("rule_nonharmonictones_passingtones_unison");
    ErrorsBuilder.getErrorMessages().add(message);
    messageIdx = ErrorsBuilder.getErrorMessages().size() - 1;
    message2 = LanguagesBuilder.messages.getString("rule_nonharmonictones_passingtones_octave");
    ErrorsBuilder.getErrorMessages().add(message2);
    messageIdx2 = ErrorsBuilder.getErrorMessages().size() - 1;
  }

  @Override
  public NonHarmonicToneDecorator check(RulesModel rmodel, int itemIdx) {
    // Only weak-beat items on a tick after the first qualify; the previous item is read one tick
    // back (index minus voicesSize), which would be negative on tick 0.
    if (rmodel.tickIdx > 0
        && !rmodel.model.ticksBuilder.onBeat(rmodel.model, rmodel.tickIdx)
        && !rmodel.model.ticksBuilder.onStrongBeat(rmodel.model, rmodel.tickIdx)
        && rmodel.itemIdx == itemIdx) {
      // középső hang

      // melodikus intervallum vizsgálata - lépés
      firstInterval = rmodel.previousMelodicIntervalFrom(rmodel.itemVoice, rmodel.itemVoice);
      // non-harmonic-tone körbeállítás a szóló hangra
      rmodel.item.nonHarmonicTone = NonHarmonicTonesDecoratorsBuilder.passingDecorator;
      // akkord ellenőrzéshez vektor frissítés
      rmodel.partialChord.update(rmodel.model, rmodel.tickIdx);
      // előző hang ugyanabban a szólamban
      rmodel.prevItem = rmodel.model.itemCRUD.itemREAD.get(rmodel.currentFirstItemIdx + rmodel.itemVoice
          - rmodel.model.voicesBuilder.voicesSize());

      // The note must be reached by step, and the previous note must be unconfirmed, a chord tone
      // (no decorator) or a passing tone itself, so runs of passing tones are accepted.
      if (firstInterval != null && firstInterval.step
          && (!rmodel.prevItem.confirmed || rmodel.prevItem.nonHarmonicTone == null
          || rmodel.prevItem.nonHarmonicTone == NonHarmonicTonesDecoratorsBuilder.passingDecorator)) {

        // utána lépés
        lastInterval = rmodel.nextMelodicIntervalSameVoiceFrom(rmodel.itemVoice);

        // next item in the same voice
        rmodel.nextItem = rmodel.model.itemCRUD.itemREAD.get(rmodel.currentFirstItemIdx + rmodel.itemVoice
            + rmodel.model.voicesBuilder.voicesSize());
        // utána lépés ugyanabba az irányba, a következő hang nem megerősített, akkordhang vagy átmenő hang
        if (lastInterval != null && lastInterval.step
            && (!rmodel.nextItem.confirmed
            || rmodel.nextItem.nonHarmonicTone == null
            || rmodel.nextItem.nonHarmonicTone == NonHarmonicTonesDecoratorsBuilder.passingDecorator)
            && ((firstInterval.ascending && lastInterval.ascending)
            || (firstInterval.descending && lastInterval.descending))
            && meetings(rmodel)) {

          // Reached only when both steps go the same way, e.g. C-D-E or E-D-C, and the resolution
          // meets no unison or octave.
          return NonHarmonicTonesDecoratorsBuilder.passingDecorator;
        }
      }
    }
    return null;
  }

  @Override
  public boolean checkSolver(RulesModel rmodel, int itemIdx) {
    // This rule never rejects anything in the solver.
    return true;
  }

  /**
   * Feloldás ellenőrzése az egyhangúság és az oktáv szempontjából.<br>
   * Egyhangúság vagy oktáv esetén hibát jelez és false-t ad vissza.<br>
   *
   * @param rmodel Rules Model
   * @return true, ha minden rendben, false, ha nem
   */
  private boolean meetings(RulesModel rmodel) {
    for (int i = 0; i < rmodel.model.voicesBuilder.voicesSize(); i++) {
      // Items are stored tick by tick, voicesSize per tick; with 4 voices, tick 3 covers indices
      // 12 to 15.
      item = rmodel.model.itemCRUD.itemREAD.get((rmodel.tickIdx + 1) * rmodel.model.voicesBuilder.voicesSize() + i);
      // Items without a note are skipped, and nothing is compared when the resolution note has
      // none.
      if (item.kbNote == null || rmodel.nextItem.kbNote == null) {
        continue;
      }

      // Identity check, so the resolution is not compared with itself.
      if (rmodel.nextItem == item) {
        continue;
      }
      int diff;
      // A difference of 0 is a unison; any other multiple of 12, such as 12, -12 or 24, is an
      // octave in either direction.
      if ((diff = rmodel.nextItem.kbNote.semitones - item.kbNote.semitones) == 0) {
        //egyhangúság - diff == 0
        ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, message, messageIdx, rmodel.item, item, rmodel.nextItem));
        // Stops at the first clash, so at most one error is recorded per call.
        return false;
      } else if (diff % 12 == 0) {
        //oktáv - diff % 12 == 0
        ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, message2, messageIdx2,
            rmodel.item, item, rmodel.nextItem));
        return false;
      }
    }
    return true;
  }
}
