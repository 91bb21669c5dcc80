/*
 * Stores one rule error as plain values: the violated rule as a type code plus its position in
 * that type's rule list, the tick, the items as positions in the global item list, and the message
 * as an index. The constructor converts a live error for saving. create() rebuilds an error but
 * leaves its item list empty, and JnizIO fills it once all items are restored.
 */
package jniz.tools.io;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

import jniz.Jniz;
import jniz.model.items.Item;
import jniz.rules.chords.ChordRule;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.rules.intervals.IntervalRule;
import jniz.rules.nonHarmonicTones.NonHarmonicToneRule;

public class RuleErrorIO {
	@XmlElement (name = "r")
	public int ruleViolationIdx;
	@XmlElement (name = "s")
	public int ruleViolationTypeIdx; // 0, 1, 2 (ChordRule, IntervalRule, NonHarmonicToneRule)
	@XmlElement (name = "t")
	public int tickIdx;
	@XmlElementWrapper (name = "i")
	@XmlElement (name = "i")
	public ArrayList<IntegerIO> itemsIO;
	@XmlElement (name = "m")
	public int messageIdx;
	@XmlElement (name = "u")
	public String userComment;
	@XmlElement (name = "c")
	public boolean confirmed;
	
	public RuleErrorIO() {
		// Empty
	}
	public RuleErrorIO(RuleError ruleError) {
		// If the rule is none of these three types, both index fields keep their default of 0.
		if (ruleError.ruleViolation instanceof ChordRule) {
			this.ruleViolationIdx = Jniz.rulesBuilder.chordsRulesBuilder.chordRules.indexOf(ruleError.ruleViolation);
			this.ruleViolationTypeIdx = 0;
		}
		else if (ruleError.ruleViolation instanceof IntervalRule) {
			this.ruleViolationIdx = Jniz.rulesBuilder.intervalsRulesBuilder.intervalRules.indexOf(ruleError.ruleViolation);
			this.ruleViolationTypeIdx = 1;
		}
		else if (ruleError.ruleViolation instanceof NonHarmonicToneRule) {
			this.ruleViolationIdx = Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.nhtRules.indexOf(ruleError.ruleViolation);
			this.ruleViolationTypeIdx = 2;
		}		
		this.tickIdx = ruleError.tickIdx;
		this.itemsIO = new ArrayList<IntegerIO>();
		for (Item item: ruleError.items) {
			// Item positions come from the current item list, so they match the order that
			// JnizIO.saveItems writes.
			this.itemsIO.add(new IntegerIO(Jniz.model.itemsBuilder.items.indexOf(item)));
		}
		this.messageIdx = ruleError.messageIdx;		
		this.userComment = ruleError.userComment;
		this.confirmed = ruleError.confirmed;
	}
	public RuleError create() {
		RuleError newRuleError = new RuleError();
		// The type code chooses which rule list the index is resolved in. Any other code leaves
		// ruleViolation unset.
		if (this.ruleViolationTypeIdx == 0) {
			newRuleError.ruleViolation = Jniz.rulesBuilder.chordsRulesBuilder.chordRules.get(this.ruleViolationIdx);
		}
		else if (this.ruleViolationTypeIdx == 1) {
			newRuleError.ruleViolation = Jniz.rulesBuilder.intervalsRulesBuilder.intervalRules.get(this.ruleViolationIdx);
		}
		else if (this.ruleViolationTypeIdx == 2) {
			newRuleError.ruleViolation = Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.nhtRules.get(this.ruleViolationIdx);
		}
		newRuleError.tickIdx = this.tickIdx;
		newRuleError.items = new ArrayList<Item>();
		// Items are added later, once all items have been restored
		newRuleError.messageIdx = this.messageIdx;
		// An out-of-range message index leaves message unset instead of throwing.
		if (newRuleError.messageIdx >= 0 && newRuleError.messageIdx < ErrorsBuilder.getErrorMessages().size()) {
			newRuleError.message = ErrorsBuilder.getErrorMessages().get(newRuleError.messageIdx);
		}
		newRuleError.userComment = this.userComment;
		newRuleError.confirmed = this.confirmed;
		return newRuleError;
	}
}
