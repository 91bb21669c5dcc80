/*
 * Recognises an échappée: an unaccented, untied note not held into the next tick, reached by step
 * over a chord whose root matches the previous tick's, then left by any interval toward a chord
 * with a different root. As in Cambiata, the item ending the incoming interval and the item
 * starting the outgoing one must have ranges differing by exactly 1, e.g. 14 and 13 give |1| and
 * pass.
 */
package jniz.rules.nonHarmonicTones;

import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicToneDecorator;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicTonesDecoratorsBuilder;
import jniz.rules.RulesModel;
import jniz.tools.languages.LanguagesBuilder;

public class Echappee extends NonHarmonicToneRule {
	
	
	public Echappee() {
		super(LanguagesBuilder.messages.getString("rule_nonharmonictones_echappee"), LanguagesBuilder.messages.getString("rule_nonharmonictones_echappee_error")); 
		this.prev = true;
		this.next = true;
	}


	@Override
	public NonHarmonicToneDecorator check(final RulesModel rmodel, final int itemIdx) {
		
		if (rmodel.tickIdx > 0 && // not the first tick
		   	!rmodel.model.ticksBuilder.onBeat(rmodel.model, rmodel.tickIdx) && // is not on beat
		   	!rmodel.model.ticksBuilder.onStrongBeat(rmodel.model, rmodel.tickIdx) && // is not on strong beat
		   	!rmodel.item.nextTie && 
		   	rmodel.itemIdx == itemIdx && // the item considering the rule is the current item
		   	rmodel.model.itemCRUD.itemREAD.get(itemIdx + VoicesController.voicesSize()) != rmodel.item) { 
			
			this.firstInterval = rmodel.previousMelodicIntervalFrom(rmodel.itemVoice, rmodel.itemVoice);
			// The tag set here is undone by the builder, which restores the saved tag after every
			// rule's check.
			rmodel.item.nonHarmonicTone = NonHarmonicTonesDecoratorsBuilder.echappeeDecorator;
			rmodel.partialChord.update(rmodel.model, rmodel.tickIdx);
			
			if (this.firstInterval != null &&
				this.firstInterval.step &&
				rmodel.partialChord.root != -1 && 
				rmodel.partialChord.root == rmodel.prevChord.root){
				
				this.lastInterval = rmodel.nextMelodicIntervalSameVoiceFrom(rmodel.itemVoice);
				// Any outgoing interval is accepted, step or leap; only its presence is required.
				if (lastInterval != null) {
					if (rmodel.prevChord.root != rmodel.nextChord.root) // the two notes don't resolve to similar chords
						if (Math.abs(this.firstInterval.lastItem.range - this.lastInterval.firstItem.range) == 1) return NonHarmonicTonesDecoratorsBuilder.echappeeDecorator;
				}
			}
		}
		return null;
	}
	

	@Override
	public boolean checkSolver(final RulesModel rmodel, final int itemIdx) {
		return true;
	}
}
