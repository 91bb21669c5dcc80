/*
 * Shows the current tempo as a time-signature glyph followed by ":" and the tempo number, and
 * opens the tempo window on a plain left or right click. The tempo is a static value shared by
 * every instance. It is seeded from IOController when a panel is built while it is still zero, and
 * read back through getTempo.
 */
package jniz.view.panels.right;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jniz.Jniz;
import jniz.controllers.IOController;
import jniz.controllers.timeSignatures.TimeSignaturesController;
import jniz.controllers.views.ViewsController;
import jniz.tools.font.FontBuilder;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.frames.TempoFrame;
import jniz.view.panels.JnzPanel;

public class TempoPanel extends JnzPanel implements ChangeListener
{

	public static JSpinner spinner;
	/**
	 * Zero means not yet set: the constructor copies IOController.tempo only in that case, so a
	 * nonzero value already held is kept when panels are rebuilt.
	 */
	public static int tempo;

	public TempoPanel(Dimension d, Color color, String name)
	{
		super(d, color, name);

		if (tempo==0)
			tempo = IOController.tempo;

		this.setToolTipText(LanguagesBuilder.messages.getString("tempopanel_tooltip"));
	}

	@Override
	public void stateChanged(ChangeEvent arg0) {
	}

	public void paintComponent(Graphics g)
	{		
		super.paintComponent(g);
		drawTempo(g);
	}

	private void drawTempo(Graphics g)
	{
		// Draws on a copy of the Graphics, so the scale transform and font changes are discarded
		// by dispose and never reach the caller's painting.
		Graphics2D g2D = (Graphics2D)g.create();
		g2D.scale(ViewsController.scale, ViewsController.scale);
		Font currentFont = g2D.getFont(); 

		g2D.setFont(FontBuilder.smallRousseauFont);
		g2D.drawString(TimeSignaturesController.firstTimeSignature().durationDecorator.charToDo, 
				0, 
				ViewsController.defaultDurationHeight/2); 

		g2D.setFont(currentFont);
		// Placed 12 units right of the glyph and 2 lower, in scaled space; a tempo of 120 appears
		// as ":120".
		g2D.drawString(
				new StringBuilder(":").append(String.valueOf(tempo)).toString(), 
				12, 
				ViewsController.defaultDurationHeight/2 + 2);
		g2D.dispose();
	}
	public static int getTempo()
	{
		return tempo;
	}

	@Override
	public void mouseClicked(MouseEvent e) 
	{
		// getModifiers must equal the mask exactly, so a click with a modifier key held matches
		// neither case and does nothing. Both buttons build a new TempoFrame only when none exists
		// or the current one is hidden, so a visible window is never replaced.
		switch ( e.getModifiers() )
		{
		case MouseEvent.BUTTON3_MASK: // right click

			if( Jniz.view.frame.tempoFrame == null || !Jniz.view.frame.tempoFrame.isVisible() )
			{
				Jniz.view.frame.tempoFrame = new TempoFrame(new Dimension(150, 10),
					LanguagesBuilder.messages.getString("tempoframe_title"),
					FontBuilder.defaultFont, Color.BLUE);
				
				Jniz.view.frame.tempoFrame.setBackground(Color.WHITE);
				Jniz.view.frame.tempoFrame.setLocation(500, 0);
				Jniz.view.frame.tempoFrame.setVisible(true);	
			}
			break;
		case MouseEvent.BUTTON1_MASK: // left click
			
			if( Jniz.view.frame.tempoFrame == null || !Jniz.view.frame.tempoFrame.isVisible() )
			{
				Jniz.view.frame.tempoFrame = new TempoFrame(new Dimension(150, 10),
					LanguagesBuilder.messages.getString("tempoframe_title"),
					FontBuilder.defaultFont, Color.BLUE);
				
				Jniz.view.frame.tempoFrame.setBackground(Color.WHITE);
				Jniz.view.frame.tempoFrame.setLocation(500, 0);
				Jniz.view.frame.tempoFrame.setVisible(true);	
			}
			break;
			
		default :
		}

	}
	
    @Override
    public void scaleImage()
    {
    	
	}
}
