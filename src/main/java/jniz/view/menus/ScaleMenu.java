/*
 * Builds a Swing menu with a single entry whose icon comes from a local file, or from a remote URL
 * when that file cannot be read. Choosing the entry opens a scale window stored in the shared
 * Jniz.view.frame.scaleFrame field. A new window is created only when none exists or the current
 * one is hidden.
 */
package jniz.view.menus;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import jniz.Jniz;
import jniz.tools.font.FontBuilder;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.frames.ScaleFrame;

public class ScaleMenu extends JMenu {

	private static final long	serialVersionUID	= 1L;

	ImageIcon					img;

	public ScaleMenu() {
		super(LanguagesBuilder.messages.getString("jnzmenu_scale"));
		setMnemonic(KeyEvent.VK_S);
		getAccessibleContext().setAccessibleDescription("Scale");

		JMenuItem scaleItem = new JMenuItem(LanguagesBuilder.messages.getString("jnzmenu_scale"));
		// Fall back to the remote icon when the local file is missing
		img = new ImageIcon("ressources/normalview.png");
		// ImageIcon reports a width of -1 when loading failed. If the URL is malformed, the stack
		// trace is printed and the unloaded local icon is kept.
		if (img.getIconWidth() == -1) {
			try {
				URL buttonUrl = new URL("http://www.sample-host.example/jwsV2/ressources/normalview.png");
				img = new ImageIcon(buttonUrl);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		scaleItem.setIcon(img);
		add(scaleItem);

		scaleItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// A visible window is left as it is, so repeated clicks never stack windows. A
				// hidden one is replaced by a new frame rather than shown again.
				if (Jniz.view.frame.scaleFrame == null || !Jniz.view.frame.scaleFrame.isVisible()) {
					Jniz.view.frame.scaleFrame = new ScaleFrame(new Dimension(150, 10), LanguagesBuilder.messages.getString("scaleframe_title"), FontBuilder.defaultFont,
							Color.BLUE);
					Jniz.view.frame.scaleFrame.setBackground(Color.WHITE);
					Jniz.view.frame.scaleFrame.setVisible(true);
				}
			}
		});
	}

}
