/*
 * Recognises an auxiliary tone and rejects candidates whose voicing clashes with the other voices.
 * The constructor appends three extra messages to the shared ErrorsBuilder list and keeps their
 * positions. check tests the melodic shape, then meetings inspects the other voices on this tick
 * and resolutionCheck inspects the next tick; each helper records a RuleError and returns false at
 * the first offending voice.
 */
package jniz.rules.nonHarmonicTones;

import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicToneDecorator;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicTonesDecoratorsBuilder;
import jniz.model.items.Item;
import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;

public class Broderie extends NonHarmonicToneRule {
	
	
	public Broderie() {
		super(LanguagesBuilder.messages.getString("rule_nonharmonictones_auxiliary"), LanguagesBuilder.messages.getString("rule_nonharmonictones_auxiliary_error")); 
		this.prev = true;
		this.next = true;
		this.message = LanguagesBuilder.messages.getString("rule_nonharmonictones_auxiliary_meeting");
		// Each message's index is its position in the shared list at construction time, so every
		// new Broderie appends three more entries.
		ErrorsBuilder.getErrorMessages().add(this.message); messageIdx = ErrorsBuilder.getErrorMessages().size() - 1;
		this.message2 = LanguagesBuilder.messages.getString("rule_nonharmonictones_auxiliary_unison");
		ErrorsBuilder.getErrorMessages().add(this.message2); messageIdx2 = ErrorsBuilder.getErrorMessages().size() - 1;
		this.message3 = LanguagesBuilder.messages.getString("rule_nonharmonictones_auxiliary_doubling");
		ErrorsBuilder.getErrorMessages().add(this.message3); messageIdx3 = ErrorsBuilder.getErrorMessages().size() - 1;
	}

	
	
	/*
	 * Auxiliary tone: off the beat, reached by step from a note and left by step
	 * back to that same note, over the chord of the previous tick.
	 */
	@Override
	public NonHarmonicToneDecorator check(final RulesModel rmodel, final int itemIdx) {
		if (rmodel.tickIdx > 0 && // not the first tick 
			!rmodel.model.ticksBuilder.onBeat(rmodel.model, rmodel.tickIdx) && // is not on beat
			!rmodel.model.ticksBuilder.onStrongBeat(rmodel.model, rmodel.tickIdx)
			 && rmodel.itemIdx == itemIdx) { // the item considering the rule is the current item
			
			this.firstInterval = rmodel.previousMelodicIntervalFrom(rmodel.itemVoice, rmodel.itemVoice);
			rmodel.item.nonHarmonicTone = NonHarmonicTonesDecoratorsBuilder.broderieDecorator;
			rmodel.partialChord.update(rmodel.model, rmodel.tickIdx);
			
			// The incoming interval must be a step, and this tick's chord root must be known (not
			// -1) and equal the previous tick's root.
			if (this.firstInterval != null &&
				this.firstInterval.step &&
				rmodel.partialChord.root != -1 && 
				rmodel.partialChord.root == rmodel.prevChord.root){
				
				this.lastInterval = rmodel.nextMelodicIntervalSameVoiceFrom(rmodel.itemVoice);
				if (lastInterval != null &&
					this.lastInterval.step &&
					this.firstInterval.lastItem.kbNote == this.lastInterval.firstItem.kbNote) {
						// The && short-circuits, so resolutionCheck, and any error it records,
						// runs only when meetings passes.
						if (this.meetings(rmodel, this.firstInterval.firstItem) &&
							this.resolutionCheck(rmodel, this.lastInterval.firstItem))
							return NonHarmonicTonesDecoratorsBuilder.broderieDecorator;
				}
			}
		}
		return null;
	}
	

	@Override
	public boolean checkSolver(final RulesModel rmodel, final int itemIdx) {
		return true;
	}
	
	
	/**
	 * Scans every voice on the current tick, skipping empty slots and the tested item itself.
	 * Java's % keeps the dividend's sign, so both signs are listed: a diff of 13 semitones with a
	 * tonRange gap of 8 gives 13 % 12 = 1 and 8 % 7 = 1, and a diff of -11 with a gap of -6 gives
	 * -11 and -6; both are reported.
	 */
	private boolean meetings(final RulesModel rmodel, final Item broderieItem) {
		for (int i = 0; i < rmodel.model.voicesBuilder.voicesSize(); ++i) {
			// item is an inherited scratch field, overwritten on every pass.
			this.item = rmodel.model.itemCRUD.itemREAD.get(rmodel.tickIdx * rmodel.model.voicesBuilder.voicesSize() + i);
			if (this.item.kbNote != null && broderieItem != this.item) {
				int diff = broderieItem.kbNote.semitones - this.item.kbNote.semitones;
				if (((diff % 12 == 1) && ((broderieItem.tonRange - this.item.tonRange) % 7 == 1)) ||
					((diff % 12 == -11) && ((broderieItem.tonRange - this.item.tonRange) % 7 == - 6))) {
					
					ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, this.message, this.messageIdx, broderieItem, this.item));
					return false;}
			}
		}
		return true;
	}
	
	
	/**
	 * Scans the next tick's voices: an exact unison with another voice fails at once, while a gap
	 * of a whole number of octaves fails only when both voices then move the same way, both
	 * ascending or both descending.
	 */
	private boolean resolutionCheck(final RulesModel rmodel, final Item delayedItem) {
		for (int i = 0; i < rmodel.model.voicesBuilder.voicesSize(); ++i) {
			this.item = rmodel.model.itemCRUD.itemREAD.get((rmodel.tickIdx + 1) * rmodel.model.voicesBuilder.voicesSize() + i);
			if (this.item.kbNote != null && this.item != delayedItem) {
				int diff = delayedItem.kbNote.semitones - this.item.kbNote.semitones;
				if (diff == 0) {
					ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, this.message2, this.messageIdx2, delayedItem, this.item));
					return false;
				} else if (diff % 12 == 0) {
					// This reassigns firstInterval and lastInterval; delayedItem was bound before
					// the call, and check reads neither field again after this returns.
					this.firstInterval = rmodel.nextMelodicIntervalSameVoiceFrom(this.item.voice(rmodel.model));
					this.lastInterval = rmodel.nextMelodicIntervalSameVoiceFrom(delayedItem.voice(rmodel.model));
					if (this.firstInterval != null &&
						this.lastInterval != null &&
						(this.firstInterval.ascending && this.lastInterval.ascending ||
						this.firstInterval.descending && this.lastInterval.descending)) {
						ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, this.message3, this.messageIdx3, delayedItem, this.item));
						return false;
					}
				}
			}
		}
		return true;
	}
}
