/*
 * Flags a harmonic fifth reached with both voices moving up, or both moving down, from the
 * previous tick. For the highest and lowest notes of the tick, a strong degree needs the upper
 * voice to move by step, and any other degree needs it to rise by a minor second. For other voice
 * pairs, unless IOController.non_extreme_voices is set, the upper voice must move by step, or
 * containsNotes must report both notes in the previous tick, or the lower voice must step on a
 * strong degree. check records one of three messages, and checkSolver returns false on the same
 * tests.
 */
package jniz.rules.intervals;

import jniz.controllers.IOController;
import jniz.model.intervals.Interval;
import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;

/**
 * Regla: interdicto movimiento a quinta
 * prevInterval: sí
 * nextInterval: no
 */
public class DirectFifth extends IntervalRule {

	/**
	 * The constructor registers three messages in order, giving three consecutive indexes, one for
	 * each failing case.
	 */
	public DirectFifth() {
		super(LanguagesBuilder.messages.getString("rule_interval_directfifth"),LanguagesBuilder.messages.getString("rule_interval_directfifth_error"));
		prev = true;
		next = false;
		message
			= LanguagesBuilder.messages.getString("rule_interval_extremevoices")+": "+LanguagesBuilder.messages.getString("yes")+"@"+
				LanguagesBuilder.messages.getString("rule_chord_strongdegrees")+": "+LanguagesBuilder.messages.getString("yes")+"@"+
				LanguagesBuilder.messages.getString("rule_interval_uppervoice")+" "+LanguagesBuilder.messages.getString("rule_interval_bystep")+"%";
		ErrorsBuilder.getErrorMessages().add(message);
		messageIdx = ErrorsBuilder.getErrorMessages().size()-1;
		message2
			= LanguagesBuilder.messages.getString("rule_interval_extremevoices")+": "+LanguagesBuilder.messages.getString("yes")+"@"+
				LanguagesBuilder.messages.getString("rule_chord_strongdegrees")+": "+LanguagesBuilder.messages.getString("no")+"@"+
				LanguagesBuilder.messages.getString("rule_interval_uppervoice")+" "+LanguagesBuilder.messages.getString("rule_interval_bydescending_halfstep")+"%";
		ErrorsBuilder.getErrorMessages().add(message2);
		messageIdx2 = ErrorsBuilder.getErrorMessages().size()-1;
		message3
			= LanguagesBuilder.messages.getString("rule_interval_extremevoices")+": "+LanguagesBuilder.messages.getString("no")+"@"+
				LanguagesBuilder.messages.getString("rule_interval_uppervoice")+" "+LanguagesBuilder.messages.getString("rule_interval_bystep")+" "+
  			LanguagesBuilder.messages.getString("or")+"%";
		message3+= LanguagesBuilder.messages.getString("chord_previous")+" "+LanguagesBuilder.messages.getString("chord_mustcontains")+" "+
  			LanguagesBuilder.messages.getString("or")+"%";
		message3+= LanguagesBuilder.messages.getString("rule_interval_lowervoice")+" "+LanguagesBuilder.messages.getString("rule_interval_bystep")+" "+
  			LanguagesBuilder.messages.getString("on")+" "+LanguagesBuilder.messages.getString("rule_chord_strongdegrees")+"%";
		ErrorsBuilder.getErrorMessages().add(message3);
		messageIdx3 = ErrorsBuilder.getErrorMessages().size()-1;
	}

