/*
 * Reads and writes the non-harmonic tone of the model item behind a center-panel item panel, and
 * turns a tone into its localized label. A panel's position in itemPanels is converted to a model
 * index using the view's first tick and first voice.
 */
package jniz.controllers.nonHarmonicTones;

import jniz.Jniz;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicToneDecorator;
import jniz.model.items.Item;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.panels.center.CenterPanel;
import jniz.view.panels.center.ItemPanel;

public class NonHarmonicTonesController {
		
	public static NonHarmonicToneDecorator getFrom(ItemPanel itemPanel){
		// Item panels are laid out tick by tick, voicesSize per tick. Example: with 4 voices,
		// panel 9 is voice firstVoice+1 of tick firstTick+2.
		int tickIdx=(CenterPanel.itemPanels.indexOf(itemPanel)/VoicesController.voicesSize())+ViewsController.firstTick;
		int voiceIdx=CenterPanel.itemPanels.indexOf(itemPanel)%VoicesController.voicesSize()+ViewsController.firstVoice;
		// Model items use the same tick-major layout over the whole song, so the flat index is
		// tickIdx*voicesSize+voiceIdx.
		Item item=Jniz.model.itemCRUD.itemREAD.get(tickIdx*VoicesController.voicesSize()+voiceIdx);
		// A slot with no item has no tone, so null is returned.
		if (item==null) return null;
		return Jniz.model.itemCRUD.itemREAD.get(tickIdx*VoicesController.voicesSize()+voiceIdx).nonHarmonicTone;		
	}
	public static void updateModelFromView(ItemPanel itemPanel,NonHarmonicToneDecorator nht) {
		int tickIdx=(CenterPanel.itemPanels.indexOf(itemPanel)/VoicesController.voicesSize())+ViewsController.firstTick;
		int voiceIdx=CenterPanel.itemPanels.indexOf(itemPanel)%VoicesController.voicesSize()+ViewsController.firstVoice;
		// This uses the same position mapping as getFrom, but the slot must hold an item, because
		// update is called on it directly.
		Jniz.model.itemCRUD.itemREAD.get(tickIdx*VoicesController.voicesSize()+voiceIdx).update(nht);
	}
	public static String getLabel(NonHarmonicToneDecorator nht) {
		// The decorator's charToDo string is the message key for the label, and a null tone gives
		// an empty label.
		if (nht!=null)
			return LanguagesBuilder.messages.getString(nht.charToDo);
		else return "";
	}	
}
