package jniz.view.panels.left;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.BorderFactory;

import jniz.Jniz;
import jniz.controllers.items.ItemsController;
import jniz.controllers.song.SongController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.tools.player.MidiInput;
import jniz.view.panels.JnzPanel;
import jniz.view.panels.MainPanel;
import jniz.view.panels.center.CenterPanel;

/**
 * Subclass of a <code>JnzPanel</code>, the <code>VoicePanel</code> contains
 * the panel of a voice. It can be a simple voice or its Solo part, which is
 * highlighted when the voice is solo'ed.
 * 
 */

public class VoicePanel extends JnzPanel
{	
	/** The voice index inside this panel */
	public int voiceIdx;
	/** <code>true</code> if we are on the solo part of this panel */
	public boolean soloToShow;

	/**
	 * Creates an instance of <code>VoicePanel</code>.
	 * 
	 * @param idx
	 *          The index of the voice.
	 * @param d
	 *          The dimension of this panel.
	 * @param color
	 *          The color of this panel.
	 * @param name
	 *          The name of this panel.
	 * @param solo
	 *          <code>true</code> if this panel shows the solo part.
	 */
	public VoicePanel(int idx, Dimension d, Color color, String name, boolean solo)
	{
		super(d, color, name);
		voiceIdx=idx;
		soloToShow=solo;
	}

	
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		// The tooltip is cleared on every paint and set to "Solo" only on the solo part of a voice
		// that is soloed.
		setToolTipText("");
		if(soloToShow && voiceIdx + ViewsController.firstVoice < VoicesController.voicesSize() && VoicesController.getVoice(voiceIdx + ViewsController.firstVoice).solo) 
		{
			setToolTipText("Solo");
			Graphics2D g2D=(Graphics2D) g.create();
			g2D.setColor(Color.LIGHT_GRAY);

			g2D.scale(ViewsController.scale, ViewsController.scale);
			// The rectangle is in unscaled units. It starts at line extraLines+1 and has a height
			// equal to that offset. For example, extraLines 2 and lineSpacing 8 give y 24 and
			// height 24.
			g2D.fillRect(0, (ViewsController.extraLines+1)*ViewsController.lineSpacing, ViewsController.defaultDurationWidth-2, 
						(ViewsController.extraLines+1)*ViewsController.lineSpacing);
			g2D.setColor(Color.black);
			g2D.dispose();
		}
		else setBackground(Color.white);
	}

	
	public void mouseClicked (MouseEvent e)
	{
		switch(e.getModifiers())
		{
		case InputEvent.BUTTON3_MASK: // Right click
			if(soloToShow && voiceIdx + ViewsController.firstVoice < VoicesController.voicesSize())
			{
				// A right click on the solo part toggles solo. Errors are rechecked and the view
				// rebuilt only when there are items, but the panel is repainted either way.
				if(VoicesController.getVoice(voiceIdx + ViewsController.firstVoice).solo) VoicesController.getVoice(voiceIdx + ViewsController.firstVoice).solo=false;
				else VoicesController.getVoice(voiceIdx + ViewsController.firstVoice).solo=true;
				if(ItemsController.itemsSize()>0)
				{
					ItemsController.checkErrors();
					SongController.updateViewFromModel(true);
				}
				repaint();
			}
			break;
			
		case InputEvent.BUTTON1_MASK: // Left click
			// Borders are cleared on all left and center panels first, so at most one red marker
			// is shown.
			MainPanel.leftPanel.removeBorders();
			CenterPanel.removeBorders();
			// Selecting a new voice marks it and routes MIDI input to it. Clicking the voice
			// already selected calls MidiInput.initialize() instead and leaves it without a
			// border.
			if(MidiInput.inputVoiceIdx!=voiceIdx) 
			{
				setBorder(BorderFactory.createMatteBorder(0, 2, 0, 0, Color.red));
				MidiInput.inputVoiceIdx=voiceIdx;
			}
			else MidiInput.initialize();
			break;
		}
	}

	public void mouseWheelMoved (MouseWheelEvent e)
	{
		int notches=e.getWheelRotation();
		// Wheel up scrolls to an earlier voice and wheel down to a later one. firstVoice stays
		// between 0 and voicesSize()-1, and MIDI input is stopped on every scroll.
		if(notches<0) // Wheel mouse waves up
		{
			if(ViewsController.firstVoice>0)
			{
				ViewsController.firstVoice--;
				MidiInput.stop();
				Jniz.view.frame.mainPanel.repaintPanels();
				SongController.updateViewFromModel(false);
			}
		} 
		else if(notches>0) // Wheel mouse waves down
		{
			if(ViewsController.firstVoice<VoicesController.voicesSize()-1)
			{
				ViewsController.firstVoice++;
				MidiInput.stop();
				Jniz.view.frame.mainPanel.repaintPanels();
				SongController.updateViewFromModel(false);
			}
		}
	}
	
	public void scaleImage()
	{
	}
}
