/*
 * Holds the ordered ticks and answers timing questions about them: the running sum just before a
 * tick, and whether a tick fits in a measure or falls on a beat. The fit and beat checks are
 * delegated to the first time signature. TickCRUD builds new sums from these values.
 */
package jniz.model.ticks;

import java.util.ArrayList;

import jniz.controllers.durations.DurationsController;
import jniz.controllers.timeSignatures.TimeSignaturesController;
import jniz.decorator.symbols.durations.DurationDecorator;
import jniz.decorator.symbols.durations.RestDecorator;
import jniz.model.JModel;
import jniz.model.ModelComponent;
import jniz.ware.symbols.durations.Duration;
import jniz.ware.symbols.timeSignatures.TimeSignature;

public class TicksBuilder extends ModelComponent {

    public ArrayList<Tick> ticks = new ArrayList<>();

    public TicksBuilder(JModel model) {
        super(model);
    }

	public int ticksSize() {
		return ticks.size();
	}
	
	/**
	 * An index past the end is clamped, giving the last tick's sum. Index 0 gives 0, so the first
	 * tick has 0 over 0 before it.
	 */
	public int previousTickDurationNumeratorSum(int tickIdx){
		if (tickIdx >= ticksSize()){
			tickIdx = ticksSize();
        }
		if (tickIdx == 0){
			return 0;
        }
		return ticks.get(tickIdx - 1).durationNumeratorSum;
	}

	public int previousTickDurationDenominatorSum(int tickIdx){
		if (tickIdx >= ticksSize()){
			tickIdx = ticksSize();
        }
		if (tickIdx == 0){
			return 0;
        }
		return ticks.get(tickIdx - 1).durationDenominatorSum;
	}

	/**
	 * Passes the dot setting, the sum before tickIdx and the default duration to the first time
	 * signature. Later signatures are not consulted.
	 */
	public boolean isInMeasure(int tickIdx, DurationDecorator defaultDuration){
		return ((TimeSignature)TimeSignaturesController.firstTimeSignature().absd).isInMeasure(DurationsController.dotActivated(), previousTickDurationNumeratorSum(tickIdx), previousTickDurationDenominatorSum(tickIdx), ((Duration)defaultDuration.absd).numerator, ((Duration)defaultDuration.absd).denominator);
	}

	/**
	 * Only the first time signature decides, as in onStrongBeat.
	 */
	public boolean onBeat(JModel model, int tickIdx){
		return ((TimeSignature) TimeSignaturesController.firstTimeSignature().absd).onBeat(model, tickIdx);
	}

	public boolean onStrongBeat(JModel model, int tickIdx){
		return ((TimeSignature) TimeSignaturesController.firstTimeSignature().absd).onStrongBeat(model, tickIdx);
	}

	/**
	 * Ticks without a duration are left out of the dump.
	 */
	public void show(String ch) {
		String s;
		System.out.println("TicksBuilder show(" + ch + ") size: " + ticks.size() + " begin ------------>");
		for (Tick tick : ticks){
			if (tick.duration != null){
				s = "idx: " + ticks.indexOf(tick);
				s = s + " NumSum: " + tick.durationNumeratorSum;
				s = s + " DenomSum: " + tick.durationDenominatorSum;
				s = s + " "+ ((Duration)tick.duration.absd).label;
				if (tick.duration instanceof RestDecorator){
					s = s + " rest";
                }
				s = s + " " + tick;
				System.out.println(s);
			}
		}
		System.out.println("TicksBuilder show() ------------<");
	}

}
