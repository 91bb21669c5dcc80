/*
 * Adds, changes, reads and removes the model's ticks, each holding its duration and the running
 * sum up to it. createTempTick adds a duration to the sum of the tick before tickIdx, and create
 * and update store that result. A NoteDecorator is first swapped for the next entry of
 * DurationsDecoratorsBuilder.durations.
 */
package jniz.model.ticks;

import jniz.decorator.symbols.durations.DurationDecorator;
import jniz.decorator.symbols.durations.DurationsDecoratorsBuilder;
import jniz.decorator.symbols.durations.NoteDecorator;
import jniz.model.JModel;
import jniz.model.ModelComponent;
import jniz.ware.symbols.durations.Duration;
import jniz.ware.tools.Pgcd;

public class TickCRUD extends ModelComponent {

    public TickCRUD(JModel model) {
        super(model);
    }

    /**
     * The sum is built from the tick now at tickIdx - 1, which becomes the new tick's predecessor.
     */
    public void create(int tickIdx, DurationDecorator durationDecorator) {
        Tick t = createTempTick(durationDecorator, tickIdx);
        model.ticksBuilder.ticks.add(tickIdx, new Tick(t.durationNumeratorSum, t.durationDenominatorSum, t.duration, ""));
    }

    public void cloneFrom(Tick tick) {
        model.ticksBuilder.ticks.add(tick.clone());
    }

    /**
     * The tick stores the substituted decorator, not the one passed in.
     */
    public void update(int tickIdx, DurationDecorator durationDecorator) {
        if (durationDecorator instanceof NoteDecorator){
            durationDecorator = DurationsDecoratorsBuilder.durations.get(DurationsDecoratorsBuilder.durations.indexOf(durationDecorator) + 1);
        }
        Tick t = createTempTick(durationDecorator, tickIdx);
        Tick tickToUpdate = get(tickIdx);
        tickToUpdate.duration = durationDecorator;
        tickToUpdate.durationDenominatorSum = t.durationDenominatorSum;
        tickToUpdate.durationNumeratorSum = t.durationNumeratorSum;
    }

    public Tick createTempTick(DurationDecorator durationDecorator, int tickIdx) {
        if (durationDecorator instanceof NoteDecorator){
            durationDecorator = DurationsDecoratorsBuilder.durations.get(DurationsDecoratorsBuilder.durations.indexOf(durationDecorator) + 1);
        }
        Tick t = new Tick(0, 0, durationDecorator, "");
        int num = ((Duration) durationDecorator.absd).numerator;
        int denom = ((Duration) durationDecorator.absd).denominator;

        // Example: a previous sum of 1/4 plus 1/8 gives 1*4 + 1*8 = 12 over 32, and both are then
        // divided by Pgcd.compute(12, 32). At tick 0 the duration is kept as is.
        if(tickIdx > 0){
            num *= model.ticksBuilder.previousTickDurationDenominatorSum(tickIdx);
            num += model.ticksBuilder.previousTickDurationNumeratorSum(tickIdx) * denom;
            denom *= model.ticksBuilder.previousTickDurationDenominatorSum(tickIdx);

            int pgcd = Pgcd.compute(num, denom);
            num /= pgcd;
            denom /= pgcd;
        }
        t.durationNumeratorSum = num;
        t.durationDenominatorSum = denom;
        return t;
    }

    /**
     * An out-of-range index, negative included, returns the last tick. The result is null only
     * when there are no ticks.
     */
    public Tick get(int tickIdx) {
        if (tickIdx >= 0 && tickIdx < model.ticksBuilder.ticks.size()){
            return model.ticksBuilder.ticks.get(tickIdx);
        }
        else if (model.ticksBuilder.ticks.size() > 0) {
            return model.ticksBuilder.ticks.get(model.ticksBuilder.ticks.size() - 1);
        }
        return null;
    }

    /**
     * Out-of-range indexes are ignored.
     */
    public void remove(int tickIdx) {
        if (tickIdx >= 0 && tickIdx < model.ticksBuilder.ticksSize()){
            model.ticksBuilder.ticks.remove(tickIdx);
        }
    }

}
