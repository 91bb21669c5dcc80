package jniz.tools.font;

import java.awt.Font;

/**
 * Fonts and glyph strings of the score. The music fonts are asked for by the family name
 * "Rousseau": when that font is installed the decorators' letters show as music symbols,
 * otherwise Java draws them with its logical font. The sizes fit a staff of 10 pixel spacing
 * and 50 pixel columns.
 */
public class FontBuilder {

	/** Notes, rests, accidentals, dots and ties on the staff. */
	public static Font rousseauFont;
	/** Menus, buttons, key signatures and the tempo symbol. */
	public static Font smallRousseauFont;
	/** The duration shown in the duration panel. */
	public static Font defaultDurationRousseauFont;
	public static Font timeFont;
	public static Font rousseauGkey;
	public static Font rousseauCkey;
	public static Font rousseauFkey;
	public static Font rousseauPercuKey;
	/** Plain text font for the frames. */
	public static Font defaultFont;

	/**
	 * Indices 0 to 4: double flat, flat, natural, sharp, double sharp. The logical fonts have
	 * no glyph for the Unicode double flat and double sharp, so those are written "♭♭" and "x".
	 */
	public static String[] accidents;
	public static String tie;
	public static String dot;

	/**
	 * Must run before the decorators are built, since they keep the fonts read at that time.
	 */
	public FontBuilder() {
		rousseauFont = new Font("Rousseau", Font.PLAIN, 16);
		smallRousseauFont = new Font("Rousseau", Font.PLAIN, 12);
		defaultDurationRousseauFont = new Font("Rousseau", Font.PLAIN, 18);
		timeFont = new Font("Rousseau", Font.PLAIN, 24);
		rousseauGkey = new Font("Rousseau", Font.PLAIN, 28);
		rousseauCkey = new Font("Rousseau", Font.PLAIN, 28);
		rousseauFkey = new Font("Rousseau", Font.PLAIN, 28);
		rousseauPercuKey = new Font("Rousseau", Font.PLAIN, 28);
		defaultFont = new Font(Font.DIALOG, Font.PLAIN, 12);

		accidents = new String[] {"\u266D\u266D", "\u266D", "\u266E", "\u266F", "x"};
		tie = "\u2323";
		dot = "\u2022";
	}
}
