package jniz.rules.nonHarmonicTones;

import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicToneDecorator;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicTonesDecoratorsBuilder;
import jniz.model.items.Item;
import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;

/**
 * This {@link NonHarmonicToneRule} checks the strong appoggiature decorator.<br>
 * It should:<br>
 * - be on the beat or strong beat, with its resolution on a weak beat<br>
 * - not be tied<br>
 * - precede a step in the same voice<br>
 * - not have its resolution note doubled on the same tick<br>
 * - not form, when descending, a second or ninth with another note of the same tick<br>
 */
public class StrongAppoggiature extends NonHarmonicToneRule {

  /**
   * Constructor.
   */
  public StrongAppoggiature() {
    super(
        LanguagesBuilder.messages.getString("rule_nonharmonictones_appoggiature"),
        LanguagesBuilder.messages.getString("rule_nonharmonictones_appoggiature_error"));
    prev = false;
    next = true;

    // Same indexing rule as above: each index is read right after its own add.
    message = LanguagesBuilder.messages.getString("rule_nonharmonictones_appoggiature_delayed");
    ErrorsBuilder.getErrorMessages().add(message);
    messageIdx = ErrorsBuilder.getErrorMessages().size() - 1;
    message2 = LanguagesBuilder.messages.getString("rule_nonharmonictones_appoggiature_meeting");
    ErrorsBuilder.getErrorMessages().add(message2);
    messageIdx2 = ErrorsBuilder.getErrorMessages().size() - 1;
  }

  @Override
  public NonHarmonicToneDecorator check(RulesModel rmodel, int itemIdx) {
    // ha a hangot már ellenőriztük
    if (rmodel.item.confirmed) {
      return null;
    }
    // Notes tied over from the previous tick are left to the suspension rule, which requires the
    // tie.
    if (!rmodel.item.prevTie && rmodel.itemIdx == itemIdx) {
      // melodikus intervallum vizsgálata - lépés
      melInterval = rmodel.nextMelodicIntervalSameVoiceFrom(rmodel.itemVoice);
      // non-harmonic-tone körbeállítás a szóló hangra
      rmodel.item.nonHarmonicTone = NonHarmonicTonesDecoratorsBuilder.strongAppoggiatureDecorator;
      // akkord ellenőrzéshez vektor frissítés
      rmodel.partialChord.update(rmodel.model, rmodel.tickIdx);
      // A partial chord root of -1 is rejected, and the root must match the next chord's; this
      // tick must be on a beat or strong beat and the next tick on neither.
      if (melInterval != null && melInterval.step
          && melInterval.firstItem.nonHarmonicTone == null
          && rmodel.partialChord.root != -1 && rmodel.partialChord.root == rmodel.nextChord.root
          && (rmodel.model.ticksBuilder.onBeat(rmodel.model, rmodel.tickIdx)
          || rmodel.model.ticksBuilder.onStrongBeat(rmodel.model, rmodel.tickIdx))
          && !rmodel.model.ticksBuilder.onBeat(rmodel.model, rmodel.tickIdx + 1)
          && !rmodel.model.ticksBuilder.onStrongBeat(rmodel.model, rmodel.tickIdx + 1)) {

        // firstItem is passed as the delayed note and lastItem as the appoggiature note.
        if (meetings(rmodel, melInterval.firstItem, melInterval.lastItem)) {
          return NonHarmonicTonesDecoratorsBuilder.strongAppoggiatureDecorator;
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
   * Ha lefelé haladva az előke hang szekundot / nónát alkot egy másik hanggal, hibát jelez és false-t ad vissza.<br>
   *
   * @param rmodel Rules Model
   * @param delayedItem késleltetett hang
   * @param appoggiatureItem előke hang
   * @return true, ha minden rendben, false, ha nem
   */
  public boolean meetings(RulesModel rmodel, Item delayedItem, Item appoggiatureItem) {
    for (int i = 0; i < rmodel.model.voicesBuilder.voicesSize(); i++) {
      // Compares with notes on the current tick, not the resolution tick.
      item = rmodel.model.itemCRUD.itemREAD.get(
          rmodel.tickIdx * rmodel.model.voicesBuilder.voicesSize() + i);
      if (item.kbNote == null) {
        continue;
      }
      int diff;
      // The remainder is 0 for a unison and for octaves above or below; the error is raised only
      // when rmodel.item.tonRange minus item.tonRange is below 8, which includes every negative
      // difference.
      if (((diff = delayedItem.kbNote.semitones - item.kbNote.semitones) % 12) == 0) {
        //oktáv-azonos hang
        if (rmodel.item.tonRange - item.tonRange < 8) {
          ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, message, messageIdx, item));
          return false;
        }
      }
      diff = appoggiatureItem.kbNote.semitones - item.kbNote.semitones;
      // Reads the melInterval field set in check, so check must run before this method.
      if (melInterval.descending) {
        // Java's remainder keeps the sign of the dividend: 1, 13 and 25 give 1; -11 and -23 give
        // -11; both cases are tested.
        if ((diff % 12) == 1) {
          if (((appoggiatureItem.tonRange - item.tonRange) % 7) == 1) {
            ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, message2,
                messageIdx2, appoggiatureItem, item));
            return false;
          }
        } else if ((diff % 12) == -11) {
          if (((appoggiatureItem.tonRange - item.tonRange) % 7) == -6) {
            ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, message2,
                messageIdx2, appoggiatureItem, item));
            return false;
          }
        }
      }
    }
    return true;
  }
}
