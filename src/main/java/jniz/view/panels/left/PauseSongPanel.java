/*
 * Holds a single pause/resume toggle button. Its behaviour follows the state of
 * PlayerBuilder.player. Clicking while paused resumes playback and restarts the metronome.
 * Clicking while playing pauses playback and stops the metronome. The icon shows imgOn while
 * paused and imgOff otherwise. The icons come from local files, with a URL fallback when a file
 * gives no image. scaleImage rebuilds the scaled icon pair the listener uses, and inactiveButton
 * resets the button to the off icon.
 */
package jniz.view.panels.left;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import jniz.controllers.views.ViewsController;
import jniz.tools.player.PlayerBuilder;
import jniz.view.panels.JnzPanel;

public class PauseSongPanel extends JnzPanel {

	/**
	 * Static state is shared by all instances, so each construction replaces the button and icons
	 * that inactiveButton and the listener use.
	 */
	private static JButton button;
	static ImageIcon imgOn;
	static ImageIcon imgOff;
	static ImageIcon imgOnScaled;
	static ImageIcon imgOffScaled;

	public PauseSongPanel(Dimension d, Color color, String name) {
		super(d, color, name);

		// Pause button icons, falling back to the remote copies when the local ones can't be loaded
		imgOn = new ImageIcon("ressources/Pause_Icon_16.png");
		// The scaled fields start as unscaled copies so the listener has icons to set before
		// scaleImage first runs.
		imgOnScaled = new ImageIcon("ressources/Pause_Icon_16.png");
		if (imgOn.getIconWidth() == -1) {
			try {
				URL buttonUrl = new URL("http://www.musicsheet.example/jwsV2/ressources/Pause_Icon_16.png");
				imgOn = new ImageIcon(buttonUrl);
				imgOnScaled = new ImageIcon(buttonUrl);
			} catch (MalformedURLException e) {
			e.printStackTrace();
			}		
		}
		imgOff = new ImageIcon("ressources/PauseDisabled.png");
		imgOffScaled = new ImageIcon("ressources/PauseDisabled.png");
		if (imgOff.getIconWidth() == -1) {
			try {
				URL buttonUrl = new URL("http://www.musicsheet.example/jwsV2/ressources/PauseDisabled.png");
				imgOff = new ImageIcon(buttonUrl);
				imgOffScaled = new ImageIcon(buttonUrl);
			} catch (MalformedURLException e) {
			e.printStackTrace();
			}		
		}
			
		button = new JButton(imgOff);
		button.setToolTipText("Pause");
		button.setOpaque(false);
		button.setContentAreaFilled(false);
		button.setBorderPainted(false);
		add(button);
		
		button.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
		        // With no player, the click does nothing. Paused is tested before playing, so a
		        // paused player always resumes. A player in neither state is left alone.
		        if (PlayerBuilder.player != null) {
		        	if (PlayerBuilder.player.isPaused()) {
		        		PlayerBuilder.player.resume();
		        		button.setIcon(imgOffScaled);
		        		if (PlayerBuilder.metronom != null) PlayerBuilder.metronom.start();
		        	} else if (PlayerBuilder.player.isPlaying()) {
		        		PlayerBuilder.player.pause();
		        		button.setIcon(imgOnScaled);
		        		// The metronome is stopped only if it exists and is running.
		        		if ((PlayerBuilder.metronom != null) && PlayerBuilder.metronom.isRunning()) PlayerBuilder.metronom.stop();
		        	}
				}
			}
		});
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
	}
	
	public void scaleImage() {
		// Scales from the original icons each time, so repeated calls do not compound; at scale 2
		// a 16-pixel icon becomes 32 pixels.
		Image scaledImage = imgOff.getImage().getScaledInstance((int) (ViewsController.scale*imgOff.getIconWidth()),(int)(ViewsController.scale*imgOff.getIconHeight()), java.awt.Image.SCALE_SMOOTH);
		imgOffScaled = new ImageIcon(scaledImage);
		scaledImage = imgOn.getImage().getScaledInstance((int) (ViewsController.scale*imgOn.getIconWidth()),(int)(ViewsController.scale*imgOn.getIconHeight()), java.awt.Image.SCALE_SMOOTH);
		imgOnScaled = new ImageIcon(scaledImage);
		// Chooses the icon from the current player state so rescaling keeps the paused/unpaused
		// look consistent.
		if (PlayerBuilder.player != null && PlayerBuilder.player.isPaused())
			this.button.setIcon(imgOnScaled);
		else
			this.button.setIcon(imgOffScaled);	
	}

	/**
	 * Mouse clicks on the panel itself are ignored; the button's listener handles input.
	 */
	public void mouseClicked(MouseEvent e) {

		switch (e.getModifiers()) {
		case java.awt.event.InputEvent.BUTTON3_MASK :
			break;

		case java.awt.event.InputEvent.BUTTON1_MASK :
			break;
		}
		
	}
	
	/**
	 * Must only be called after a PauseSongPanel has been constructed, since button is null before
	 * that.
	 */
	public static void inactiveButton() {
		button.setIcon(imgOffScaled);
	}

}
