/*
 * Abstract base for the non-harmonic tone rules: check returns the decorator a rule recognises, or
 * null, and checkSolver confirms an item. The fields are per-instance scratch state that each
 * check and its helpers overwrite on every call.
 */
package jniz.rules.nonHarmonicTones;

import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicToneDecorator;
import jniz.model.intervals.Interval;
import jniz.model.items.Item;
import jniz.rules.Rule;
import jniz.rules.RulesModel;

public abstract class NonHarmonicToneRule extends Rule {
	
	public String message;
	public String message2;
	public String message3;
	/**
	 * Set by subclasses during check and never cleared, so values from an earlier call remain
	 * until overwritten.
	 */
	Interval melInterval;
	Interval firstInterval;
	Interval lastInterval;
	Interval harmInterval;
	Item item;
	
	
	public NonHarmonicToneRule(final String msg, final String suggestion) {
		super(msg, suggestion);
	}
	
	
	public abstract NonHarmonicToneDecorator check(final RulesModel r, final int itemIdx);
	public abstract boolean checkSolver(final RulesModel r, final int itemIdx);
	
}
