/*
 * Flags a tritone between the outer voices of two successive chords. When the previous chord is
 * dominant, the current one is subDominant and both have bass value 0, it tests the melodic
 * interval from the previous soprano to the current bass, and then from the previous bass to the
 * current soprano. check records one error for each tritone it finds, so both pairs can be
 * reported for the same tick, while checkSolver returns false at the first one.
 */
package jniz.rules.chords;

import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;

/**
 * Regla: interdicto relación tritono
 * sopr.bajo
 * voice: sopr-bajo
 * prevChord: dominante
 * nextChord: no
 */
public class TritoneRelation extends ChordRule {

	public TritoneRelation() {
		super(LanguagesBuilder.messages.getString("rule_interval_tritonerelation"),LanguagesBuilder.messages.getString("rule_interval_tritonerelation_error"));
		prev = true;
		next = false;
		// Two resource strings are joined with "@", and a trailing "%" is added before the text is
		// registered in the shared message list.
		message = LanguagesBuilder.messages.getString("rule_interval_tritonerelation_error")+"@";
		message += LanguagesBuilder.messages.getString("rule_interval_tritonerelation_extremevoices")+"%";
		ErrorsBuilder.getErrorMessages().add(message);
		messageIdx = ErrorsBuilder.getErrorMessages().size()-1;
	}
	
	public void check(RulesModel rmodel) {
		if(rmodel.chord.chordX.dominant(rmodel.prevChord)) {
			if((rmodel.chord.chordX.subDominant(rmodel.chord)) &&
			(rmodel.prevChord.bass==0)&&(rmodel.chord.bass==0)) {
				// melInterval is a field that each lookup overwrites, and a null result is skipped
				// rather than tested.
				melInterval = rmodel.previousMelodicIntervalFrom(rmodel.prevChord.sopranoIdx,rmodel.chord.bassIdx);
				if((melInterval!=null)&&(melInterval.tritone))
					ErrorsBuilder.add(new RuleError(this,rmodel.tickIdx,message,messageIdx,rmodel.chord.bassItem,rmodel.prevChord.sopranoItem));
				melInterval = rmodel.previousMelodicIntervalFrom(rmodel.prevChord.bassIdx,rmodel.chord.sopranoIdx);
				if((melInterval!=null)&&(melInterval.tritone))
					ErrorsBuilder.add(new RuleError(this,rmodel.tickIdx,message,messageIdx,rmodel.chord.sopranoItem,rmodel.prevChord.bassItem));
			}
		}
	}

	public boolean checkSolver(RulesModel rmodel) {
		if(rmodel.chord.chordX.dominant(rmodel.prevChord)) {
			if((rmodel.chord.chordX.subDominant(rmodel.chord)) &&
			(rmodel.prevChord.bass==0)&&(rmodel.chord.bass==0)) {
				melInterval = rmodel.previousMelodicIntervalFrom(rmodel.prevChord.sopranoIdx,rmodel.chord.bassIdx);
				if((melInterval!=null)&&(melInterval.tritone))
					return false;
				melInterval = rmodel.previousMelodicIntervalFrom(rmodel.prevChord.bassIdx,rmodel.chord.sopranoIdx);
				if((melInterval!=null)&&(melInterval.tritone))
					return false;
			}
		}
		return true;
	}

}
