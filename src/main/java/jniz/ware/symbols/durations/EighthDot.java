/*
 * Dotted eighth note length; WareDurationsBuilder creates it as 3/16 with mxmlDivision 12.
 */
package jniz.ware.symbols.durations;

public class EighthDot extends NoteDotDuration {
	public EighthDot(String label, int previous, int next, 
		int numerator, int denominator, int mxmlDivision) {
		super(label, previous, next,
			numerator, denominator, mxmlDivision);
	}
}
