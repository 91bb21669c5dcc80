/*
 * Dotted half rest length; WareDurationsBuilder creates it as 3/4 with mxmlDivision 48.
 */
package jniz.ware.symbols.durations;

public class HalfRestDot extends RestDotDuration {
	public HalfRestDot(String label, int previous, int next, 
		int numerator, int denominator, int mxmlDivision) {
		super(label, previous, next,
			numerator, denominator, mxmlDivision);
	}

}
