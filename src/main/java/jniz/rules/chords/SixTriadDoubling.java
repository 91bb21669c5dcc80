/*
 * Flags a chord with bass value 1 and level 1 to 3 when levelOccurences for level 1 exceeds one,
 * unless the chord is superTonic and the next chord is dominant. check records the error on the
 * bass item, while checkSolver returns false on the same test.
 */
package jniz.rules.chords;

import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;

/**
 * Regla: duplicación en sextos
 * voice: any
 * prevChord: no
 * nextChord: no
 */
public class SixTriadDoubling extends ChordRule {

	public SixTriadDoubling() {
		super(LanguagesBuilder.messages.getString("rule_triad_six_doubling"),LanguagesBuilder.messages.getString("rule_triad_six_doubling_error"));
		prev = false;
		next = false;
		message = LanguagesBuilder.messages.getString("rule_triad_six_doubling_errorLong");
		ErrorsBuilder.getErrorMessages().add(message);
		// messageIdx is this message's position in the shared list, so each construction appends
		// one more entry to that list.
		messageIdx = ErrorsBuilder.getErrorMessages().size()-1;
	}

	public void check(RulesModel rmodel) {
		if(rmodel.chord.bass==1)
			if((rmodel.chord.level>0)&&(rmodel.chord.level<4)) {
				// With no next chord the exemption cannot hold; for example, level 2 with two
				// occurrences and nothing after it fails.
				if((rmodel.chord.chordX.levelOccurences(rmodel.chord,1,rmodel)>1))
					if(!((rmodel.chord.chordX.superTonic(rmodel.chord))&&
					(rmodel.nextChord!=null)&&(rmodel.nextChord.chordX.dominant(rmodel.nextChord))))
						ErrorsBuilder.add(new RuleError(this,rmodel.tickIdx,message,messageIdx,rmodel.chord.bassItem));
			}
	}

	public boolean checkSolver(RulesModel rmodel) {
		if(rmodel.chord.bass==1)
			if((rmodel.chord.level>0)&&(rmodel.chord.level<4))
				if((rmodel.chord.chordX.levelOccurences(rmodel.chord,1,rmodel)>1))
					if(!((rmodel.chord.chordX.superTonic(rmodel.chord))&&
					(rmodel.nextChord!=null)&&(rmodel.nextChord.chordX.dominant(rmodel.nextChord))))
						return false;
		return true;
	}

}
