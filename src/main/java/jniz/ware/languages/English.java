package jniz.ware.languages;

/**
 * This class represents English language
 */
public class English extends Language {
	/**
	 * Passes the locale codes and label through; Language stores the label as lang.
	 */
	public English(String[] strings ,String label) {
		super(strings, label);
	}
}
