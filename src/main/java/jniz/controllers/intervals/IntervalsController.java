/*
 * Gives the rest of the program access to the model's intervals: it reports their count, returns
 * one by index, and hands tick ranges to the model's interval updater. It also turns a visible
 * item panel position (tick, voice) into the index of that panel's first interval in the model's
 * flat interval list. For that, it adds the view's first visible tick and voice to the panel
 * position.
 */
package jniz.controllers.intervals;

import jniz.Jniz;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.model.intervals.Interval;

/**
 * items intervals controller<br>
 */

public class IntervalsController {

    public static int intervalsSize() {
        return Jniz.model.intervalsBuilder.intervalsSize();
    }

    public static Interval get(int intervalIdx) {
        // An index outside the list, or any index when the list is empty, gives null instead of an
        // exception.
        if (intervalIdx < 0 || intervalIdx >= intervalsSize()) {
            return null;
        }
        return Jniz.model.intervalREAD.get(intervalIdx);
    }

    /** index du premier intervalle de l'ItemPanel (tickIdx, voice), -1 si hors limites */
    public static int getFirstIntervalIdxItemPanel(int tickIdx, int voice) {

        if (tickIdx < 0 || tickIdx >= TicksController.ticksSize()) {
            return -1;
        }
        if (voice < 0 || voice >= VoicesController.voicesSize()) {
            return -1;
        }

        // The bounds are checked in panel coordinates; only after that are the indices shifted
        // into model coordinates.
        tickIdx = tickIdx + ViewsController.firstTick;
        voice = voice + ViewsController.firstVoice;

        // With V voices, each tick owns 2·V·V intervals and each voice 2·V. For example, with V=4
        // the model tick 3 and voice 1 give 3·8·4 + 8·1 = 104.
        int nbrIntervalsByTick = tickIdx * (VoicesController.voicesSize() + VoicesController.voicesSize()) * VoicesController.voicesSize();
        int nbrIntervalsByVoice = (VoicesController.voicesSize() + VoicesController.voicesSize()) * voice;

        return nbrIntervalsByTick + nbrIntervalsByVoice;
    }

    /** Mise à jour des intervalles de firstTickIdx à lastTickIdx
     * @param firstTickIdx  
     * @param lastTickIdx
     */  
    public static void update(int firstTickIdx, int lastTickIdx) {
        Jniz.model.intervalUPDATE.update(firstTickIdx,lastTickIdx);
    }

}
