/*
 * Returns the mobile-degree decorator for an item whose chords entry at its tonalityIdx is 5 or 6
 * and whose accidentDiff is non-zero, and null otherwise; checkSolver accepts every item.
 */
package jniz.rules.nonHarmonicTones;

import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicToneDecorator;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicTonesDecoratorsBuilder;
import jniz.rules.RulesModel;
import jniz.tools.languages.LanguagesBuilder;

public class MinorMobileDegrees extends NonHarmonicToneRule {
	
	
	public MinorMobileDegrees() {
		super(LanguagesBuilder.messages.getString("rule_nonharmonictones_passingtones"), LanguagesBuilder.messages.getString("rule_nonharmonictones_passingtones_error")); 
		// With prev and next both false, rulesFiltering places no bound on the tick for this rule.
		this.prev = false;
		this.next = false;
	}

	
	
	@Override
	public NonHarmonicToneDecorator check(final RulesModel rmodel, final int itemIdx) {
		if ((rmodel.item.kbNote.chords.get(rmodel.item.tonalityIdx) == 5 || rmodel.item.kbNote.chords.get(rmodel.item.tonalityIdx) == 6) && rmodel.item.accidentDiff != 0) 
			return NonHarmonicTonesDecoratorsBuilder.minorMobileDegreesDecorator;
		return null;
	}

	
	
	@Override
	public boolean checkSolver(final RulesModel rmodel, final int itemIdx) {
		return true;
	}
}
