/*
 * Builds the language menu from WarLanguagesBuilder.languages: one item per language, plus an item
 * that opens a translation web page. Picking a language stores its list index in
 * IOController.language, saves the config, reloads the messages and rebuilds the whole
 * application. If a non-empty song has unsaved changes, it first asks for confirmation. The index
 * is right because menuItems holds the items in the same order as the language list.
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
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import jniz.Jniz;
import jniz.controllers.IOController;
import jniz.controllers.song.SongController;
import jniz.tools.languages.LanguagesBuilder;
import jniz.ware.languages.French;
import jniz.ware.languages.Language;
import jniz.ware.languages.WarLanguagesBuilder;

/**
 * 
 * This class is the language menu of the menubar.
 * 
 */
public class LanguagesMenu extends JMenu{

	private static final long serialVersionUID = 1L;

	ImageIcon img;

	JMenuItem menuItem;
	/**
	 * Parallel to WarLanguagesBuilder.languages: position i holds the item for language i, which
	 * is how a click is mapped back to a language index.
	 */
	ArrayList<JMenuItem> menuItems;
	
	public LanguagesMenu()
	{
		super(LanguagesBuilder.messages.getString("jnzmenu_language"));
		setMnemonic(KeyEvent.VK_L);
		getAccessibleContext().setAccessibleDescription("Languages");
		
		menuItems = new ArrayList<JMenuItem>();
		
		// build one JMenuItem per language
		for(Language language: WarLanguagesBuilder.languages)
		{
			// Each label is looked up in that language's own bundle under its lang key, so every
			// entry shows in its own wording whatever the current language is.
			menuItem = new JMenuItem(language.messages.getString(language.lang));
			img=new ImageIcon("ressources/about.png");
			if(img.getIconWidth() == -1) // we are in WS
			{
				URL buttonUrl;
				try {
					buttonUrl = new URL("http://www.scoreapp.example/jwsV2/ressources/about.png");
					img = new ImageIcon(buttonUrl);

				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			}
			menuItem.setIcon(img);
			menuItems.add(menuItem);
			add(menuItem);
			
			menuItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if(!SongController.emptySong() && SongController.changeFlag)
					{
						if(SongController.changeFlag && JOptionPane.showConfirmDialog(null, LanguagesBuilder.messages.getString("jnzmenu_worknotsaved")) == 0)
						{
							// refresh the language
							JMenuItem it = (JMenuItem) e.getSource();
							// Using the event source lets one listener body serve every item; the
							// choice is saved and the messages switched before the frames are
							// closed and init() rebuilds them, so the new frames pick up the new
							// language.
							IOController.language = menuItems.indexOf(it);
							IOController.saveConfigFile();
							LanguagesBuilder.changeLanguage();

							// reopen a jniz to refresh the languages!
							Jniz.view.frame.closeAllFrames();
							Jniz.jniz.init();
						}
					}else{
						// refresh the language
						JMenuItem it = (JMenuItem) e.getSource();
						IOController.language = menuItems.indexOf(it);
						IOController.saveConfigFile();
						LanguagesBuilder.changeLanguage();
	
						// reopen a jniz to refresh the languages!
						Jniz.view.frame.closeAllFrames();
						Jniz.jniz.init();
					}
				}
			});
		}
		
		menuItem = new JMenuItem(LanguagesBuilder.messages.getString("jnzmenu_addyours"));
		img=new ImageIcon("ressources/about.png");
		if(img.getIconWidth() == -1) // we are in WS
		{
			URL buttonUrl;
			try {
				buttonUrl = new URL("http://www.scoreapp.example/jwsV2/ressources/about.png");
				img = new ImageIcon(buttonUrl);

			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		menuItem.setIcon(img);
		add(menuItem);
		
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// open the translation page of the web site
				try {
					// The page follows the current language: a French current language opens the
					// French page and any other opens the English one; IOController.language must
					// be a valid index into the language list.
					if(WarLanguagesBuilder.languages.get(IOController.language) instanceof French)
						Desktop.getDesktop().browse(new URI("http://www.scoreapp.example/index.php/fr/?option=com_content&view=article&id=7"));
					else
						Desktop.getDesktop().browse(new URI("http://www.scoreapp.example/index.php/en/?option=com_content&view=article&id=7"));
				} catch (IOException e1) {
					e1.printStackTrace();
				} catch (URISyntaxException e1) {
					e1.printStackTrace();
				}
			}
		});
	}
	
}
