/*
 * Holds one instance of each chord rule and runs the ones that apply at a given tick. It either
 * reports errors or gives a pass/fail answer for the solver. The constructor puts eleven rules
 * into chordRules, with their enable flags read from IOController. Each check call first requires
 * the chord's non-harmonic tones to be confirmed. It then rebuilds enabledRules from chordRules,
 * depending on whether a previous or next tick exists, and runs those rules against the shared
 * RulesModel. confirmed also writes its verdict into rmodel.chord.confirmed, so the chord's state
 * changes even when no rule runs.
 */
package jniz.rules.chords;

import java.util.ArrayList;

import jniz.controllers.IOController;
import jniz.rules.RulesModel;

public class ChordsRulesBuilder {

        public TritoneRelation tritoneRelation;

        public SeventhToTonic seventhToTonic;

        public FalseRelation falseRelation;

        public DissonancesDoubling dissonancesDoubling;

        public DissonancesPreparation dissonancesPreparation;

        public DissonancesResolution dissonancesResolution;

        public SixTriadDoubling sixTriadDoubling;

        public RootTriadDoubling rootTriadDoubling;

        public SixFourTriadDoubling sixFourTriadDoubling;

        public SixFourTriadPreparation sixFourTriadPreparation;

        public SixFourTriadResolution sixFourTriadResolution;


        /**
         * Stock les règles en cours d utilisation pour l analyse.
         */
        public ArrayList<ChordRule> enabledRules = new ArrayList<ChordRule>();


        /**
         * Stock les instances de toutes les règles existantes, pour
         * étendre ou retrancher au fur et à mesure.
         */
        public ArrayList<ChordRule> chordRules = new ArrayList<ChordRule>();


    /**
     * Each rule's enable flag is copied from IOController once, here, and rulesFiltering reads
     * only rule.enable, so later changes to the IOController fields take effect only in a new
     * builder. Rule constructors such as DissonancesDoubling's append their messages to the shared
     * ErrorsBuilder list, so every new builder adds another set.
     */
    public ChordsRulesBuilder() {
        /** TRITON **/
        tritoneRelation = new TritoneRelation();
        tritoneRelation.enable = IOController.tritoneRelation;
        // The order of insertion into chordRules fixes the order in which rules run and report
        // errors, because rulesFiltering keeps that order.
        chordRules.add(tritoneRelation);
        /** SEPT DE SENSIBLE **/
        seventhToTonic = new SeventhToTonic();
        seventhToTonic.enable = IOController.seventhToTonic;
        chordRules.add(seventhToTonic);
        /** RELATION FAUSSE **/
        falseRelation = new FalseRelation();
        chordRules.add(falseRelation);
        falseRelation.enable = IOController.falseRelation;
        /** DOUBLEMENT DISSONANCES **/
        dissonancesDoubling = new DissonancesDoubling();
        chordRules.add(dissonancesDoubling);
        dissonancesDoubling.enable = IOController.dissonancesDoubling;
        /** DISSONANCE PREPARATION **/
        dissonancesPreparation = new DissonancesPreparation();
        chordRules.add(dissonancesPreparation);
        dissonancesPreparation.enable = IOController.dissonancesPreparation;
        /** DISSONANCE RESOLUTION **/
        dissonancesResolution = new DissonancesResolution();
        chordRules.add(dissonancesResolution);
        dissonancesResolution.enable = IOController.dissonancesResolution;
        /** DOUBLEMENT FONDAMENTALE **/
        rootTriadDoubling = new RootTriadDoubling();
        chordRules.add(rootTriadDoubling);
        rootTriadDoubling.enable = IOController.rootTriadDoubling;
        /** DOUBLEMENT ACCORDS 6 **/
        sixTriadDoubling = new SixTriadDoubling();
        chordRules.add(sixTriadDoubling);
        sixTriadDoubling.enable = IOController.sixTriadDoubling;
        /** DOUBLEMENT ACCORDS 6/4 **/
        sixFourTriadDoubling =  new SixFourTriadDoubling();
        chordRules.add(sixFourTriadDoubling);
        sixFourTriadDoubling.enable = IOController.sixFourTriadDoubling;
        /** PREPARATION ACCORDS 6/4 **/
        sixFourTriadPreparation = new SixFourTriadPreparation();
        chordRules.add(sixFourTriadPreparation);
        sixFourTriadPreparation.enable = IOController.sixFourTriadPreparation;
        /** RESOLUTION ACCORDS 6/4 **/
        sixFourTriadResolution = new SixFourTriadResolution();
        chordRules.add(sixFourTriadResolution);
        sixFourTriadResolution.enable = IOController.sixFourTriadResolution;
    }


