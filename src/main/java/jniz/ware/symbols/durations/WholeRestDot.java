/*
 * Dotted whole rest length; WareDurationsBuilder creates it as 3/2 with mxmlDivision 96.
 */
package jniz.ware.symbols.durations;

public class WholeRestDot extends RestDotDuration{
	public WholeRestDot(String label, int previous, int next, 
		int numerator, int denominator, int mxmlDivision) {
		super(label, previous, next,
			numerator, denominator, mxmlDivision);
	}

}
