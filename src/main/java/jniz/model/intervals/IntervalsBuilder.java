/*
 * Holds the flat interval list that the handlers in this package share, and can print it for
 * debugging. Slots are grouped per tick and then per item, with melodic slots before harmonic
 * ones, and null entries mark pairs without an interval.
 */
package jniz.model.intervals;

import java.util.ArrayList;

import jniz.model.JModel;
import jniz.model.ModelComponent;

public class IntervalsBuilder extends ModelComponent {

    // Constructor ----------------------------------------------

    public IntervalsBuilder(JModel model) {
        super(model);
    }

    // Fields ----------------------------------------------

    public ArrayList<Interval> intervals = new ArrayList<Interval>();

    public int intervalsSize() {
        return intervals.size();
    }

    public void show(String status) {
        System.out.println("IntervalsBuilder show(" + status + ") size: " + intervals.size() + " begin ------------>");

        String s;
        Interval i;
        // show derives the tick from a slot's position divided by the slots per tick. It derives
        // the kind from the slot's offset within its item's block of 2 * voices slots: offsets
        // below voices are melodic.
        int nbrIntervalsByVoice = model.voicesBuilder.voicesSize() + model.voicesBuilder.voicesSize();
        int nbrIntervalsByTick = nbrIntervalsByVoice * model.voicesBuilder.voicesSize();

        for (Interval interval : intervals) {
            i = interval;
            if (i != null) {
                s = "";
                // indexOf scans the list and returns the first equal element, so every printed
                // line costs several linear searches.
                s += "tick/item/idx:" + intervals.indexOf(i) / nbrIntervalsByTick + ":"
                        + model.itemCRUD.itemREAD.indexOf(i.firstItem)
                        + ":" + intervals.indexOf(i);

                int rest = intervals.indexOf(i)
                        % nbrIntervalsByTick;
                // Prints the other item's voice, taken as its item index modulo the number of
                // voices, followed by that raw item index.
                String lastItemInfo = ""
                        + (model.itemCRUD.itemREAD.indexOf(i.lastItem) % model.voicesBuilder.voicesSize()) + "("
                        + model.itemCRUD.itemREAD.indexOf(i.lastItem) + ")";

                if (rest % nbrIntervalsByVoice < model.voicesBuilder.voicesSize())
                    s += " mel with " + lastItemInfo;
                else
                    s += " harm with " + lastItemInfo;

                s += " " + i.label;
                s += " semitones: " + i.firstItem.kbNote.semitones + " " + i.lastItem.kbNote.semitones;
                s += " diff: " + i.semitones;
                s += " " + i.firstItem;
                s += " " + i.lastItem;
                System.out.println(s);
            }
        }
        System.out.println("IntervalsBuilder show() size: " + intervals.size() + " end ------------<");
    }

}
