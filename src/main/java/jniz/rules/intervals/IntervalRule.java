/*
 * Base for rules that test one interval per call, through a recording check and a pass/fail
 * checkSolver; its shared Interval fields are scratch space that each call overwrites.
 */
package jniz.rules.intervals;

import jniz.model.intervals.Interval;
import jniz.rules.Rule;
import jniz.rules.RulesModel;

public abstract class IntervalRule extends Rule {

    public String message, message2, message3;

    Interval melInterval, firstInterval, lastInterval, harmInterval;

    public IntervalRule(String name, String idName) {
        super(name, idName);
    }

    public abstract void check(RulesModel rmodel, Interval interval);

    public abstract boolean checkSolver(RulesModel rmodel, Interval interval);
}
