/*
 * Builds a menu, exposed through the public menu field rather than by subclassing. It lists every
 * audio mixer that offers capture lines and can be opened, followed by a final Settings entry.
 * Picking a mixer hands its name to the shared Jniz.pitchDetector; picking the active one again
 * closes detection and hides RecordPanel.button. The selected mixer is shown in blue, and every
 * item in menuItems is reset to black first, which cleanItems also does on demand.
 */
package jniz.view.menus;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.Mixer;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import jniz.Jniz;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.panels.left.RecordPanel;

public class SoundToMidiMenu {
	ImageIcon					img;
	/**
	 * Holds the mixer items and the Settings item, so colour resets cover both.
	 */
	ArrayList<JMenuItem>		menuItems;
	public JMenu				menu	= new JMenu(LanguagesBuilder.messages.getString("jnzmenu_soundtomidi"));

	public SoundToMidiMenu() {

		menu.setMnemonic(KeyEvent.VK_Q);
		menu.getAccessibleContext().setAccessibleDescription("jnzmenu_soundtomidi");

		menuItems = new ArrayList<JMenuItem>();

		JMenuItem menuItem;

		img = new ImageIcon("ressources/microphone.png");
		if (img.getIconWidth() == -1) {
			try {
				URL buttonUrl = new URL("http://www.sample-host.example/jwsV2/ressources/microphone.png");
				img = new ImageIcon(buttonUrl);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		Mixer device;
		Mixer.Info[] infos = AudioSystem.getMixerInfo();

		for (int i = 0; i < infos.length; i++) {

			device = AudioSystem.getMixer(infos[i]);

			// A mixer left open is closed first, so the open test below starts from a closed
			// state.
			if (device.isOpen()) {
				device.close();
			}

			// Only mixers offering capture lines are listed
			if (AudioSystem.getMixer(infos[i]).getTargetLineInfo().length != 0) {
				try {
					// Opening and closing at once checks that the mixer is usable. If open throws
					// LineUnavailableException, the trace is printed and no item is added for that
					// mixer.
					device.open();
					device.close();
					menuItem = new JMenuItem(infos[i].getName(), KeyEvent.VK_T);
					menuItem.setIcon(img);
					menuItems.add(menuItem);
					menu.add(menuItem);

					menuItem.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {
							// Clears every highlight before deciding, so a failed switch below
							// leaves no item blue.
							for (int i = 0; i < menuItems.size(); i++) {
								menuItems.get(i).setForeground(Color.BLACK);
							}

							// Selecting the current mixer again stops the detection
							if (Jniz.pitchDetector.currentMixer != null && Jniz.pitchDetector.currentMixer.getMixerInfo().getName().equals(e.getActionCommand())) {
								Jniz.pitchDetector.close();
								RecordPanel.button.setVisible(false);
							} else {
								Jniz.pitchDetector.setNewMixer(e.getActionCommand());
								// A null dispatcher after setNewMixer is treated as a failed
								// switch. The record button is then not shown and the item is not
								// highlighted.
								if (Jniz.pitchDetector.dispatcher != null) {
									RecordPanel.button.setVisible(true);
									JMenuItem it = (JMenuItem) e.getSource();
									it.setForeground(Color.BLUE);
								}
							}
						}
					});
				} catch (LineUnavailableException e) {
					e.printStackTrace();
				}

			}
		}

		// Added after all mixer items, so it is always the last entry.
		menuItem = new JMenuItem("Settings", KeyEvent.VK_T);
		img = new ImageIcon("ressources/settings.png");
		if (img.getIconWidth() == -1) {
			try {
				URL buttonUrl = new URL("http://www.sample-host.example/jwsV2/ressources/settings.png");
				img = new ImageIcon(buttonUrl);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		menuItem.setIcon(img);
		menuItems.add(menuItem);
		menu.add(menuItem);

		menuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Uses the detector's existing settingsFrame; a window that is already visible is
				// left untouched.
				if (!Jniz.pitchDetector.settingsFrame.isVisible()) {
					Jniz.pitchDetector.settingsFrame.setVisible(true);
				}
			}
		});
	}

	/**
	 * Only resets colours, including the Settings item's; it does not close the detector or change
	 * the current mixer.
	 */
	public void cleanItems() {
		for (int i = 0; i < menuItems.size(); i++) {
			menuItems.get(i).setForeground(Color.BLACK);
		}
	}
}