    /**
     * Input method for chord rules checking
     * @param firstTickIdx
     * @param tickIdx
     * @param lastTickIdx
     */
    public void check(int firstTickIdx, int tickIdx, int lastTickIdx, RulesModel rulesModel){
        // If any non-harmonic tone is unconfirmed, no rule runs and enabledRules keeps whatever
        // the last filtered tick left in it.
        if(confirmed(rulesModel, tickIdx)){
            rulesFiltering(firstTickIdx, tickIdx, lastTickIdx);
            for(ChordRule rule : enabledRules){
                rule.check(rulesModel);
            }
         }
    }

    /**
     * Input method for chord rules checking by the solver
     * @param firstTickIdx
     * @param tickIdx
     * @param lastTickIdx
     */
    public boolean checkSolver(int firstTickIdx, int tickIdx, int lastTickIdx, RulesModel rulesModel){
        if(confirmed(rulesModel, tickIdx)){
            rulesFiltering(firstTickIdx, tickIdx, lastTickIdx);
            for(ChordRule rule : enabledRules){
                // Stops at the first failing rule. An unconfirmed chord counts as a failure, and a
                // tick with no enabled rules passes.
                if(rule.checkSolver(rulesModel) == false)
                    return false;
            }
        }
        else
            return false;

        return true;
    }

    /**
     * Check that the non harmonic tones of the current chord are confirmed
     * @param rmodel
     * @param tickIdx
     */
    public boolean confirmed(RulesModel rmodel, int tickIdx){
        // Items are stored tick by tick, one per voice, so currentFirstItemIdx + voiceIdx walks
        // the current tick's items; the tickIdx parameter is not used. A tone with no
        // nonHarmonicTone passes whatever its confirmed flag says.
        for(int voiceIdx = 0 ; voiceIdx< rmodel.model.voicesBuilder.voicesSize() ; voiceIdx++){
            if(rmodel.model.itemCRUD.itemREAD.get(rmodel.currentFirstItemIdx + voiceIdx).nonHarmonicTone != null &&  !rmodel.model.itemCRUD.itemREAD.get(rmodel.currentFirstItemIdx + voiceIdx).confirmed){
                rmodel.chord.confirmed = false;
                return false;
            }
        }
        rmodel.chord.confirmed = true;
        return true;
    }

    /**
     * Select chord rules according to previous, current or next tick state.
     *
     */
    public void rulesFiltering(int firstTickIdx, int tickIdx, int lastTickIdx){
        // A fresh list on each call, so rules from an earlier tick don't linger. A rule with prev
        // set is tested only against firstTickIdx, even if next is also set. Example: with
        // firstTickIdx 0, tickIdx 0 and lastTickIdx 5, FalseRelation and DissonancesPreparation
        // (prev) are dropped but DissonancesResolution (next) is kept; at tickIdx 5 the reverse
        // holds.
        enabledRules = new ArrayList<ChordRule>();
        for(ChordRule rule : chordRules){
            if(rule.enable){
                if(rule.prev){
                    if(tickIdx > firstTickIdx)
                        enabledRules.add(rule);
                }
                else if(rule.next){
                    if(tickIdx < lastTickIdx)
                        enabledRules.add(rule);
                }
                else
                    enabledRules.add(rule);
            }
        }
    }
}