	public void check(RulesModel rmodel, Interval interval) {
		// check only considers intervals whose first item is higher in semitones than the last;
		// checkSolver skips this test and starts from isHarmonic.
		if((interval.firstItem.kbNote.semitones>interval.lastItem.kbNote.semitones)
				&& (rmodel.isHarmonic(interval))) {
			if(interval.fifth) {
				// firstInterval and lastInterval are fields holding the previous melodic interval
				// of each voice, looked up from that voice to itself; if either is null, nothing
				// is reported.
				firstInterval = rmodel.previousMelodicIntervalFrom(interval.firstItem.voice(rmodel.model),interval.firstItem.voice(rmodel.model));
				lastInterval = rmodel.previousMelodicIntervalFrom(interval.lastItem.voice(rmodel.model),interval.lastItem.voice(rmodel.model));
				if((firstInterval!=null)&&(lastInterval!=null)) {
					// Unless both intervals are ascending or both are descending, nothing is
					// reported.
					if((firstInterval.ascending&&lastInterval.ascending)||(firstInterval.descending&&lastInterval.descending)) {
						if(rmodel.model.itemsBuilder.highestNote(rmodel.tickIdx,interval.firstItem)&&rmodel.model.itemsBuilder.lowestNote(rmodel.tickIdx,interval.lastItem)) {
							if(rmodel.chord.chordX.strongDegree(rmodel.chord)) {
								if(!firstInterval.step) {
									// The reported items are the two current notes plus the
									// previous tick's items for the same voices, read at
									// prevFirstItemIdx plus the voice index; for example, base 8
									// and voice 2 give item 10.
									ErrorsBuilder.add(new RuleError(this,rmodel.tickIdx,message,messageIdx,interval.firstItem,interval.lastItem,
 											rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.firstItem.voice(rmodel.model)),rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.lastItem.voice(rmodel.model))));
								}
							} else {
								// On a degree that is not strong, only an ascending minor second
								// in the upper voice is accepted, and any other move fails.
								if(!(firstInterval.ascending&&firstInterval.minorSecond)) {
									ErrorsBuilder.add(new RuleError(this,rmodel.tickIdx,message2,messageIdx2,interval.firstItem,interval.lastItem,
 											rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.firstItem.voice(rmodel.model)),rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.lastItem.voice(rmodel.model))));
								}
							}
						} else {
							// Setting IOController.non_extreme_voices turns off this branch for
							// every pair that is not the highest and lowest notes.
							if(!IOController.non_extreme_voices)
								if(!firstInterval.step) {
									if(!rmodel.model.itemsBuilder.containsNotes(rmodel.model,rmodel.prevFirstItemIdx,interval.firstItem,interval.lastItem)) {
										// Reported when the lower voice leaps, or when it steps on
										// a degree that is not strong.
										if(!lastInterval.step||!rmodel.chord.chordX.strongDegree(rmodel.chord)) {
											ErrorsBuilder.add(new RuleError(this,rmodel.tickIdx,message3,messageIdx3,interval.firstItem,interval.lastItem,
 													rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.firstItem.voice(rmodel.model)),rmodel.model.itemCRUD.itemREAD.get(rmodel.prevFirstItemIdx+interval.lastItem.voice(rmodel.model))));
										}
									}
								}
						}
					}
				}
			}
		}
	}

	public boolean checkSolver(RulesModel rmodel, Interval interval) {
		if((rmodel.isHarmonic(interval))) {
			if(interval.fifth) {
				firstInterval = rmodel.previousMelodicIntervalFrom(interval.firstItem.voice(rmodel.model),interval.firstItem.voice(rmodel.model));
				lastInterval = rmodel.previousMelodicIntervalFrom(interval.lastItem.voice(rmodel.model),interval.lastItem.voice(rmodel.model));
				if((firstInterval!=null)&&(lastInterval!=null)) {
					if((firstInterval.ascending&&lastInterval.ascending)||(firstInterval.descending&&lastInterval.descending)) {
						if(rmodel.model.itemsBuilder.highestNote(rmodel.tickIdx,interval.firstItem)&&rmodel.model.itemsBuilder.lowestNote(rmodel.tickIdx,interval.lastItem)) {
							if(rmodel.chord.chordX.strongDegree(rmodel.chord)) {
								if(!firstInterval.step)
									return false;
							} else {
								if(!(firstInterval.ascending&&firstInterval.minorSecond))
									return false;
							}
						} else {
							if(!IOController.non_extreme_voices) // prohibido movimiento directo
								if(!firstInterval.step)
									if(!rmodel.model.itemsBuilder.containsNotes(rmodel.model,rmodel.prevFirstItemIdx,interval.firstItem,interval.lastItem))
										if(!lastInterval.step||!rmodel.chord.chordX.strongDegree(rmodel.chord))
											return false;
						}
					}
				}
			}
		}
		return true;
	}

}
