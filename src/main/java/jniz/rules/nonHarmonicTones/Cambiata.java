/*
 * Recognises a cambiata: an unaccented, untied note not held into the next tick, entered by any
 * melodic interval over a chord whose root equals the previous tick's, and left by step toward a
 * chord with a different root. The last test requires the range of the item ending the incoming
 * interval and of the item starting the outgoing one to differ by exactly 1, e.g. 20 and 21 pass,
 * 20 and 22 fail.
 */
package jniz.rules.nonHarmonicTones;

import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicToneDecorator;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicTonesDecoratorsBuilder;
import jniz.rules.RulesModel;
import jniz.tools.languages.LanguagesBuilder;

public class Cambiata extends NonHarmonicToneRule {
	
	
	public Cambiata() {
		super(LanguagesBuilder.messages.getString("rule_nonharmonictones_cambiata"), LanguagesBuilder.messages.getString("rule_nonharmonictones_cambiata_error")); 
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
			// The tag is temporary: the builder restores the saved tag after each rule's check.
			rmodel.item.nonHarmonicTone = NonHarmonicTonesDecoratorsBuilder.cambiataDecorator;
			rmodel.partialChord.update(rmodel.model, rmodel.tickIdx);
			
			if (this.firstInterval != null &&
				rmodel.partialChord.root != -1 && 
				rmodel.partialChord.root == rmodel.prevChord.root){
				
				this.lastInterval = rmodel.nextMelodicIntervalSameVoiceFrom(rmodel.itemVoice);
				if (lastInterval != null &&
					this.lastInterval.step) {
					if (rmodel.prevChord.root != rmodel.nextChord.root) // the two notes don't resolve to similar chords
						if (Math.abs(this.firstInterval.lastItem.range - this.lastInterval.firstItem.range) == 1)
								return NonHarmonicTonesDecoratorsBuilder.cambiataDecorator;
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
