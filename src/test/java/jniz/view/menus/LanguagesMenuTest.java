/*
 * Switches the language through the Language menu and checks that the title, the menus and the
 * saved setting follow. language() finds that menu by its title in the current language, so it
 * works before and after the switch. The French index is searched for in the language list, and
 * the test relies on that index also being the item's position in the menu. The finally block
 * picks item 0 to bring English back.
 */
package jniz.view.menus;

import static org.junit.Assert.assertEquals;

import java.awt.Frame;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.controllers.IOController;
import jniz.tools.languages.LanguagesBuilder;
import jniz.ware.languages.French;
import jniz.ware.languages.WarLanguagesBuilder;

public class LanguagesMenuTest {

	/** Clicks item number of the language menu. */
	static void language(int number) {
		JMenuBar bar = Jniz.view.frame.getJMenuBar();
		// The menu is found by its localized title; if no menu matches, nothing is clicked.
		for (int i = 0; i < bar.getMenuCount(); i++)
			if (bar.getMenu(i).getText().equals(LanguagesBuilder.messages.getString("jnzmenu_language"))) {
				JMenu menu = bar.getMenu(i);
				menu.getItem(number).doClick();
				return;
			}
	}

	/**
	 * Language ▸ Français restarts Jniz in French, in one window, and keeps the choice in the
	 * settings; Language ▸ English brings English back.
	 */
	@Test
	public void languageItemRestartsInThatLanguage() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		int french = 0;
		// Stops at the first French entry; if the list held none, get would throw once the index
		// passed the end.
		while (!(WarLanguagesBuilder.languages.get(french) instanceof French))
			french++;
		// A copy that never changes, so the lambda can use it.
		int chosen = french;
		try {
			JnizTestSupport.edt(() -> {
				language(chosen);
				assertEquals(chosen, IOController.language);
				String title = WarLanguagesBuilder.languages.get(chosen).messages.getString("jnzframe_title");
				assertEquals(title + " Jniz", Jniz.view.frame.getTitle());
				// The first menu's title shows that the menus were rebuilt in French.
				assertEquals("Fichier", Jniz.view.frame.getJMenuBar().getMenu(0).getText());
				int shown = 0;
				for (Frame frame : Frame.getFrames())
					if (frame.isShowing())
						shown++;
				assertEquals(1, shown);
			});
		} finally {
			// Item 0 is English, as the asserts after the finally block check.
			JnizTestSupport.edt(() -> language(0));
		}
		JnizTestSupport.edt(() -> {
			assertEquals(0, IOController.language);
			assertEquals("File", Jniz.view.frame.getJMenuBar().getMenu(0).getText());
		});
	}
}
