/*
 * Reports chord dissonances that appear in more than one voice, or rejects them for the solver. It
 * runs at every tick because it sets neither prev nor next.
 */
package jniz.rules.chords;

import jniz.model.items.Item;
import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;

public class DissonancesDoubling extends ChordRule{

    public DissonancesDoubling(){

        super(LanguagesBuilder.messages.getString("rule_interval_dissonance_doubling"), LanguagesBuilder.messages.getString("rule_interval_dissonance_doubling_error"));
        prev = false;
        next = false;
        message = LanguagesBuilder.messages.getString("rule_interval_dissonance_doubling_error");
        ErrorsBuilder.getErrorMessages().add(message);
        // The message is appended to the shared error list and messageIdx records its position, so
        // every instance adds one entry.
        messageIdx = ErrorsBuilder.getErrorMessages().size() - 1;
    }

    /**
     * Flags doubled dissonances (7th, 9th, 11th, 13th) in non solo voices.
     * @param rmodel
     */
    public void check(RulesModel rmodel){
        // Levels 3 to 6 map to degrees by (root + 2*level) % 7. With root 0 these are 6, 1, 3 and
        // 5: the seventh, ninth, eleventh and thirteenth above the root. Every item on a doubled
        // degree is flagged unless its voice is solo.
        for(int levelIdx = 3  ; levelIdx<=6  ; levelIdx++){
            if(rmodel.chord.chordX.levelOccurences(rmodel.chord, levelIdx, rmodel) > 1 ){
                 for(Item dissonantItem : rmodel.chord.degrees.get((rmodel.chord.root + levelIdx*2) % 7)){
                     if(rmodel.model.voiceCRUD.get(dissonantItem.voice(rmodel.model)).solo == false){

                         ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, message, messageIdx, dissonantItem));
                     }
                 }
            }
        }
    }

    @Override
    public boolean checkSolver(RulesModel rmodel) {
        // Unlike check, this counts the degree's items directly instead of using levelOccurences,
        // and it does not exempt solo voices.
        for(int levelIdx = 3  ; levelIdx<=6  ; levelIdx++){
            if(rmodel.chord.degrees.get((rmodel.chord.root + levelIdx*2) % 7).size() > 1)
                return false;
        }
        return true;
    }
}
