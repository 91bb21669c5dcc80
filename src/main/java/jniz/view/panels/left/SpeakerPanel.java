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

import jniz.controllers.views.ViewsController;
import jniz.tools.languages.LanguagesBuilder;
import jniz.tools.player.PlayerBuilder;
import jniz.view.panels.JnzPanel;

/**
 * Subclass of a <code>JnzPanel</code>, the <code>SpeakerPanel</code> contains
 * a button that switches on or off the sound played when clicking on an item.
 * 
 */
public class SpeakerPanel extends JnzPanel 
{
	/** The <code>JButton</code> to switch the sound on or off */
	private static JButton button;
	/** An icon of the button when activated ('Speaker on') */
	private static ImageIcon imgOn;
	/** An icon of the button when disabled ('Speaker off') */
	private static ImageIcon imgOff;
	/** The scaled icon of the button when activated ('Speaker on') */
	private static ImageIcon imgOnScaled;
	/** The scaled icon of the button when disabled ('Speaker off') */
	private static ImageIcon imgOffScaled;


	/**
	 * Creates an instance of <code>SpeakerPanel</code>.
	 * 
	 * @param d
	 *          The dimension of this panel.
	 * @param color
	 *          The color of this panel.
	 * @param name
	 *          The name of this panel.
	 */
	public SpeakerPanel(Dimension d, Color color, String name)
	{
		super(d, color, name);

		// The scaled icon starts as a copy of the same file, so the button has an icon before
		// scaleImage first runs. A width of -1 means the local file was not found.
		imgOn=new ImageIcon("ressources/speakeron.png");
		imgOnScaled=new ImageIcon("ressources/speakeron.png");
		if(imgOn.getIconWidth()==-1) // Icon not found
		{
			URL buttonUrl=null;
			try
			{
				buttonUrl=new URL("http://www.music-editor.example/jwsV2/ressources/speakeron.png");
				imgOn=new ImageIcon(buttonUrl);
				imgOnScaled=new ImageIcon(buttonUrl);
			}
			catch (MalformedURLException e) {e.printStackTrace();}			
		}
		// The button starts with the "on" icon and tooltip whatever soundActivatedAfterCU holds.
		// Only scaleImage and clicks bring the icon into line with the flag.
		button=new JButton(imgOn);
		button.setToolTipText(LanguagesBuilder.messages.getString("speakerpanel_tooltip_on"));
		button.setOpaque(false);
		button.setContentAreaFilled(false);
		button.setBorderPainted(false);

		add(button);
		button.addActionListener(new ActionListener ()
		{
			public void actionPerformed (ActionEvent event) 
			{
				// Each click flips soundActivatedAfterCU and updates the icon and tooltip
				// together, so the two always match the flag after a click.
				if(PlayerBuilder.soundActivatedAfterCU) // Activated: deactivate it
				{
					PlayerBuilder.soundActivatedAfterCU=false;
					button.setIcon(imgOffScaled);
					button.setToolTipText(LanguagesBuilder.messages.getString("speakerpanel_tooltip_off"));
				}
				else // Inactivated: activate it
				{
					PlayerBuilder.soundActivatedAfterCU=true;
					button.setIcon(imgOnScaled);
					button.setToolTipText(LanguagesBuilder.messages.getString("speakerpanel_tooltip_on"));
				}
			}
		});

		// The "off" icons are loaded after the listener is attached. Clicks only arrive after the
		// constructor returns, so they are set before the listener can use them.
		imgOff=new ImageIcon("ressources/speakeroff.png");
		imgOffScaled=new ImageIcon("ressources/speakeroff.png");
		if(imgOff.getIconWidth()==-1) // Icon not found
		{
			URL buttonUrl=null;
			try
			{
				buttonUrl=new URL("http://www.music-editor.example/jwsV2/ressources/speakeroff.png");
				imgOff=new ImageIcon(buttonUrl);
				imgOffScaled=new ImageIcon(buttonUrl);
			}
			catch (MalformedURLException e) {e.printStackTrace();}			
		}		
	}


	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
	}

	public void scaleImage()
	{
		Image img=imgOff.getImage();  
		// The scaled size is scale times the original, truncated. For example, 24 pixels at scale
		// 1.5 gives 36. The scaled icon is always built from the unscaled one.
		Image scaledImage=img.getScaledInstance((int)(ViewsController.scale*imgOff.getIconWidth()), (int)(ViewsController.scale*imgOff.getIconHeight()),java.awt.Image.SCALE_FAST);
		imgOffScaled=new ImageIcon(scaledImage);  
		img=imgOn.getImage();  
		scaledImage=img.getScaledInstance((int)(ViewsController.scale*imgOn.getIconWidth()), (int)(ViewsController.scale*imgOn.getIconHeight()),java.awt.Image.SCALE_FAST);
		imgOnScaled=new ImageIcon(scaledImage);  
		// The icon follows the flag, but the tooltip is left as the last click set it.
		if(PlayerBuilder.soundActivatedAfterCU) button.setIcon(imgOnScaled);
		else button.setIcon(imgOffScaled);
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
