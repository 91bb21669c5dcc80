/*
 * Dotted thirty-second note length; WareDurationsBuilder creates it as 3/64 with mxmlDivision 3.
 */
package jniz.ware.symbols.durations;

public class ThirtySecondDot extends NoteDotDuration{
	public ThirtySecondDot(String label, int previous, int next, 
		int numerator, int denominator, int mxmlDivision) {
		super(label, previous, next,
			numerator, denominator, mxmlDivision);
	}
}
