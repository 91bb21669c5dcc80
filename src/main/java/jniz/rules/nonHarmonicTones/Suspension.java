package jniz.rules.nonHarmonicTones;

import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicToneDecorator;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicTonesDecoratorsBuilder;
import jniz.model.items.Item;
import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;

/**
 * This {@link NonHarmonicToneRule} checks the suspension tones.<br>
 * It should:<br>
 * - be tied and on the beat or strong beat, with its resolution on a weak beat<br>
 * - precede a step in the same voice<br>
 * - not have its resolution note doubled on the same tick<br>
 * - not form, when descending, a forbidden second or ninth with another note of the same tick<br>
 * - not have its resolution doubled by a voice moving in the same direction<br>
 */
public class Suspension extends NonHarmonicToneRule {

  /**
   * Constructor.
   */
  public Suspension() {
    // Three messages are registered here, each index read straight after its own add.
    super(
        LanguagesBuilder.messages.getString("rule_nonharmonictones_suspensiontones"),
        LanguagesBuilder.messages.getString("rule_nonharmonictones_suspensiontones_error"));
    prev = false;
    next = true;

    message = LanguagesBuilder.messages.getString("rule_nonharmonictones_suspensiontones_delayed");
    ErrorsBuilder.getErrorMessages().add(message);
    messageIdx = ErrorsBuilder.getErrorMessages().size() - 1;
    message2 = LanguagesBuilder.messages.getString("rule_nonharmonictones_suspensiontones_meeting");
    ErrorsBuilder.getErrorMessages().add(message2);
    messageIdx2 = ErrorsBuilder.getErrorMessages().size() - 1;
    message3 = LanguagesBuilder.messages.getString("rule_nonharmonictones_suspensiontones_doubling");
    ErrorsBuilder.getErrorMessages().add(message3);
    messageIdx3 = ErrorsBuilder.getErrorMessages().size() - 1;
  }

  @Override
  public NonHarmonicToneDecorator check(RulesModel rmodel, int itemIdx) {
    // Only notes tied over from the previous tick can be suspensions.
    if (rmodel.item.prevTie) {
      // Tick 0 is excluded, and the tied note must fall on a beat or strong beat.
      if (rmodel.tickIdx > 0
          && (rmodel.model.ticksBuilder.onBeat(rmodel.model, rmodel.tickIdx)
          || rmodel.model.ticksBuilder.onStrongBeat(rmodel.model, rmodel.tickIdx))
          && rmodel.itemIdx == itemIdx) {
        // melodikus intervallum vizsgálata - lépés
        melInterval = rmodel.nextMelodicIntervalSameVoiceFrom(rmodel.itemVoice);
        // non-harmonic-tone körbeállítás a szóló hangra
        rmodel.item.nonHarmonicTone = NonHarmonicTonesDecoratorsBuilder.suspensionDecorator;
        // akkord ellenőrzéshez vektor frissítés
        rmodel.partialChord.update(rmodel.model, rmodel.tickIdx);
        // Same root and next-tick beat conditions as the strong appoggiature, without the check on
        // the first item's decorator.
        if (melInterval != null && melInterval.step && rmodel.partialChord.root != -1
            && rmodel.partialChord.root == rmodel.nextChord.root
            && !rmodel.model.ticksBuilder.onBeat(rmodel.model, rmodel.tickIdx + 1)
            && !rmodel.model.ticksBuilder.onStrongBeat(rmodel.model, rmodel.tickIdx + 1)) {

          // The meeting check runs before the doubling check; each records an error and returns at
          // the first clash, so one call yields at most one error.
          if (meetings(rmodel, melInterval.firstItem, melInterval.lastItem)) {

            if (resolutionDoubling(rmodel, melInterval.firstItem)) {
              return NonHarmonicTonesDecoratorsBuilder.suspensionDecorator;
            }
          }
        }
      }
    }
    return null;
  }

  @Override
  public boolean checkSolver(RulesModel rmodel, int itemIdx) {
    return true;
  }

  /**
   * Ellenőrzés az aktuális tick hangjaival.<br>
   * Ha a késleltetett hang oktáv-azonos egy másik hanggal, hibát jelez és false-t ad vissza.<br>
   * Ha lefelé haladva a késleltető hang szekundot / nónát alkot egy másik hanggal, hibát jelez és false-t ad
   * vissza.<br>
   *
   * @param rmodel Rules Model
   * @param delayedItem késleltetett hang
   * @param suspendedItem késleltető hang
   * @return true, ha minden rendben, false, ha nem
   */
  private boolean meetings(RulesModel rmodel, Item delayedItem, Item suspendedItem) {
    for (int i = 0; i < rmodel.model.voicesBuilder.voicesSize(); i++) {
      item = rmodel.model.itemCRUD.itemREAD.get(
          rmodel.tickIdx * rmodel.model.voicesBuilder.voicesSize() + i);
      if (item.kbNote == null) {
        continue;
      }
      int diff;
      if (((diff = delayedItem.kbNote.semitones - item.kbNote.semitones) % 12) == 0) {
        //oktáv-azonos hang
        if (rmodel.item.tonRange - item.tonRange < 8) {
          ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, message, messageIdx, item));
          return false;
        }
      }
      diff = suspendedItem.kbNote.semitones - item.kbNote.semitones;
      if (melInterval.descending) {
        if ((diff % 12) == 1) {
          // Here the tonRange remainder must be 1, or -6 in the branch below, whereas the strong
          // appoggiature tests for 0.
          if (((suspendedItem.tonRange - item.tonRange) % 7) == 1) {
            ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, message2,
                messageIdx2, suspendedItem, item));
            return false;
          }
        } else if ((diff % 12) == -11) {
          if (((suspendedItem.tonRange - item.tonRange) % 7) == -6) {
            ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, message2,
                messageIdx2, suspendedItem, item));
            return false;
          }
        }
      }
    }
    return true;
  }

  /**
   * Feloldás ellenőrzése a hang kettőzése szempontjából.<br>
   * Ha a következő tick egy másik hangja oktáv-azonos a késleltetett hanggal és azonos irányba halad, hibát jelez!<br>
   *
   * @param rmodel Rules Model
   * @param delayedItem késleltetett hang
   * @return true, ha minden rendben, false, ha kettőzés történt
   */
  private boolean resolutionDoubling(RulesModel rmodel, Item delayedItem) {
    for (int i = 0; i < rmodel.model.voicesBuilder.voicesSize(); i++) {
      // Looks at the resolution tick, tickIdx + 1.
      item = rmodel.model.itemCRUD.itemREAD.get(
          (rmodel.tickIdx + 1) * rmodel.model.voicesBuilder.voicesSize() + i);
      if (item.kbNote == null) {
        continue;
      }
      // Identity check, so the delayed note is not compared with itself.
      if (item == delayedItem) {
        continue;
      }
      int diff;
      if (((diff = delayedItem.kbNote.semitones - item.kbNote.semitones) % 12) == 0) {
        //oktáv-azonos hang
        if ((firstInterval = rmodel.nextMelodicIntervalSameVoiceFrom(item.voice(rmodel.model))) == null) {
          continue;
        }
        if ((lastInterval = rmodel.nextMelodicIntervalSameVoiceFrom(delayedItem.voice(rmodel.model))) == null) {
          continue;
        }
        // Only motion in the same direction counts as doubling; a voice with no following interval
        // never gets here.
        if ((firstInterval.ascending && lastInterval.ascending)
            || (firstInterval.descending && lastInterval.descending)) {
          ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, message3,
              messageIdx3, delayedItem, item));
          return false;
        }
      }
    }
    return true;
  }
}
