/*
 * Creates the popup controller, then builds the main window titled with the localized
 * jnzframe_title text plus Jniz, packs it, centres it on screen and shows it.
 */
package jniz.view;

import jniz.tools.languages.LanguagesBuilder;
import jniz.view.frames.JnzFrame;
import jniz.view.popups.PopupsController;

public class JView
{
	public JnzFrame frame;
	
	public PopupsController popupsController;
	
	
	public JView()
	{
		popupsController = new PopupsController();
		
		frame = new JnzFrame(LanguagesBuilder.messages.getString("jnzframe_title") + " " + "Jniz");
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true); // Display the window.
	}
	
}
