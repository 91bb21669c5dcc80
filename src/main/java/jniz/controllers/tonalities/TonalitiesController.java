/*
 * Keeps per-tick tonalities in the model and mirrors them onto the center panel's tonality panels.
 * Tonalities are compared by object identity, so neighbouring ticks that share a decorator form
 * one run. Updating a tick rewrites that run, together with each voice's item on those ticks, and
 * the view marks only the places where the decorator changes. The last entry of the list is left
 * out of the loops and set separately at the end of update.
 */
package jniz.controllers.tonalities;

import jniz.Jniz;
import jniz.controllers.IOController;
import jniz.controllers.items.ItemsController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.tonalities.TonalitiesDecoratorsBuilder;
import jniz.decorator.symbols.tonalities.TonalityDecorator;
import jniz.view.panels.center.CenterPanel;
import jniz.view.panels.center.TonalityPanel;
import jniz.ware.symbols.tonalities.Tonality;

public class TonalitiesController {
	Tonality tonality;

	public TonalitiesController() {
		// The starting tonality is the decorator at index IOController.tonality in the builder's
		// list.
		Jniz.model.tonalitiesBuilder.tonalities.add(TonalitiesDecoratorsBuilder.tonalities.get(IOController.tonality));
	}	
	public static void updateViewFromModel() {
		// Panels 1 onward are cleared first, so panels beyond the model's last entry show nothing.
		for(int i=1;i<CenterPanel.tonalityPanels.size();i++){
			((TonalityPanel)CenterPanel.tonalityPanels.get(i)).tonality=null;
		}
		TonalityDecorator previousTonality=Jniz.model.tonalityCRUD.get(ViewsController.firstTick);
		((TonalityPanel)CenterPanel.tonalityPanels.get(0)).tonality=previousTonality;
		for(int i=1;(i<CenterPanel.tonalityPanels.size())&&(i+ViewsController.firstTick<tonalitiesSize());i++){
			TonalityPanel tonalityPanel=(TonalityPanel)CenterPanel.tonalityPanels.get(i);
			// Identity comparison: a panel shows a tonality only where it differs from the last
			// one shown. Example: A A B at the view start shows A, nothing, B.
			if (previousTonality==Jniz.model.tonalityCRUD.get(i+ViewsController.firstTick)) tonalityPanel.tonality=null;			
			else {
				tonalityPanel.tonality=Jniz.model.tonalityCRUD.get(i+ViewsController.firstTick);
				previousTonality=tonalityPanel.tonality;
			}
		}
	}
	public static TonalityDecorator getTonality(int tickIdx) {
		return Jniz.model.tonalityCRUD.get(tickIdx);
	}
	public static int indexOf(TonalityDecorator tonalityDecorator) {
		return Jniz.model.tonalityCRUD.indexOf(tonalityDecorator);		
	}
	//Update tonality (all other ones linked!) of concerned item changed:
	public static void update(int tickIdx, TonalityDecorator tonalityDecorator) {
		TonalityDecorator firstTonality=firstTonality();
		if (tickIdx==0) { //Update all (linked) ticks'tonalities:
			// Walks down from the second-to-last entry and replaces every tick holding the same
			// object as the first tonality, including runs that come after other tonalities, along
			// with each voice's item on that tick.
			for(int i=tonalitiesSize()-2;i>=0;i--) 
				if (getTonality(i)==firstTonality) {
					Jniz.model.tonalityCRUD.update(i,tonalityDecorator);
					for(int j=0;j<VoicesController.voicesSize();j++)//Update all ticks' items decorator
						ItemsController.get(i*VoicesController.voicesSize()+j).update(tonalityDecorator);					
				}
			Jniz.model.tonalityCRUD.update(0,tonalityDecorator);
			// The last entry then takes whatever firstTonality() returns after the updates.
			Jniz.model.tonalityCRUD.update(tonalitiesSize()-1,firstTonality());
		}
		else {
			TonalityDecorator lastTonality=getTonality(tickIdx);
			//Update concerned ticks'tonalities:
			for(int i=tickIdx;(i<tonalitiesSize()-1)&&(getTonality(i)==lastTonality)
				;i++) {
				Jniz.model.tonalityCRUD.update(i,tonalityDecorator);						
				for(int j=0;j<VoicesController.voicesSize();j++)//Update all ticks' items decorator
					ItemsController.get(i*VoicesController.voicesSize()+j).update(tonalityDecorator);
			}
			Jniz.model.tonalityCRUD.update(tonalitiesSize()-1,tonalityDecorator);
		}
	}
	public static TonalityDecorator firstTonality() {
		return Jniz.model.tonalityCRUD.firstTonality();
	}	
	public static int tonalitiesSize() {
		return Jniz.model.tonalitiesBuilder.tonalitiesSize();
	}	
	public static boolean sameTonality(int tickIdx1, int tickIdx2) {
		// True only when both ticks hold the same decorator object.
		if (Jniz.model.tonalityCRUD.get(tickIdx1)==
				Jniz.model.tonalityCRUD.get(tickIdx2))
			return true;
		return false;
	}
	public static TonalityDecorator getCM() {
		// Returns entry 0 of the builder's tonality list.
		return TonalitiesDecoratorsBuilder.tonalities.get(0);
	}
}
