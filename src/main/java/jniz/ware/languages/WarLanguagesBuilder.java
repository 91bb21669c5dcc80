/*
 * Fills a shared static list with four languages, each built from a language and country code pair
 * and a label string.
 */
package jniz.ware.languages;

import java.util.ArrayList;

import jniz.decorator.AbstractDecorator;

public class WarLanguagesBuilder {
	public static AbstractDecorator english, italian, german, french;
	public static ArrayList<Language> languages;

/*Constructor************************************************************************************/
	public WarLanguagesBuilder() {
		// Each construction replaces the static list; English, Italian, German, French take
		// indices 0 to 3.
		languages = new ArrayList<Language>();
		
		languages.add(new English(new String[] {"en", "US"}, "jnzmenu_english"));
		
		languages.add(new Italian(new String[] {"it", "IT"}, "jnzmenu_italian"));
		
		languages.add(new German(new String[] {"de", "DE"}, "jnzmenu_german"));

		languages.add(new French(new String[] {"fr", "FR"}, "jnzmenu_french"));
	}
}
