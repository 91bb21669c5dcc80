/*
 * Draws the key column cell for one voice: five staff lines, then the voice's key glyph. The
 * glyph's font, character and vertical offset come from the assigned KeyDecorator. Percussion
 * voices get two extra short strokes and a glyph shifted right. A left or right click labels the
 * shared KeyPopup with the voice's instrument or percussion name and opens it. The click position,
 * voice index and this panel are then stored in KeyPopup's static fields for the popup's actions.
 */
package jniz.view.panels.left;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.keys.KeyDecorator;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.panels.JnzPanel;
import jniz.view.popups.KeyPopup;
import jniz.view.popups.PopupsController;
import jniz.ware.instruments.InstrumentsBuilder;
import jniz.ware.instruments.PercussionsBuilder;

public class KeyPanel extends JnzPanel {

	/**
	 * Public and mutable because LeftPanel.repaintPanels reassigns it, together with voiceIdx,
	 * when the first visible voice changes.
	 */
	public KeyDecorator keyDecorator;
	public int voiceIdx;
	
	public KeyPanel(int idx, Dimension d, Color color, String name, KeyDecorator key) {
		super(d, color,name);
		keyDecorator = key;
		voiceIdx = idx;
		// Built once from the constructor's index.
		setToolTipText(new StringBuilder().append(VoicesController.instrumentLabel(idx)).append(" -> ").append(LanguagesBuilder.messages.getString("keypanel_tooltip")).toString());
	}
	
	/**
	 * Nothing to rescale here; drawKey applies ViewsController.scale to the Graphics at paint time
	 * instead.
	 */
	@Override
	public void scaleImage() {
		
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		drawKey(g);
	}
	
	/*
	 * Called by paintComponent()
	 */
	private void drawKey(Graphics g) {
		
		// Works on a copy so the scale set on it does not carry over into the caller's Graphics;
		// the copy is disposed at the end.
		Graphics2D g2D = (Graphics2D) g.create();
		g2D.scale(ViewsController.scale, ViewsController.scale);

		// Staff line i sits at (extraLines + i) * lineSpacing before scaling; with extraLines 2
		// and lineSpacing 10 the lines fall at y 30, 40, 50, 60 and 70.
		for (int i = 1; i < 6; i++) {
			g2D.drawLine(0, (ViewsController.extraLines + i)*ViewsController.lineSpacing, 
					ViewsController.keyWidth, (ViewsController.extraLines + i)*ViewsController.lineSpacing);
		}

		// Decoration
		if (VoicesController.isPercussion(voiceIdx)) {
			g2D.drawLine(12, (ViewsController.extraLines + 4)*ViewsController.lineSpacing-1, 
					ViewsController.keyWidth - 14, (ViewsController.extraLines + 4)*ViewsController.lineSpacing-1);
			g2D.drawLine(12, (ViewsController.extraLines + 2)*ViewsController.lineSpacing+1, 
					ViewsController.keyWidth - 14, (ViewsController.extraLines + 2)*ViewsController.lineSpacing+1);
			g2D.setFont(keyDecorator.font);
			// The baseline is the bottom staff line raised by the decorator's verticalGap.
			g2D.drawString(keyDecorator.charToDo, 10, (ViewsController.extraLines + 5)*ViewsController.lineSpacing - keyDecorator.verticalGap);		
		} else {
			g2D.setFont(keyDecorator.font);
			g2D.drawString(keyDecorator.charToDo, 2, (ViewsController.extraLines + 5)*ViewsController.lineSpacing - keyDecorator.verticalGap);			
		}
		g2D.dispose();
	}
	
	public void mouseClicked(MouseEvent e) {
		
		// getModifiers must equal the button mask exactly, so a click with another modifier held
		// matches neither case. Both buttons run the same steps.
		switch (e.getModifiers()) {
		case java.awt.event.InputEvent.BUTTON3_MASK :
			// If the voice is neither instrument nor percussion, the label keeps whatever text it
			// already had.
			if (VoicesController.isInstrument(voiceIdx)) 
				KeyPopup.menuInstrument.setText(InstrumentsBuilder.instruments[VoicesController.instrumentIdx(voiceIdx)]);
			if (VoicesController.isPercussion(voiceIdx)) 
				KeyPopup.menuInstrument.setText(PercussionsBuilder.percussions[VoicesController.percussionIdx(voiceIdx)]);
			PopupsController.keyPopup.show(e.getComponent(), e.getX(), e.getY());
			KeyPopup.xAxis = e.getX();
			KeyPopup.yAxis = e.getY();
			KeyPopup.voiceIdx = voiceIdx;
			KeyPopup.panel = this;
			break;

        case java.awt.event.InputEvent.BUTTON1_MASK :
        	if (VoicesController.isInstrument(voiceIdx)) 
        		KeyPopup.menuInstrument.setText(InstrumentsBuilder.instruments[VoicesController.instrumentIdx(voiceIdx)]);
			if (VoicesController.isPercussion(voiceIdx)) 
				KeyPopup.menuInstrument.setText(PercussionsBuilder.percussions[VoicesController.percussionIdx(voiceIdx)]);
			PopupsController.keyPopup.show(e.getComponent(), e.getX(), e.getY());
			KeyPopup.xAxis = e.getX();
			KeyPopup.yAxis = e.getY();
			KeyPopup.voiceIdx = voiceIdx;
			KeyPopup.panel = this;
	
			break;
		}
    }
}
