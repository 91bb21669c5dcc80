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
import jniz.tools.player.PlayerBuilder;
import jniz.view.panels.JnzPanel;

/**
 * Subclass of a <code>JnzPanel</code>, the <code>StopSongPanel</code> contains
 * the button that stops the song when it is clicked on.
 * 
 */

public class StopSongPanel extends JnzPanel
{	
	/** The stop <code>JButton</code> */
	private static JButton button;
	/** The stop icon */
	private static ImageIcon imgOff;

	
	/**
	 * Creates an instance of <code>StopSongPanel</code>.
	 * When the button is clicked on, the song is stopped.
	 * 
	 * @param d
	 *          The dimension of this panel.
	 * @param color
	 *          The color of this panel.
	 * @param name
	 *          The name of this panel.
	 */
	public StopSongPanel(Dimension d, Color color, String name)
	{
		super(d, color, name);

		// There is only one icon, shown whether a song is playing or not. A width of -1 means the
		// local file was not found.
		imgOff=new ImageIcon("ressources/Stop1Disabled.png");
		if(imgOff.getIconWidth()==-1) // Icon not found
		{
			URL buttonUrl=null;
			try
			{
				buttonUrl=new URL("http://www.music-editor.example/jwsV2/ressources/Stop1Disabled.png");
				imgOff=new ImageIcon(buttonUrl);
			}
			catch (MalformedURLException e) {e.printStackTrace();}			
		}

		button=new JButton(imgOff);
		button.setToolTipText("Stop");
		button.setOpaque(false);
		button.setContentAreaFilled(false);
		button.setBorderPainted(false);
		add(button);
		button.addActionListener(new ActionListener ()
		{
			public void actionPerformed(ActionEvent event) 
			{
				// Nothing happens without a player. The song is stopped only if it is playing or
				// paused. The metronome is stopped if it is running, even when the song was
				// already stopped.
				if(PlayerBuilder.player!=null)
				{
					if(PlayerBuilder.player.isPlaying() || PlayerBuilder.player.isPaused()) PlayerBuilder.player.stop();
					if(PlayerBuilder.metronom!=null && PlayerBuilder.metronom.isRunning()) PlayerBuilder.metronom.stop();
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
		Image img=imgOff.getImage();  
		// The icon is rebuilt from the unscaled original on each call. For example, 24 pixels at
		// scale 2 gives 48.
		Image scaledImage=img.getScaledInstance((int)(ViewsController.scale*imgOff.getIconWidth()), (int)(ViewsController.scale*imgOff.getIconHeight()),java.awt.Image.SCALE_FAST);

		ImageIcon  icon = new ImageIcon( scaledImage );  
		button.setIcon(icon);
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
