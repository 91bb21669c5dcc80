/*
 * Opens About ▸ About Jniz and checks the text of the dialog it shows.
 */
package jniz.view.menus;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.FutureTask;

import org.junit.Test;

import jniz.JnizTestSupport;
import jniz.tools.languages.LanguagesBuilder;

public class AboutMenuTest {

	/**
	 * About ▸ About Jniz shows the version, the cores and the working directory.
	 */
	@Test
	public void aboutShowsVersionAndHost() throws Exception {
		JnizTestSupport.start();
		String about = LanguagesBuilder.messages.getString("jnzmenu_about");
		// The dialog is modal, so the click is posted to the Swing thread while this thread reads
		// and answers the dialog; get() then waits for the click to finish.
		FutureTask<Void> click = JnizTestSupport.edtLater(() -> JnizTestSupport.menuItem(about, about + " Jniz").doClick());
		String info = JnizTestSupport.answerDialog(0);
		click.get();
		assertTrue(info.startsWith("Version 2.6"));
		// The trailing newline makes the check match the whole core count rather than a prefix of
		// it.
		assertTrue(info.contains("Cores: " + Runtime.getRuntime().availableProcessors() + "\n"));
		assertTrue(info.contains("Jniz working directory: " + System.getProperty("user.dir") + "\n"));
	}
}
