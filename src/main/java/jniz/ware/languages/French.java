package jniz.ware.languages;

/**
 * This class represents French language
 */
public class French extends Language {
	/**
	 * Passes the locale codes and label through; Language stores the label as lang.
	 */
	public French(String[] strings ,String label) {
		super(strings, label);
	}
}
