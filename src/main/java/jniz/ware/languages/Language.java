/*
 * Holds a label string and, from a language and country code pair, the matching Locale and
 * MessagesBundle resource bundle.
 */
package jniz.ware.languages;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import jniz.decorator.AbstractDecorator;

/**
 * This class represents a ware language
 */
public class Language implements AbstractDecorator {
	public Locale currentLocale;
	public ResourceBundle messages;
	public String lang;

/*Constructor*************************************************************************************/
	public Language(String[] strings, String lang) {
		this.lang = lang;
		// Other array lengths show an error dialog instead and leave currentLocale and messages
		// null.
		if(strings.length == 2) {	
			currentLocale = new Locale(new String(strings[0]), new String(strings[1]));
			// getBundle throws MissingResourceException if no MessagesBundle exists.
			messages = ResourceBundle.getBundle("MessagesBundle", currentLocale);
		} else {		
			JOptionPane.showMessageDialog(null, "Language not coherent.", 
				 "Language constructor", JOptionPane.ERROR_MESSAGE);
		}
	}

}
