/*
 * Builds the Help menu with two entries that open pages in the system's default browser: one opens
 * the documentation PDF and one opens the contact page. Each entry picks the French or English
 * address from the language of LanguagesBuilder.currentLocale. Each also loads its icon locally,
 * with a fallback to the server.
 */
package jniz.view.menus;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import jniz.tools.languages.LanguagesBuilder;

public class DocMenu extends JMenu {
	
	private static final long serialVersionUID = 1L;
	ImageIcon img;

	public DocMenu(){
		
		super(LanguagesBuilder.messages.getString("jnzmenu_help"));
		// creating the help menu     
		setMnemonic(KeyEvent.VK_H);
		// Accessible Context Text
		getAccessibleContext().setAccessibleDescription("Help");
		
		// creates the menu item for the documentation
		JMenuItem menuItem = new JMenuItem(LanguagesBuilder.messages.getString("jnzmenu_howto"));
		// creating the icon for the menu item
		img = new ImageIcon("ressources/pdf_ico.gif");
		// The local icon failed to load, so the copy on the server is tried. A bad URL only prints
		// a stack trace and leaves the unloaded icon in place.
		if(img.getIconWidth()==-1){//case where we're in web mode
			try {
				URL buttonUrl = new URL("http://www.musicapp.example/jwsV2/ressources/pdf_ico.gif");
				img = new ImageIcon(buttonUrl);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		menuItem.setIcon(img);
		// adding to menu
		add(menuItem);
		
		menuItem.addActionListener(new ActionListener () {
			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					// Prints the active language code to standard output before choosing the
					// document.
					System.out.println(LanguagesBuilder.currentLocale.getLanguage());
					// Only the code "fr" selects the French document, and every other language
					// gets the English one.
					if (LanguagesBuilder.currentLocale.getLanguage().equals("fr")){
						Desktop.getDesktop().browse(new URI("http://www.musicapp.example/doc/documentationV2.pdf"));
					}
					else {
						Desktop.getDesktop().browse(new URI("http://www.musicapp.example/doc/howtoV2.pdf"));
					}

				} catch (IOException e1) {
					e1.printStackTrace();
				} catch (URISyntaxException e1) {
					e1.printStackTrace();
				}

			}
		} );

		// The variable is reused for the second entry. The first listener was already attached to
		// the earlier item object, so the two entries keep separate actions.
		menuItem = new JMenuItem(LanguagesBuilder.messages.getString("jnzmenu_bug"));
		// creating the icon for the menu item
		img = new ImageIcon("ressources/bug.png");
		if(img.getIconWidth()==-1){//case where we're in web mode
			try {
				URL buttonUrl = new URL("http://www.musicapp.example/jwsV2/ressources/bug.png");
				img = new ImageIcon(buttonUrl);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		menuItem.setIcon(img);
		// adding to menu
		add(menuItem);

		menuItem.addActionListener(new ActionListener () {
			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					if (LanguagesBuilder.currentLocale.getLanguage().equals("fr")){
						Desktop.getDesktop().browse(new URI("http://www.musicapp.example/index.php/fr/contact"));
					}
					else {
						Desktop.getDesktop().browse(new URI("http://www.musicapp.example/index.php/en/contact"));
					}

				} catch (IOException e1) {
					e1.printStackTrace();
				} catch (URISyntaxException e1) {
					e1.printStackTrace();
				}

			}
		} );
	}
}
