/*
 * Builds the settings menu with four entries, each with a local icon that falls back to a remote
 * copy when the file cannot be loaded. Three entries open windows held in shared fields of
 * Jniz.view.frame. Each window is created anew only when absent or hidden, then centred
 * horizontally at the top of the screen. The fourth entry toggles the static
 * SongController.showIntervalsPanel flag and shows its state in the item's colour.
 */
package jniz.view.menus;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import jniz.Jniz;
import jniz.controllers.song.SongController;
import jniz.tools.font.FontBuilder;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.frames.ErrorsSettingsFrame;
import jniz.view.frames.LayersFrame;
import jniz.view.frames.SettingsFrame;

public class SettingsMenu extends JMenu {

	private static final long	serialVersionUID	= 1L;

	/**
	 * Reused for each entry in turn: every icon is assigned to its item before the next load
	 * overwrites this field.
	 */
	ImageIcon					img;

	public SettingsMenu() {
		super(LanguagesBuilder.messages.getString("jnzmenu_settings"));
		setMnemonic(KeyEvent.VK_T);
		getAccessibleContext().setAccessibleDescription("Jniz settings");

		JMenuItem menuItem = new JMenuItem(LanguagesBuilder.messages.getString("jnzmenu_general_settings"));
		add(menuItem);

		img = new ImageIcon("ressources/settings.png");
		// A width of -1 means the local image failed to load. A malformed URL only prints its
		// trace and keeps the failed icon.
		if (img.getIconWidth() == -1) {
			try {
				URL buttonUrl = new URL("http://www.sample-host.example/jwsV2/ressources/settings.png");
				img = new ImageIcon(buttonUrl);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		menuItem.setIcon(img);
		add(menuItem);

		menuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// A visible window is kept, so repeated clicks do not open duplicates. A hidden
				// one is replaced by a new frame.
				if (Jniz.view.frame.settingsFrame == null || !Jniz.view.frame.settingsFrame.isVisible()) {
					Jniz.view.frame.settingsFrame = new SettingsFrame(new Dimension(700, 500), LanguagesBuilder.messages.getString("jnzmenu_general_settings"),
							FontBuilder.defaultFont, Color.BLUE);
					Jniz.view.frame.settingsFrame.setBackground(Color.WHITE);
					Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
					// Centres the window on x and pins it to the top. On a 1920-pixel-wide screen,
					// a 700-pixel frame lands at x = (1920 - 700) / 2 = 610, y = 0. The width used
					// is whatever the constructor set before the frame is shown.
					Jniz.view.frame.settingsFrame.setLocation((screenSize.width - Jniz.view.frame.settingsFrame.getWidth()) / 2, 0);
					Jniz.view.frame.settingsFrame.setVisible(true);
				}
			}
		});

		menuItem = new JMenuItem(LanguagesBuilder.messages.getString("jnzmenu_intervalspanel"));
		add(menuItem);

		img = new ImageIcon("ressources/intervalspanel.png");
		if (img.getIconWidth() == -1) {
			try {
				URL buttonUrl = new URL("http://www.sample-host.example/jwsV2/ressources/intervalspanel.png");
				img = new ImageIcon(buttonUrl);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		menuItem.setIcon(img);
		add(menuItem);

		menuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				JMenuItem it = (JMenuItem) e.getSource();
				// Each click flips the flag and paints the item blue when the flag becomes true,
				// black when it becomes false.
				if (SongController.showIntervalsPanel) {
					it.setForeground(Color.BLACK);
					SongController.showIntervalsPanel = false;
				} else {
					it.setForeground(Color.BLUE);
					SongController.showIntervalsPanel = true;
				}
			}
		});

		menuItem = new JMenuItem(LanguagesBuilder.messages.getString("settingsFrame_show_errors"));
		menuItem.setToolTipText(LanguagesBuilder.messages.getString("settingsFrame_show_errors_tooltip"));
		add(menuItem);

		img = new ImageIcon("ressources/warning.png");
		if (img.getIconWidth() == -1) {
			try {
				URL buttonUrl = new URL("http://www.sample-host.example/jwsV2/ressources/warning.png");
				img = new ImageIcon(buttonUrl);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		menuItem.setIcon(img);
		add(menuItem);

		menuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Same reuse rule as the general settings window: only a missing or hidden errors
				// window is rebuilt.
				if (Jniz.view.frame.errorsSettingsFrame == null || !Jniz.view.frame.errorsSettingsFrame.isVisible()) {
					Jniz.view.frame.errorsSettingsFrame = new ErrorsSettingsFrame(new Dimension(200, 20), LanguagesBuilder.messages.getString("settingsFrame_show_errors_title"),
							FontBuilder.defaultFont, Color.BLUE);
					Jniz.view.frame.errorsSettingsFrame.setBackground(Color.WHITE);
					Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
					// For example, a 200-pixel frame on a 1280-pixel screen is placed at x = (1280
					// - 200) / 2 = 540.
					Jniz.view.frame.errorsSettingsFrame.setLocation((screenSize.width - Jniz.view.frame.errorsSettingsFrame.getWidth()) / 2, 0);
					Jniz.view.frame.errorsSettingsFrame.setVisible(true);
				}
			}
		});

		menuItem = new JMenuItem(LanguagesBuilder.messages.getString("settingsFrame_export_title"));
		menuItem.setToolTipText(LanguagesBuilder.messages.getString("settingsFrame_export_title_tooltip"));
		add(menuItem);

		img = new ImageIcon("ressources/solver.png");
		if (img.getIconWidth() == -1) {
			try {
				URL buttonUrl = new URL("http://www.sample-host.example/jwsV2/ressources/solver.png");
				img = new ImageIcon(buttonUrl);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		menuItem.setIcon(img);
		menuItem.setEnabled(true);
		add(menuItem);

		menuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The export entry opens a LayersFrame, rebuilt under the same missing-or-hidden
				// rule.
				if (Jniz.view.frame.layersFrame == null || !Jniz.view.frame.layersFrame.isVisible()) {
					Jniz.view.frame.layersFrame = new LayersFrame(new Dimension(500, 200), LanguagesBuilder.messages.getString("settingsFrame_export_title"),
							FontBuilder.defaultFont, Color.BLUE);
					Jniz.view.frame.layersFrame.setBackground(Color.WHITE);
					Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
					// A 500-pixel frame on a 1920-pixel screen lands at x = 710, y = 0.
					Jniz.view.frame.layersFrame.setLocation((screenSize.width - Jniz.view.frame.layersFrame.getWidth()) / 2, 0);
					Jniz.view.frame.layersFrame.setVisible(true);
				}
			}
		});
	}
}
