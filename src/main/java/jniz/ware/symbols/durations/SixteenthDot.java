/*
 * Dotted sixteenth note length; WareDurationsBuilder creates it as 3/32 with mxmlDivision 6.
 */
package jniz.ware.symbols.durations;

public class SixteenthDot extends NoteDotDuration {
	public SixteenthDot(String label, int previous, int next, 
		int numerator, int denominator, int mxmlDivision) {
		super(label, previous, next,
			numerator, denominator, mxmlDivision);
	}
}
