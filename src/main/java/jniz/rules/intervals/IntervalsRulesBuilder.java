/*
 * Owns every interval rule and runs the enabled ones over the intervals of one tick. The
 * constructor builds each rule and copies its enable flag from IOController, so a later change to
 * those flags reaches a rule only if its enable field is set again. Each run first rebuilds
 * enabledRules for the tick; check then records every error, while checkSolver stops at the first
 * failure.
 */
package jniz.rules.intervals;

import java.util.ArrayList;

import jniz.controllers.IOController;
import jniz.rules.RulesModel;

public class IntervalsRulesBuilder {
    public MelodicIntervalsRulesBuilder melodicIntervalsRulesBuilder;

    public CrossingVoices crossingVoices;
    public SuccessiveFifths successiveFifths;
    public SuccessiveOctaves successiveOctaves;
    public SuccessiveUnisons successiveUnisons;
    public DirectUnison directUnison;
    public DirectFifth directFifth;
    public DirectOctave directOctave;
    public AllowedMelodic allowed;

    public ArrayList<IntervalRule> enabledRules, intervalRules;

    /**
     * Construction order fixes each rule's message indices, since rule constructors such as
     * DirectOctave's append to the shared error list. AllowedMelodic is the only rule whose enable
     * field is not set here.
     */
    public IntervalsRulesBuilder() {
        setMelodicIntervalsRulesBuilder();
        enabledRules = new ArrayList<>();
        intervalRules = new ArrayList<>();
        crossingVoices = new CrossingVoices();
        intervalRules.add(crossingVoices);
        crossingVoices.enable = IOController.crossingVoices;
        successiveFifths = new SuccessiveFifths();
        intervalRules.add(successiveFifths);
        successiveFifths.enable = IOController.successiveFifths;
        successiveOctaves = new SuccessiveOctaves();
        intervalRules.add(successiveOctaves);
        successiveOctaves.enable = IOController.successiveOctaves;
        successiveUnisons = new SuccessiveUnisons();
        intervalRules.add(successiveUnisons);
        successiveUnisons.enable = IOController.successiveUnisons;
        directUnison = new DirectUnison();
        intervalRules.add(directUnison);
        directUnison.enable = IOController.directUnison;
        directFifth = new DirectFifth();
        intervalRules.add(directFifth);
        directFifth.enable = IOController.directFifth;
        directOctave = new DirectOctave();
        intervalRules.add(directOctave);
        directOctave.enable = IOController.directOctave;
        allowed = new AllowedMelodic();
        intervalRules.add(allowed);
    }

    public void check(int firstTickIdx, int tickIdx, int lastTickIdx, RulesModel rulesModel) {
        rulesFiltering(firstTickIdx, tickIdx, lastTickIdx);

        // The loop goes rule by rule, so each rule sees every interval before the next rule runs;
        // the range from firstMelIntervalIdx excludes nextFirstMelIntervalIdx, and null entries
        // are skipped.
        for (IntervalRule rule : enabledRules)
            for (int i = rulesModel.firstMelIntervalIdx; i<rulesModel.nextFirstMelIntervalIdx; i++) {
                rulesModel.interval = rulesModel.model.intervalREAD.get(i);
                if (rulesModel.interval != null)
                    rule.check(rulesModel, rulesModel.interval);
            }
    }

    public boolean checkSolver(int firstTickIdx, int tickIdx, int lastTickIdx, RulesModel rulesModel) {
        rulesFiltering(firstTickIdx, tickIdx, lastTickIdx);

        for (IntervalRule rule : enabledRules)
            for (int i = rulesModel.firstMelIntervalIdx; i<rulesModel.nextFirstMelIntervalIdx; i++) {
                rulesModel.interval = rulesModel.model.intervalREAD.get(i);
                if (rulesModel.interval != null)
                    if (!rule.checkSolver(rulesModel, rulesModel.interval))
                        return false;
            }
        return true;
    }

    public void rulesFiltering(int firstTickIdx, int tickIdx, int lastTickIdx) {
        enabledRules = new ArrayList<>();
        for (IntervalRule rule : intervalRules)
            if (rule.enable)
                if (rule.prev) {
                    if (tickIdx > firstTickIdx)
                        enabledRules.add(rule);
                } else if (rule.next) {
                    if (tickIdx < lastTickIdx)
                        enabledRules.add(rule);
                } else
                    enabledRules.add(rule);
    }

    public void setMelodicIntervalsRulesBuilder() {
        melodicIntervalsRulesBuilder = new MelodicIntervalsRulesBuilder();
    }
}
