/*
 * Gives access to the model's ticks and derives timing from their running duration sums: the
 * measure a visible tick starts in, whether two ticks last equally long, and a tick's own
 * duration. Each tick stores a running sum as a numerator/denominator pair plus its own duration
 * symbol. Its start is that sum minus its duration. computeTickDuration also writes recomputed
 * sums back into the tick it measures.
 */
package jniz.controllers.ticks;

import jniz.Jniz;
import jniz.controllers.durations.DurationsController;
import jniz.controllers.timeSignatures.TimeSignaturesController;
import jniz.controllers.views.ViewsController;
import jniz.decorator.symbols.durations.DurationDecorator;
import jniz.model.ticks.Tick;
import jniz.view.panels.center.CenterPanel;
import jniz.view.panels.center.MeasurePanel;
import jniz.ware.symbols.durations.Duration;
import jniz.ware.symbols.timeSignatures.TimeSignature;
import jniz.ware.tools.Pgcd;

public class TicksController {
	
	public static int ticksSize() {
		return Jniz.model.ticksBuilder.ticksSize();
	}
	public static Tick get(int tickIdx){
		return Jniz.model.tickCRUD.get(tickIdx);
	}
	public static int getMeasureNumber(MeasurePanel measurePanel) {
		// The relative panel index plus firstTick gives the model tick; -1 is returned if the song
		// is empty or the panel lies past the last tick.
		int tickIdx=CenterPanel.getMeasureTickIdx(measurePanel)+ViewsController.firstTick;
		if ((ticksSize()==0)||(tickIdx>=ticksSize()))
			return -1;
		TimeSignature currentTimeSignature=
				(TimeSignature)TimeSignaturesController.firstTimeSignature().absd;
		// This is the tick's start: its sum minus its own duration, cross-multiplied into one
		// fraction.
		int numeratorToTest=(
				get(tickIdx).durationNumeratorSum
				*((Duration)get(tickIdx).duration.absd).denominator
				-get(tickIdx).durationDenominatorSum
				*((Duration)get(tickIdx).duration.absd).numerator
				);
		int denominatorToTest=(
				get(tickIdx).durationDenominatorSum
				*((Duration)get(tickIdx).duration.absd).denominator
				);
		float result=currentTimeSignature.getMeasureNumber(numeratorToTest, denominatorToTest);
		// The panel index is not 0 in this branch, so tickIdx is at least 1 and tickIdx-1 is a
		// valid tick.
		if (((int)result!=result)&&(CenterPanel.getMeasureTickIdx(measurePanel)!=0)) { //measure is not full
			numeratorToTest=(
					get(tickIdx-1).durationNumeratorSum
					*((Duration)get(tickIdx-1).duration.absd).denominator
					-get(tickIdx-1).durationDenominatorSum
					*((Duration)get(tickIdx-1).duration.absd).numerator
					);
			denominatorToTest=(
					get(tickIdx-1).durationDenominatorSum
					*((Duration)get(tickIdx-1).duration.absd).denominator
					);
			float previousResult=currentTimeSignature.getMeasureNumber(numeratorToTest, denominatorToTest);
			// A tick starting inside a measure is numbered only when the previous tick started in
			// an earlier measure, and then the next whole number is shown. Example: results 2.5
			// now and 1.0 before give integer parts 2 and 1, so 3 is returned.
			if ((int)result==(int)previousResult)
				return -1;
			return (int)result+1;
		}
		return (int)result;
	}
	public static boolean sameDuration(int tickIdx1, int tickIdx2) {
		// The float values are compared exactly, so two durations match only when both give the
		// same float.
		if (((Duration)Jniz.model.tickCRUD.get(tickIdx1).duration.absd).getFloatValue()==
				((Duration)Jniz.model.tickCRUD.get(tickIdx2).duration.absd).getFloatValue())
			return true;
		else return false;
	}		
	public static DurationDecorator computeTickDuration(int tickIdx) {
		// The last tick, or any index past it, has no following tick to measure against, so null
		// is returned.
		if (tickIdx>=TicksController.ticksSize()-1) return null;
		int numerator=0;
		int denominator=0;
		int numeratorN=Jniz.model.tickCRUD.get(tickIdx+1).durationNumeratorSum;
		int denominatorN=Jniz.model.tickCRUD.get(tickIdx+1).durationDenominatorSum;
		int numeratorD=((Duration)Jniz.model.tickCRUD.get(tickIdx+1).duration.absd).numerator;
		int denominatorD=((Duration)Jniz.model.tickCRUD.get(tickIdx+1).duration.absd).denominator;
		// This tick's running sum is rewritten as the next tick's start: the next tick's sum minus
		// its duration. Example: next sum 3/4 and duration 1/4 give (3*4-1*4)/(4*4) = 8/16, which
		// is then divided by the Pgcd.compute result.
		Jniz.model.tickCRUD.get(tickIdx).durationNumeratorSum=
				numeratorN*denominatorD-numeratorD*denominatorN;
		Jniz.model.tickCRUD.get(tickIdx).durationDenominatorSum=
				denominatorD*denominatorN;
		int pgcd=Pgcd.compute(Jniz.model.tickCRUD.get(tickIdx).durationNumeratorSum,Jniz.model.tickCRUD.get(tickIdx).durationDenominatorSum);
		Jniz.model.tickCRUD.get(tickIdx).durationNumeratorSum/=pgcd;
		Jniz.model.tickCRUD.get(tickIdx).durationDenominatorSum/=pgcd;
		// For tick 0 the stored sum itself is the duration returned.
		numerator=Jniz.model.tickCRUD.get(tickIdx).durationNumeratorSum;
		denominator=Jniz.model.tickCRUD.get(tickIdx).durationDenominatorSum;
		if (tickIdx>0) {
			numeratorN=Jniz.model.tickCRUD.get(tickIdx-1).durationNumeratorSum;
			denominatorN=Jniz.model.tickCRUD.get(tickIdx-1).durationDenominatorSum;
			// Otherwise the previous tick's sum is subtracted. Example: previous sum 1/4 and this
			// sum 8/16 give (8*4-1*16)/(4*16) = 16/64 before division.
			numerator=(
					Jniz.model.tickCRUD.get(tickIdx).durationNumeratorSum*denominatorN
					-numeratorN*Jniz.model.tickCRUD.get(tickIdx).durationDenominatorSum
					);
			denominator=(
					denominatorN*Jniz.model.tickCRUD.get(tickIdx).durationDenominatorSum
					);
		}
		pgcd=Pgcd.compute(numerator,denominator);
		numerator/=pgcd;
		denominator/=pgcd;		
		// The reduced fraction is looked up among the known durations by
		// DurationsController.findFrom.
		return DurationsController.findFrom(numerator,denominator);
	}
}
