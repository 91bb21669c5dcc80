package jniz.view.panels.left;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import jniz.controllers.ticks.TicksController;
import jniz.controllers.timeSignatures.TimeSignaturesController;
import jniz.controllers.views.ViewsController;
import jniz.decorator.symbols.timeSignatures.TimeSignatureDecorator;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.panels.JnzPanel;
import jniz.view.popups.ItemPopup;
import jniz.view.popups.PopupsController;

/**
 * Subclass of a <code>JnzPanel</code>, a <code>TimeSignaturePanel</code> contains
 * the symbol of an initial time signature.
 * The <code>TimeSignaturePanel</code> panel is just a simple panel with the symbol
 * and special actions during a mouse click.
 * 
 */

public class TimeSignaturePanel extends JnzPanel
{	
	/** The <code>TimeSignatureDecorator</code> element of the panel */
	TimeSignatureDecorator timeSignatureDecorator;

	/**
	 * Creates an instance of <code>TimeSignaturePanel</code>.
	 * 
	 * @param d
	 *          The dimension of this panel.
	 * @param color
	 *          The color of this panel.
	 * @param name
	 *          The name of this panel.
	 */
	public TimeSignaturePanel(Dimension d, Color color, String name, TimeSignatureDecorator timeSignatureDecorator)
	{
		super(d, color, name);
		this.timeSignatureDecorator=timeSignatureDecorator;
		setToolTipText(LanguagesBuilder.messages.getString("timesignaturepanel_tooltip"));
	}
	
	
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		drawTimeSignature(g);
	}


	private void drawTimeSignature(Graphics g)
	{
		// A copy of the graphics context is used so the scaling does not carry over to other
		// painting.
		Graphics2D g2D=(Graphics2D) g.create();
		g2D.scale(ViewsController.scale, ViewsController.scale);

		// The field is replaced with the first time signature on every paint, so the constructor
		// argument is only used until the first paint.
		timeSignatureDecorator=TimeSignaturesController.firstTimeSignature();

		g2D.setFont(timeSignatureDecorator.font);

		// Draws the lines first
		for(int i=1; i<6; i++) 
			g2D.drawLine(0, (ViewsController.extraLines+i)*ViewsController.lineSpacing, ViewsController.timeWidth, (ViewsController.extraLines+i)*ViewsController.lineSpacing);		
		// The symbol's baseline sits 2 units below the fourth line. With the same numbers that is
		// (2+4)*8+2 = 50.
		g2D.drawString(timeSignatureDecorator.charToDo, 0, (ViewsController.extraLines+4)*ViewsController.lineSpacing+2);
		g2D.dispose();
	}

	public void mouseClicked (MouseEvent e)
	{
		switch(e.getModifiers())
		{
		case InputEvent.BUTTON1_MASK: // Left click
			// The initial time signature can be chosen only while the song has no ticks. Left and
			// right clicks behave the same way.
			if(TicksController.ticksSize()==0)
			{
				PopupsController.timeSignaturePopup.show(e.getComponent(),e.getX(),e.getY());
				ItemPopup.xAxis=e.getX();
				ItemPopup.yAxis=e.getY();
			}
			break;

		case InputEvent.BUTTON2_MASK: // Middle click: nothing to do
			break;

		case InputEvent.BUTTON3_MASK: // Right click
			if(TicksController.ticksSize()==0)
			{
				PopupsController.timeSignaturePopup.show(e.getComponent(),e.getX(),e.getY());
				ItemPopup.xAxis=e.getX();
				ItemPopup.yAxis=e.getY();
			}
			break;
		}
	}

	public void scaleImage()
	{
	}
}
