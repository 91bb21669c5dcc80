package jniz.rules.chords;

import jniz.model.intervals.Interval;
import jniz.model.items.Item;
import jniz.rules.Rule;
import jniz.rules.RulesModel;

/**
 * Abstract class representing rules for chord verification
 */
public abstract class ChordRule extends Rule {
    /** Interval of melodic movement **/
    Interval melInterval;
    /** Interval of first melodic movement **/
    Interval firstInterval;
    /** Interval of second melodic movement **/
    Interval lastInterval;

    //Items

    Item item;

    Item prevItem;

    Item nextItem;

    Item prevItem2;

    Item nextItem2;

    //Messages

    public String message4;

    public String message3;

    public String message2;

    public String message;

    /**
     * Constructor for chord rules
     */
    public ChordRule(String name, String description){
        super(name, description);
    }

    /**
     * Permet de déclarer les erreurs des règles d'accords.
     */
    public abstract void check(RulesModel rmodel);


    /**
     * Solver variant: returns false at the first violation and records no error, whereas check
     * records every violation it finds.
     */
    public abstract boolean checkSolver(RulesModel rmodel);

}
