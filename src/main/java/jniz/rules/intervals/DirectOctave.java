/*
 * Flags a harmonic octave that two voices reach by moving in the same direction from the previous
 * tick, and builds the two localized texts used to report it. check records a RuleError, while
 * checkSolver only returns true or false, but both run the same tests in the same order: a
 * harmonic octave, a previous melodic interval in each voice, the same direction in both, then one
 * branch for the outer-voice pair and another for any other pair. The two melodic intervals are
 * held in the inherited firstInterval and lastInterval fields, so each call overwrites them.
 */
package jniz.rules.intervals;

import jniz.controllers.IOController;
import jniz.model.intervals.Interval;
import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;

public class DirectOctave extends IntervalRule {

    /**
     * Both messages are appended to the shared error-message list. Each index is read as the list
     * size minus one right after its add, so it points at the text just added, and its value
     * depends on how many messages were added before this rule was built.
     */
    public DirectOctave() {
        super(LanguagesBuilder.messages.getString("rule_interval_directoctave"),LanguagesBuilder.messages.getString("rule_interval_directoctave_error"));
        // With prev set, IntervalsRulesBuilder.rulesFiltering runs this rule only when the tick
        // has an earlier tick, which the previous melodic intervals need.
        prev = true;
        next = false;

        // message covers the outer voices and message2 every other pair; the localized fragments
        // are joined with '@' and '%' marks that stay in the stored text.
        message =  LanguagesBuilder.messages.getString("rule_interval_extremevoices") + ": " + LanguagesBuilder.messages.getString("yes") + "@";
        message += LanguagesBuilder.messages.getString("rule_chord_strongdegrees") + " " + LanguagesBuilder.messages.getString("with") + ":%";
        message += LanguagesBuilder.messages.getString("rule_interval_uppervoice") + " " + LanguagesBuilder.messages.getString("rule_interval_by_halfstep") + " " + LanguagesBuilder.messages.getString("or") + "%";
        message += LanguagesBuilder.messages.getString("rule_interval_uppervoice") + " " + LanguagesBuilder.messages.getString("rule_interval_bydescending_majorsecond") + "%";
        ErrorsBuilder.getErrorMessages().add(message);
        messageIdx = ErrorsBuilder.getErrorMessages().size()-1;

        message2 =  LanguagesBuilder.messages.getString("rule_interval_extremevoices") + ": " + LanguagesBuilder.messages.getString("no") + "@";
        message2 += LanguagesBuilder.messages.getString("rule_interval_uppervoice") + " " + LanguagesBuilder.messages.getString("rule_interval_bystep") + " " + LanguagesBuilder.messages.getString("or") + "%";
        message2 += LanguagesBuilder.messages.getString("chord_both") + " " + LanguagesBuilder.messages.getString("rule_chord_commonnotes") + " " + LanguagesBuilder.messages.getString("or") + "%";
        message2 += LanguagesBuilder.messages.getString("rule_interval_lowervoice") + " " + LanguagesBuilder.messages.getString("rule_interval_byascending_step") + "%";
        ErrorsBuilder.getErrorMessages().add(message2);
        messageIdx2 = ErrorsBuilder.getErrorMessages().size()-1;
    }

