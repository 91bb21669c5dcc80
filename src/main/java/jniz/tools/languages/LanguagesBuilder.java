/*
 * Loads the MessagesBundle resource bundle for the locale of the language selected in
 * IOController; the constructor and changeLanguage do the same steps, refreshing the static locale
 * and messages.
 */
package jniz.tools.languages;

import java.util.Locale;
import java.util.ResourceBundle;

import jniz.controllers.IOController;
import jniz.ware.languages.WarLanguagesBuilder;

public class LanguagesBuilder {
	public static String defaultLang[] = {"en", "US"};
	public  static Locale currentLocale;
	public static ResourceBundle messages;

	public LanguagesBuilder() {
		currentLocale = WarLanguagesBuilder.languages.get(IOController.language).currentLocale;
		ResourceBundle.getBundle("MessagesBundle", currentLocale);
		messages = ResourceBundle.getBundle("MessagesBundle", currentLocale);
	}		

	/**
	 * Call after IOController.language changes so messages reflects the new selection.
	 */
	public static void changeLanguage() {
		currentLocale = WarLanguagesBuilder.languages.get(IOController.language).currentLocale;
		ResourceBundle.getBundle("MessagesBundle", currentLocale);
		messages = ResourceBundle.getBundle("MessagesBundle", currentLocale);
	}
}
