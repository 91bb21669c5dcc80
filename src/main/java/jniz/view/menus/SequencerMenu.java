/*
 * Builds a menu listing every MIDI device the system reports, one item per device, and lets the
 * user pick which one PlayerBuilder.sequencer names. The chosen item has a blue foreground. On
 * each selection all items are painted black first, so menuItems must hold every item the listener
 * may need to reset.
 */
package jniz.view.menus;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import jniz.tools.languages.LanguagesBuilder;
import jniz.tools.player.PlayerBuilder;

public class SequencerMenu extends JMenu {

	private static final long			serialVersionUID	= 1L;

	ImageIcon							img;
	ArrayList<JMenuItem>				menuItems;

	public SequencerMenu() {
		super(LanguagesBuilder.messages.getString("jnzmenu_sequencer"));
		setMnemonic(KeyEvent.VK_Q);
		getAccessibleContext().setAccessibleDescription("Sequencer to choose");

		img = new ImageIcon("ressources/synthesizer.png");
		if (img.getIconWidth() == -1) {
			try {
				URL buttonUrl = new URL("http://www.sample-host.example/jwsV2/ressources/synthesizer.png");
				img = new ImageIcon(buttonUrl);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}

		menuItems = new ArrayList<JMenuItem>();

		JMenuItem menuItem;
		MidiDevice.Info[] infos = MidiSystem.getMidiDeviceInfo();

		for (int i = 0; i < infos.length; i++) {
			try {
				// The returned device is discarded. The call only surfaces an unavailable device
				// as an error dialog, and the item is still added afterwards.
				MidiSystem.getMidiDevice(infos[i]);
			} catch (MidiUnavailableException e) {
				JOptionPane.showMessageDialog(null, new StringBuilder("JSequencer MidiUnavailableException:").append(e.toString()).toString(), "JSequencer MidiUnavailableException", JOptionPane.ERROR_MESSAGE);
			}
			menuItem = new JMenuItem(infos[i].getName(), KeyEvent.VK_T);
			menuItem.setIcon(img);

			// PlayerBuilder.sequencer holds a device name, so the device already chosen when the
			// menu is built starts out highlighted.
			if (PlayerBuilder.sequencer.equals(infos[i].getName())) {
				menuItem.setForeground(Color.BLUE);
			}

			menuItems.add(menuItem);
			SequencerMenu.this.add(menuItem);

			menuItem.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// A JMenuItem with no explicit action command reports its text, which here is
					// the device name.
					PlayerBuilder.sequencer = e.getActionCommand();

					JMenuItem it = (JMenuItem) e.getSource();

					// Painting every item black before colouring the clicked one keeps at most one
					// item blue.
					for (int i = 0; i < menuItems.size(); i++) {
						menuItems.get(i).setForeground(Color.BLACK);
					}
					it.setForeground(Color.BLUE);
				}

			});
		}
	}
}
