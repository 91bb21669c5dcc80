/*
 * Maps a measure panel on the center panel to a tick index and to the measure number shown for it.
 * The number comes from the first time signature, applied to the offset at which the panel's tick
 * starts.
 */
package jniz.controllers.measures;

import jniz.Jniz;
import jniz.controllers.timeSignatures.TimeSignaturesController;
import jniz.controllers.views.ViewsController;
import jniz.view.panels.center.CenterPanel;
import jniz.view.panels.center.MeasurePanel;
import jniz.ware.symbols.durations.Duration;
import jniz.ware.symbols.timeSignatures.TimeSignature;

public class MeasuresController {
	public static int indexOf(MeasurePanel measurePanel){
		return CenterPanel.getMeasureTickIdx(measurePanel);	
	}
	public static int getMeasureNumber(MeasurePanel measurePanel) {
		// The panel index is relative to the scrolled view, so firstTick is added; -1 means there
		// is no tick at that position.
		int tickIdx=CenterPanel.getMeasureTickIdx(measurePanel)+ViewsController.firstTick;
		if ((Jniz.model.ticksBuilder.ticksSize()==0)||(tickIdx>=Jniz.model.ticksBuilder.ticksSize()))
			return -1;
		// The tick's start offset is its running sum minus its own duration, as one
		// cross-multiplied fraction. Example: sum 3/4 and duration 1/4 give (3*4-4*1)/(4*4) =
		// 8/16.
		int numeratorToTest=(
				Jniz.model.tickCRUD.get(tickIdx).durationNumeratorSum
				*((Duration)Jniz.model.tickCRUD.get(tickIdx).duration.absd).denominator
				-Jniz.model.tickCRUD.get(tickIdx).durationDenominatorSum
				*((Duration)Jniz.model.tickCRUD.get(tickIdx).duration.absd).numerator
				);
		int denominatorToTest=(
				Jniz.model.tickCRUD.get(tickIdx).durationDenominatorSum
				*((Duration)Jniz.model.tickCRUD.get(tickIdx).duration.absd).denominator
				);
		float result=((TimeSignature)TimeSignaturesController.firstTimeSignature().absd).getMeasureNumber(numeratorToTest, denominatorToTest);
		// A fractional result means the tick starts inside a measure, so -1 hides the number; the
		// first panel is the exception and always gets the truncated value.
		if (((int)result!=result)&&(CenterPanel.getMeasureTickIdx(measurePanel)!=0)) 
			return -1; 
		return (int)result;
	}
}
