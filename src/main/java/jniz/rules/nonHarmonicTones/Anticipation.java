/*
 * Recognises an anticipation: an unaccented, untied note that is not sustained into the next tick,
 * whose next melodic interval in its voice is oblique, where this tick's chord root is known and
 * differs from the next chord's root, and the next tick falls on a beat.
 */
package jniz.rules.nonHarmonicTones;

import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicToneDecorator;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicTonesDecoratorsBuilder;
import jniz.rules.RulesModel;
import jniz.tools.languages.LanguagesBuilder;

public class Anticipation extends NonHarmonicToneRule {
	
	
	public Anticipation() {
		super(LanguagesBuilder.messages.getString("rule_nonharmonictones_anticipation"), LanguagesBuilder.messages.getString("rule_nonharmonictones_anticipation_error")); 
		// With prev false and next true, rulesFiltering enables this rule only when the tick is
		// not the last one, since check reads tick tickIdx + 1.
		this.prev = false;
		this.next = true;
	}

	
	@Override
	public NonHarmonicToneDecorator check(final RulesModel rmodel, final int itemIdx) {
		
		if (rmodel.tickIdx > 0 && // not the first tick
		   	!rmodel.model.ticksBuilder.onBeat(rmodel.model, rmodel.tickIdx) &&
		   	!rmodel.item.nextTie && 
		   	!rmodel.model.ticksBuilder.onStrongBeat(rmodel.model, rmodel.tickIdx) && // not on strong beat
		   	rmodel.itemIdx == itemIdx && // the item considering the rule is the current item
		   	rmodel.model.itemCRUD.itemREAD.get(itemIdx + VoicesController.voicesSize()) != rmodel.item) { 
			
			this.melInterval = rmodel.nextMelodicIntervalSameVoiceFrom(rmodel.itemVoice);
			// The tag is written before partialChord.update; the builder saves and restores the
			// item's tag around every check, so this write does not last.
			rmodel.item.nonHarmonicTone = NonHarmonicTonesDecoratorsBuilder.anticipationDecorator;
			rmodel.partialChord.update(rmodel.model, rmodel.tickIdx);
			
			// A root of -1 means no chord could be found for this tick, which rules the note out.
			if (melInterval != null &&
				melInterval.oblique &&
			    rmodel.partialChord.root != -1 && 
			    rmodel.partialChord.root != rmodel.nextChord.root &&
			   (rmodel.model.ticksBuilder.onBeat(rmodel.model, rmodel.tickIdx + 1) ||
			    rmodel.model.ticksBuilder.onStrongBeat(rmodel.model, rmodel.tickIdx + 1))) 
				return NonHarmonicTonesDecoratorsBuilder.anticipationDecorator;
		}
		return null;
	}
	
	
	@Override
	public boolean checkSolver(final RulesModel rmodel, final int itemIdx) {
		return true;
	}
}
