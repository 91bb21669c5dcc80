package jniz.ware.languages;

/**
 * This class represents German language
 */
public class German extends Language {
	/**
	 * Passes the locale codes and label through; Language stores the label as lang.
	 */
	public German(String[] strings ,String label) {
		super(strings, label);
	}
}
