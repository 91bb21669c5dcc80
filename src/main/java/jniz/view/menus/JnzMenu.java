/*
 * Assembles the menu bar: the constructor fills the public menuBar field with the top-level menus
 * in display order, File first and About last. SoundToMidiMenu is kept in a field and contributes
 * its menu component rather than itself.
 */
package jniz.view.menus;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * 
 * This class just adds all the menus in the main menu.
 * 
 */
public class JnzMenu extends JMenu implements ActionListener {

	public JMenuBar menuBar;
	public SoundToMidiMenu soundToMidiMenu;
	
	ImageIcon img;
	
	public JnzMenu()
	{
		menuBar = new JMenuBar();
		menuBar.add(new FileMenu());
		menuBar.add(new SequencerMenu());
		menuBar.add(new KeyboardMenu());
		soundToMidiMenu = new SoundToMidiMenu();
		menuBar.add(soundToMidiMenu.menu);
		menuBar.add(new ScaleMenu());
		menuBar.add(new SettingsMenu());
		menuBar.add(new LanguagesMenu());
		menuBar.add(new DocMenu());
		menuBar.add(new AboutMenu());
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	}
	
}
