package jniz.view.panels.left;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import jniz.Jniz;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.views.ViewsController;
import jniz.tools.player.PlayerBuilder;
import jniz.view.panels.JnzPanel;

/**
 * Subclass of a <code>JnzPanel</code>, the <code>PlaySongPanel</code> contains
 * the button that plays the song when it is clicked on.
 * 
 */

public class PlaySongPanel extends JnzPanel
{	
	/** The play <code>JButton</code> */
	private static JButton button;
	/** The play icon */
	static ImageIcon imgOn;
	/** The disabled play icon */
	static ImageIcon imgOff;
	/** The scaled play icon */
	static ImageIcon imgOnScaled;
	/** The scaled disabled play icon */
	static ImageIcon imgOffScaled;


	/**
	 * Creates an instance of <code>PlaySongPanel</code>.
	 * When the button is clicked on, the song is played.
	 * 
	 * @param d
	 *          The dimension of this panel.
	 * @param color
	 *          The color of this panel.
	 * @param name
	 *          The name of this panel.
	 */
	public PlaySongPanel(Dimension d, Color color, String name)
	{
		super(d, color, name);

		// The plain and scaled icons load the same file, so the button has an icon before
		// scaleImage first runs. getIconWidth() returns -1 when the local file could not be
		// loaded, and that triggers loading it from the remote resources folder instead.
		imgOn=new ImageIcon("ressources/Play_Normal_Icon_24.png");
		imgOnScaled=new ImageIcon("ressources/Play_Normal_Icon_24.png");
		if(imgOn.getIconWidth()==-1) // Icon not found
		{
			URL buttonUrl=null;
			try
			{
				buttonUrl=new URL("http://www.music-editor.example/jwsV2/ressources/Play_Normal_Icon_24.png");
				imgOn=new ImageIcon(buttonUrl);
				imgOnScaled=new ImageIcon(buttonUrl);
			}
			catch (MalformedURLException e) {e.printStackTrace();}			
		}
		imgOff=new ImageIcon("ressources/Play1Disabled.png");
		imgOffScaled=new ImageIcon("ressources/Play1Disabled.png");
		if(imgOff.getIconWidth()==-1) // Icon not found
		{
			URL buttonUrl=null;
			try
			{
				buttonUrl=new URL("http://www.music-editor.example/jwsV2/ressources/Play1Disabled.png");
				imgOff=new ImageIcon(buttonUrl);
				imgOffScaled=new ImageIcon(buttonUrl);
			}
			catch (MalformedURLException e) {e.printStackTrace();}			
		}
		button=new JButton(imgOff);
		button.setToolTipText("Play");
		button.setOpaque(false);
		button.setContentAreaFilled(false);
		button.setBorderPainted(false);
		button.setFocusPainted(false);

		add(button);
		button.addActionListener (new ActionListener ()
		{
			public void actionPerformed (ActionEvent event) 
			{
				// Playback starts only when there is at least one tick and a player exists that is
				// neither playing nor paused. A click during playback or pause is ignored.
				if(TicksController.ticksSize()>0 && PlayerBuilder.player!=null && !PlayerBuilder.player.isPlaying() && !PlayerBuilder.player.isPaused())
				{
					// Plays from the first visible tick, ViewsController.firstTick, with the
					// current tick count, then shows the scaled "on" icon.
					Jniz.playerBuilder.playSong(Jniz.model, ViewsController.firstTick, TicksController.ticksSize(), true);
					button.setIcon(imgOnScaled);
				}
			}
		});
	}

	/**
	 * Plays the song.
	 */
	public static void playSong()
	{
		// Same conditions as the button, except that the tick count is not checked here.
		if(PlayerBuilder.player!=null && !PlayerBuilder.player.isPlaying() && !PlayerBuilder.player.isPaused())
		{
			Jniz.playerBuilder.playSong(Jniz.model, ViewsController.firstTick, TicksController.ticksSize(), true);
			button.setIcon(imgOnScaled);
		}
	}

	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
	}

	public void scaleImage()
	{
		Image img=imgOff.getImage();  
		// Each scaled size is scale times the original, truncated by the cast. For example, a
		// 24x24 icon at scale 1.3 gives 31x31. Scaling always starts from the unscaled icon, so
		// repeated calls do not compound.
		Image scaledImage=img.getScaledInstance((int)(ViewsController.scale*imgOff.getIconWidth()), (int)(ViewsController.scale*imgOff.getIconHeight()),java.awt.Image.SCALE_FAST);
		imgOffScaled=new ImageIcon(scaledImage);  
		img=imgOn.getImage();  
		scaledImage=img.getScaledInstance((int)(ViewsController.scale*imgOn.getIconWidth()), (int)(ViewsController.scale*imgOn.getIconHeight()),java.awt.Image.SCALE_FAST);
		imgOnScaled=new ImageIcon(scaledImage);  
		// After rescaling, the icon shows whether the player is playing at that moment.
		if(PlayerBuilder.player!=null && PlayerBuilder.player.isPlaying()) button.setIcon(imgOnScaled);
		else button.setIcon(imgOffScaled);
	}


	public void mouseClicked (MouseEvent e)
	{
		// Modifiers are compared for exact equality, so a click made with another modifier held
		// matches no case. Every case does nothing anyway.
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

	
	/**
	 * The button field is static, so these methods act on the button of the most recently
	 * constructed panel. They need one to exist first.
	 */
	public static void inactiveButton()
	{
		button.setIcon(imgOffScaled);		
	}
	
	public static void activeButton()
	{
		button.setIcon(imgOnScaled);		
	}
}
