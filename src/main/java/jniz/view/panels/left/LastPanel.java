/*
 * Shows two icon buttons side by side in a one-row grid. One moves the visible tick window forward
 * by one page. The other jumps it to the song's last tick. Both redraw through
 * SongController.updateViewFromModel(false). Each icon is read from a local ressources file and
 * loaded from a URL instead when that file gives no image. scaleImage rescales both icons to
 * ViewsController.scale.
 */
package jniz.view.panels.left;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

public class LastPanel extends JnzPanel {

	/**
	 * Static, so every new LastPanel replaces the buttons and icons that scaleImage works on.
	 */
	private static JButton buttonLast, buttonNext;
	private static ImageIcon imgLast, imgNext;

	public LastPanel(Dimension d, Color color, String name) {
		super(d, color, name);

		setLayout(new GridLayout(1,2));

		// First button		
		// Falls back to the remote icon when the local one can't be loaded
		imgNext = new ImageIcon("ressources/tab_last.png");
		// ImageIcon reports width -1 when the image could not be loaded, which triggers the URL
		// fallback. MalformedURLException can only come from the URL text itself.
		if (imgNext.getIconWidth() == -1) {
			try {
				URL buttonUrl = new URL("http://www.musicsheet.example/jwsV2/ressources/tab_last.png");
				imgNext = new ImageIcon(buttonUrl);
			} catch (MalformedURLException e) {
			e.printStackTrace();
			}		
		}
		buttonNext = new JButton(imgNext);
		buttonNext.setToolTipText(LanguagesBuilder.messages.getString("firstpanel_nextpage_tooltip"));
		buttonNext.setOpaque(false);
		buttonNext.setContentAreaFilled(false);
		buttonNext.setBorderPainted(false);
		add(buttonNext);
		buttonNext.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				// Pages forward only while ticks remain past the current window. With 50 ticks,
				// maxTicks 20 and firstTick 20, 50 > 40 moves firstTick to 40. A further click
				// tests 50 > 60 and does nothing.
				if (TicksController.ticksSize() > ViewsController.maxTicks + ViewsController.firstTick) {
					ViewsController.firstTick += ViewsController.maxTicks;
					SongController.updateViewFromModel(false);
				}
			}
		});

		// Second button
		imgLast = new ImageIcon("ressources/last.png");
		if (imgLast.getIconWidth() == -1) {
			try {
				URL buttonUrl = new URL("http://www.musicsheet.example/jwsV2/ressources/last.png");
				imgLast = new ImageIcon(buttonUrl);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}		
		}
		buttonLast = new JButton(imgLast);
		buttonLast.setToolTipText(LanguagesBuilder.messages.getString("firstpanel_endsong_tooltip"));
		buttonLast.setOpaque(false);
		buttonLast.setContentAreaFilled(false);
		buttonLast.setBorderPainted(false);
		add(buttonLast);
		buttonLast.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				if (TicksController.ticksSize() > 0) {
					// Makes the last tick the first visible one; with 50 ticks firstTick becomes
					// 49. An empty song is left untouched.
					ViewsController.firstTick = TicksController.ticksSize() - 1;
					SongController.updateViewFromModel(false);
				}
			}
		});

	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
	}
	
	public void scaleImage() {
		// Always scales from the original icon sizes, so repeated calls do not compound; at scale
		// 1.5 a 16-pixel icon becomes 24 pixels.
		Image scaledImage = imgLast.getImage().getScaledInstance((int) (ViewsController.scale*imgLast.getIconWidth()),(int)(ViewsController.scale*imgLast.getIconHeight()), java.awt.Image.SCALE_SMOOTH);
		ImageIcon icon=new ImageIcon(scaledImage);
		this.buttonLast.setIcon(icon);
		scaledImage = imgNext.getImage().getScaledInstance((int) (ViewsController.scale*imgNext.getIconWidth()),(int)(ViewsController.scale*imgNext.getIconHeight()), java.awt.Image.SCALE_SMOOTH);
		icon=new ImageIcon(scaledImage);
		this.buttonNext.setIcon(icon);
	}

	/**
	 * Both mouse buttons are ignored here; the buttons' action listeners do the work.
	 */
	public void mouseClicked(MouseEvent e) {

		switch (e.getModifiers()) {
		case java.awt.event.InputEvent.BUTTON3_MASK :
			break;

		case java.awt.event.InputEvent.BUTTON1_MASK :

			break;

		}
	}

}