    @Override
    public void check(RulesModel rmodel, Interval interval) {
        // Only a pair whose first note is more semitones up than its last note is tested, e.g. 60
        // over 48 passes but 48 over 60 is skipped, so firstItem is the upper note from here on.
        if (interval.firstItem.kbNote.semitones > interval.lastItem.kbNote.semitones && rmodel.isHarmonic(interval)) {
            if(interval.octave) {
                // The same voice is passed as both arguments, so firstInterval is taken from the
                // upper note's voice and lastInterval from the lower note's voice.
                firstInterval = rmodel.previousMelodicIntervalFrom(interval.firstItem.voice(rmodel.model), interval.firstItem.voice(rmodel.model));
                lastInterval = rmodel.previousMelodicIntervalFrom(interval.lastItem.voice(rmodel.model), interval.lastItem.voice(rmodel.model));
                // If either voice has no previous melodic interval, the octave is accepted without
                // a report.
                if(firstInterval != null && lastInterval != null) {
                    // Motion in opposite directions, or a voice whose interval is neither
                    // ascending nor descending, ends the test here.
                    if ((firstInterval.ascending && lastInterval.ascending) || (firstInterval.descending && lastInterval.descending)) {
                        // Outer voices report message. Any other pair reports message2, unless
                        // IOController.non_extreme_voices is set, the upper voice steps, the two
                        // ticks share a note, or the lower voice steps up.
                        if (rmodel.model.itemsBuilder.highestNote(rmodel.tickIdx ,interval.firstItem) && rmodel.model.itemsBuilder.lowestNote(rmodel.tickIdx ,interval.lastItem)) {
                            // Empty branch is the allowed case: a strong degree, with the upper
                            // voice moving by a minor second or falling by a major second. A
                            // melodic interval runs from the current note back to the previous one,
                            // so ascending marks a falling voice.
                            if (rmodel.chord.chordX.strongDegree(rmodel.chord) && (firstInterval.minorSecond || (firstInterval.ascending && firstInterval.majorSecond)))
                                ;
                            else
                                ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, message, messageIdx, interval.firstItem, interval.lastItem, rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx + interval.firstItem.voice(rmodel.model)), rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx + interval.lastItem.voice(rmodel.model))));
                        } else if (!IOController.non_extreme_voices && !firstInterval.step && !checkCommonNotes(rmodel) && !(lastInterval.step && lastInterval.descending))
                            ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, message2, messageIdx2, interval.firstItem, interval.lastItem, rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx + interval.firstItem.voice(rmodel.model)), rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx + interval.lastItem.voice(rmodel.model))));
                    }
                }
            }
        }
    }

    /**
     * Returns false at the first violation without recording it. Unlike check, it does not require
     * the first note to be higher.
     */
    @Override
    public boolean checkSolver(RulesModel rmodel, Interval interval) {
        if (rmodel.isHarmonic(interval)) {
            if (interval.octave) {
                firstInterval = rmodel.previousMelodicIntervalFrom(interval.firstItem.voice(rmodel.model), interval.firstItem.voice(rmodel.model));
                lastInterval = rmodel.previousMelodicIntervalFrom(interval.lastItem.voice(rmodel.model), interval.lastItem.voice(rmodel.model));
                if (firstInterval != null && lastInterval != null) {
                    if ((firstInterval.ascending && lastInterval.ascending) || (firstInterval.descending && lastInterval.descending)) {
                        if (rmodel.model.itemsBuilder.highestNote(rmodel.tickIdx, interval.firstItem) && rmodel.model.itemsBuilder.lowestNote(rmodel.tickIdx, interval.lastItem)) {
                            if (rmodel.chord.chordX.strongDegree(rmodel.chord) && (firstInterval.minorSecond || (firstInterval.ascending && firstInterval.majorSecond)))
                                ;
                            else
                                return false;
                        } else if (!IOController.non_extreme_voices && !firstInterval.step && !checkCommonNotes(rmodel) && !(lastInterval.step && lastInterval.descending))
                            return false;
                    }
                }
            }
        }
        // Reached when no branch returned false, which includes octaves with a missing previous
        // interval and pairs moving in different directions.
        return true;
    }

    /**
     * Reports whether any note of the previous tick reappears anywhere in the current tick by
     * comparing every voice with every voice, e.g. 16 comparisons for four voices. The items of
     * one tick sit one per voice, starting at prevFirstItemIdx or currentFirstItemIdx.
     */
    private boolean checkCommonNotes(RulesModel rmodel) {
        for (int i = 0; i < rmodel.model.voicesBuilder.voicesSize(); i++)
            for (int j = 0; j < rmodel.model.voicesBuilder.voicesSize(); j++)
                if (rmodel.model.itemCRUD.itemREAD.get(j+rmodel.currentFirstItemIdx).kbNote != null)
                    if (rmodel.model.itemCRUD.itemREAD.get(i+rmodel.prevFirstItemIdx).kbNote == rmodel.model.itemCRUD.itemREAD.get(j+rmodel.currentFirstItemIdx).kbNote)
                        return true;
        return false;
    }
}
