/*
 * Requires each dissonance in a non-dominant chord to be prepared: the same key must already sound
 * in that voice at the previous tick. It sets prev, so the builder runs it only when a previous
 * tick exists. check reports every unprepared item, while checkSolver returns false at the first
 * one.
 */
package jniz.rules.chords;

import jniz.model.items.Item;
import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;

public class DissonancesPreparation extends ChordRule {

        public DissonancesPreparation(){

            super(LanguagesBuilder.messages.getString("rule_interval_dissonancepreparation"), LanguagesBuilder.messages.getString("rule_interval_dissonancetoprepareV2"));
            prev = true;
            next = false;
            message = LanguagesBuilder.messages.getString("rule_interval_nopreparation_dominantchordV2") + "%";
            ErrorsBuilder.getErrorMessages().add(message);
            messageIdx = ErrorsBuilder.getErrorMessages().size() - 1;
        }

        /**
         * Les dissonances des accords non dominants doivent être préparées
         * par la même note dans la même voix de l accord précédent.
         * @param rmodel
         */
        public void check(RulesModel rmodel){
            // Dominant chords are exempt, so their dissonances may enter freely.
            if(rmodel.chord.chordX.dominant(rmodel.chord) == false){
                for(int levelIdx = 3  ; levelIdx<=6  ; levelIdx++){
                    // An empty degree means that dissonance is absent, so it is skipped.
                    if(rmodel.chord.degrees.get((rmodel.chord.root + levelIdx*2) % 7).size() > 0 ){

                        for(Item dissonantItem : rmodel.chord.degrees.get((rmodel.chord.root + levelIdx*2) % 7)){

                            // The voice number plus prevFirstItemIdx picks the same voice's item
                            // at the previous tick. kbNote is compared with !=, that is, by object
                            // identity. Example: a seventh on some key in voice 1 passes only if
                            // voice 1's previous item holds that same key object.
                            if(dissonantItem.kbNote != rmodel.model.itemCRUD.itemREAD.get(dissonantItem.voice(rmodel.model) +  rmodel.prevFirstItemIdx).kbNote){
                                ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, message, messageIdx, dissonantItem));
                            }
                        }
                    }
                }
            }
        }

    @Override
    public boolean checkSolver(RulesModel rmodel) {
        if(rmodel.chord.chordX.dominant(rmodel.chord) == false){
            for(int levelIdx = 3  ; levelIdx<=6  ; levelIdx++){
                if(rmodel.chord.degrees.get((rmodel.chord.root + levelIdx*2) % 7).size() > 0 ){
                    if(rmodel.chord.chordX.dominant(rmodel.chord) == false){
                        for(Item dissonantItem : rmodel.chord.degrees.get((rmodel.chord.root + levelIdx*2) % 7)){

                            if(dissonantItem.kbNote != rmodel.model.itemCRUD.itemREAD.get(dissonantItem.voice(rmodel.model) +  rmodel.prevFirstItemIdx).kbNote){
                                // The first unprepared dissonance fails the whole chord.
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }
 }
