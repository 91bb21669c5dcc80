/*
 * Builds a menu with a single entry that opens an information dialog listing runtime details.
 * These are JVM memory, operating system, processor cores, whether Jniz.multicores is set, the
 * Java version, and the user's account and directories. The entry's icon is loaded from a local
 * resources path, with a copy on the server as fallback.
 */
package jniz.view.menus;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import jniz.Jniz;
import jniz.tools.languages.LanguagesBuilder;

public class AboutMenu extends JMenu {

	private static final long serialVersionUID = 1L;
	ImageIcon img;

	public AboutMenu(){
		
		super(LanguagesBuilder.messages.getString("jnzmenu_about"));
		// creating the about menu     
		setMnemonic(KeyEvent.VK_A);
		// Accessible Context Text
		getAccessibleContext().setAccessibleDescription("About Jniz");
		
		// creates the menu item for about Jniz
		JMenuItem menuItem = new JMenuItem(LanguagesBuilder.messages.getString("jnzmenu_about")+" Jniz");
		// creating the icon for about when selected in menu
		img = new ImageIcon("ressources/about.png");
		// ImageIcon reports a width of -1 when the image could not be loaded, for example when the
		// file is absent from the working directory, and the icon is then fetched from the server
		// instead. A malformed URL only prints its stack trace, and the unloaded icon is still
		// used.
		if(img.getIconWidth()==-1){//case where we're in web mode
			try {
				URL buttonUrl = new URL("http://www.musicapp.example/jwsV2/ressources/about.png");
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

				String info = "Version 2.6 written in Java with Eclipse Juno\n";
				info+= "Author: Jane Doe\n";
				info+= "Windows OSX Linux compatible\n";
				info+= "http://www.musicapp.example - Copyright Jane Doe 2013 - 2015\n";
				info+= "-------------------------------------------\n";
				// Memory values are bytes divided by 1024*1024 with integer division, so they show
				// whole megabytes rounded down: 268435456 bytes shows as 256.
				info+= "Total JVM memory: "+String.valueOf((Runtime.getRuntime().totalMemory())/(1024*1024))+" Mo\n";
				info+= "Max usable JVM memory: "+String.valueOf((Runtime.getRuntime().maxMemory())/(1024*1024))+" Mo\n";
				info+= "Free JVM memory: "+String.valueOf((Runtime.getRuntime().freeMemory())/(1024*1024))+" Mo\n";
				info+= "OS: "+System.getProperty("os.name")+"\n";
				info+= "OS version: "+System.getProperty("os.version")+"\n";
				info+= "Architecture: "+System.getProperty("os.arch")+"\n";
				info+= "Cores: "+Runtime.getRuntime().availableProcessors()+"\n";
				info+= "Processor multi-cores capabilities: ";
				if(Jniz.multicores)info+= " yes\n";
				else info+=" no\n";
				info+= "Java version: "+System.getProperty("java.version")+"\n";
				info+= "-------------------------------------------\n";
				info+= "User account name: "+System.getProperty("user.name")+"\n";
				info+= "User home directory: "+System.getProperty("user.home")+"\n";
				info+= "Jniz working directory: "+System.getProperty("user.dir")+"\n";
				info+= "\n";
				// A null parent centres the dialog on the screen.
				JOptionPane.showMessageDialog(null,info,"About Jniz",JOptionPane.INFORMATION_MESSAGE);
			}
		} );
	} 
}
