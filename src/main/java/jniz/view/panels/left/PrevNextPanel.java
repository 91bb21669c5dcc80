package jniz.view.panels.left;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import jniz.controllers.song.SongController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.views.ViewsController;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.panels.JnzPanel;

/**
 * Subclass of a <code>JnzPanel</code>, the <code>PrevNextPanel</code> contains
 * 2 buttons that are used to select a tick in the middle panel (the edition panel)
 * 
 */

public class PrevNextPanel extends JnzPanel
{	
	/** The 'Prev' button */
	private static JButton buttonPrevious;
	/** Image of the 'Prev' button */
	private static ImageIcon imgPrevious;
	/** The 'Next' button */
	private static JButton buttonNext;
	/** Image of the 'Next' button */
	private static ImageIcon imgNext;

	/**
	 * Creates an instance of <code>PrevNextPanel</code>.
	 * 
	 * @param d
	 *          The dimension of this panel.
	 * @param color
	 *          The color of this panel.
	 * @param name
	 *          The name of this panel.
	 */
	public PrevNextPanel(Dimension d, Color color, String name)
	{
		super(d, color, name);
		// One row with two cells. The order of the add calls puts Previous on the left and Next on
		// the right.
		setLayout(new GridLayout(1, 2));

		// getIconWidth() returns -1 when the local file failed to load, and then the same file is
		// loaded from the remote resources folder.
		imgPrevious=new ImageIcon("ressources/tab_left.png");
		if(imgPrevious.getIconWidth()==-1) // Icon not found
		{
			URL buttonUrl=null;
			try
			{
				buttonUrl=new URL("http://www.music-editor.example/jwsV2/ressources/tab_left.png");
				imgPrevious=new ImageIcon(buttonUrl);
			}
			catch (MalformedURLException e) {e.printStackTrace();}			
		}
		buttonPrevious=new JButton(imgPrevious);
		buttonPrevious.setToolTipText(LanguagesBuilder.messages.getString("prevnextpanel_prev_tooltip"));
		buttonPrevious.setOpaque(false);
		buttonPrevious.setContentAreaFilled(false);
		buttonPrevious.setBorderPainted(false);
		add(buttonPrevious);
		buttonPrevious.addActionListener (new ActionListener ()
		{
			public void actionPerformed (ActionEvent event) 
			{
				// firstTick never goes below 0. A click when it is already 0 does nothing.
				if(ViewsController.firstTick>0)
				{
					ViewsController.firstTick--;
					// Redraws the view after the first visible tick has moved.
					SongController.updateViewFromModel(false);
				}
			}
		});	

		imgNext=new ImageIcon("ressources/tab_right.png");
		if(imgNext.getIconWidth()==-1) // Icon not found
		{
			URL buttonUrl=null;
			try
			{
				buttonUrl=new URL("http://www.music-editor.example/jwsV2/ressources/tab_right.png");
				imgNext=new ImageIcon(buttonUrl);
			}
			catch (MalformedURLException e) {e.printStackTrace();}			
		}
		buttonNext=new JButton(imgNext);
		buttonNext.setToolTipText(LanguagesBuilder.messages.getString("prevnextpanel_next_tooltip"));
		buttonNext.setOpaque(false);
		buttonNext.setContentAreaFilled(false);
		buttonNext.setBorderPainted(false);
		add(buttonNext);
		buttonNext.addActionListener (new ActionListener ()
		{
			public void actionPerformed (ActionEvent event) 
			{
				// firstTick stops at the last tick index. With 10 ticks it goes up to 9. With no
				// ticks the bound is -1, so nothing moves.
				if(ViewsController.firstTick<TicksController.ticksSize()-1)
				{
					ViewsController.firstTick++;
					SongController.updateViewFromModel(false);
				}
			}
		});	
	}

	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
	}

	public void scaleImage()
	{
		Image img=imgPrevious.getImage();  
		Image scaledImage=img.getScaledInstance((int)(ViewsController.scale*imgPrevious.getIconWidth()), (int)(ViewsController.scale*imgPrevious.getIconHeight()),java.awt.Image.SCALE_FAST);

		// The icon is rebuilt from the unscaled original on every call. For example, a 16-pixel
		// icon at scale 2 always becomes 32 pixels, never 64 after two calls.
		ImageIcon  icon = new ImageIcon( scaledImage );  
		buttonPrevious.setIcon(icon);
		
		img=imgNext.getImage();  
		scaledImage=img.getScaledInstance((int)(ViewsController.scale*imgNext.getIconWidth()), (int)(ViewsController.scale*imgNext.getIconHeight()),java.awt.Image.SCALE_FAST);

		icon = new ImageIcon( scaledImage );  
		buttonNext.setIcon(icon);
	}

	public void mouseClicked (MouseEvent e)
	{
		switch(e.getModifiers())
		{
		case InputEvent.BUTTON1_MASK: // Left click: nothing to do
			break;

		case InputEvent.BUTTON2_MASK: // Middle click: nothing to do
			break;

		case InputEvent.BUTTON3_MASK: // Right click: nothing to do
			break;
		}
	}
}
