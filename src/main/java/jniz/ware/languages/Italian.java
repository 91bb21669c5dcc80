package jniz.ware.languages;

/**
 * This class represents Italian language
 */
public class Italian extends Language {
	/**
	 * Passes the locale codes and label through; Language stores the label as lang.
	 */
	public Italian(String[] strings ,String label) {
		super(strings, label);
	}
}
