/*
 * Dotted sixteenth rest length; WareDurationsBuilder creates it as 3/32 with mxmlDivision 6.
 */
package jniz.ware.symbols.durations;

public class SixteenthRestDot extends RestDotDuration {
	public SixteenthRestDot(String label, int previous, int next, 
		int numerator, int denominator, int mxmlDivision) {
		super(label, previous, next,
			numerator, denominator, mxmlDivision);
	}
}
