package jniz.view.menus;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequencer;
import javax.sound.midi.Synthesizer;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import jniz.tools.languages.LanguagesBuilder;
import jniz.tools.player.MidiInputReceiver;
import jniz.tools.player.PlayerBuilder;

/**
 * Lists the MIDI devices that can send notes, leaving out sequencers and synthesizers. The chosen
 * name is stored in PlayerBuilder.keyboard, its item is shown in blue, and the device's
 * transmitter is connected to a MidiInputReceiver of that name.
 */
public class KeyboardMenu extends JMenu {

	private static final long			serialVersionUID	= 1L;

	// Names of the devices already connected. It outlives the menu, which is built again by each
	// Jniz.init, so a device is never connected twice.
	private static ArrayList<String>	connected			= new ArrayList<String>();

	ImageIcon							img;
	ArrayList<JMenuItem>				menuItems;

	public KeyboardMenu() {
		super(LanguagesBuilder.messages.getString("jnzmenu_keyboard"));
		setMnemonic(KeyEvent.VK_K);
		getAccessibleContext().setAccessibleDescription("Keyboard to choose");

		img = new ImageIcon("ressources/synthesizer.png");

		menuItems = new ArrayList<JMenuItem>();

		JMenuItem menuItem;
		MidiDevice.Info[] infos = MidiSystem.getMidiDeviceInfo();

		for (int i = 0; i < infos.length; i++) {
			MidiDevice dev;
			try {
				dev = MidiSystem.getMidiDevice(infos[i]);
			} catch (MidiUnavailableException e) {
				JOptionPane.showMessageDialog(null, "KeyboardMenu MidiUnavailableException:" + e.toString(), "KeyboardMenu MidiUnavailableException", JOptionPane.ERROR_MESSAGE);
				continue;
			}
			// Only devices that can transmit are listed.
			if (dev instanceof Sequencer || dev instanceof Synthesizer || dev.getMaxTransmitters() == 0) {
				continue;
			}
			final MidiDevice device = dev;

			menuItem = new JMenuItem(infos[i].getName(), KeyEvent.VK_T);
			menuItem.setIcon(img);

			// Highlights the device that is already selected when the menu is built.
			if (PlayerBuilder.keyboard.equals(infos[i].getName())) {
				menuItem.setForeground(Color.BLUE);
			}

			menuItems.add(menuItem);
			KeyboardMenu.this.add(menuItem);

			menuItem.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The action command defaults to the item text, which is the device name.
					String name = e.getActionCommand();
					PlayerBuilder.keyboard = name;

					// A receiver acts only while its name is PlayerBuilder.keyboard, so one
					// connection per device is enough.
					if (!connected.contains(name)) {
						try {
							device.open();
							device.getTransmitter().setReceiver(new MidiInputReceiver(name));
							connected.add(name);
						} catch (MidiUnavailableException m) {
							JOptionPane.showMessageDialog(null, "KeyboardMenu MidiUnavailableException:" + m.toString(), "KeyboardMenu MidiUnavailableException", JOptionPane.ERROR_MESSAGE);
						}
					}

					JMenuItem it = (JMenuItem) e.getSource();

					// Resets every item to black so only the clicked one stays blue.
					for (int i = 0; i < menuItems.size(); i++) {
						menuItems.get(i).setForeground(Color.BLACK);
					}
					it.setForeground(Color.BLUE);
				}

			});
		}
	}
}
