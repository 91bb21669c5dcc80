/*
 * Dotted quarter rest length; WareDurationsBuilder creates it as 3/8 with mxmlDivision 24.
 */
package jniz.ware.symbols.durations;

public class QuarterRestDot extends RestDotDuration{
	public QuarterRestDot(String label, int previous, int next, 
		int numerator, int denominator, int mxmlDivision) {
		super(label, previous, next,
			numerator, denominator, mxmlDivision);

	}

}
