package jniz.view.panels.left;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import jniz.Jniz;
import jniz.tools.player.MidiInput;
import jniz.view.panels.JnzPanel;

/**
 * Subclass of a <code>JnzPanel</code>, the <code>RecordPanel</code> is
 * activated during the Sound To Midi conversion. It contains the button to
 * stop the conversion.
 * 
 */

public class RecordPanel extends JnzPanel
{	
	/** The Stop button */
	public static JButton button;
	/** The Stop button icon */
	private static ImageIcon recordImg;


	/**
	 * Creates an instance of <code>RecordPanel</code>.
	 * 
	 * @param d
	 *          The dimension of this panel.
	 * @param color
	 *          The color of this panel.
	 * @param name
	 *          The name of this panel.
	 */
	public RecordPanel(Dimension d, Color color, String name)
	{
		super(d, color, name);

		recordImg=new ImageIcon("ressources/record.png");
		if(recordImg.getIconWidth()==-1) // Icon not found
		{
			URL buttonUrl=null;
			try
			{
				buttonUrl=new URL("http://www.music-editor.example/jwsV2/ressources/record.png");
				recordImg=new ImageIcon(buttonUrl);
			}
			catch (MalformedURLException e) {e.printStackTrace();}			
		}
		button=new JButton(recordImg);
		button.setToolTipText("Stop the Sound-To-Midi converter");
		button.setOpaque(false);
		button.setContentAreaFilled(false);
		button.setBorderPainted(false);
		// The button starts hidden. The field is public and static so the Sound To Midi conversion
		// can show it from elsewhere.
		button.setVisible(false);
		add(button);
		button.addActionListener (new ActionListener ()
		{
			public void actionPerformed (ActionEvent event) 
			{
				// Stopping the conversion closes the pitch detector, hides this button again,
				// resets the Sound To Midi menu items and stops MIDI input.
				Jniz.pitchDetector.close();
				button.setVisible(false);
				Jniz.view.frame.menu.soundToMidiMenu.cleanItems();
				MidiInput.stop();
			}
		});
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
	
	public void mouseWheelMoved (MouseWheelEvent e)
	{
	}

	
	/**
	 * The record icon is not rescaled when the view scale changes.
	 */
	public void scaleImage()
	{
	}

}
