/*
 * Thirty-second rest length; WareDurationsBuilder creates it as 1/32 with mxmlDivision 2.
 */
package jniz.ware.symbols.durations;

public class ThirtySecondRest extends RestDuration {
	public ThirtySecondRest(String label, int previous, int next, 
		int numerator, int denominator, int mxmlDivision) {
		super(label, previous, next,
			numerator, denominator, mxmlDivision);
	}
}
