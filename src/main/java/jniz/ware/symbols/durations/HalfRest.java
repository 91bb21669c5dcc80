/*
 * Half rest length; WareDurationsBuilder creates it as 1/2 with mxmlDivision 32.
 */
package jniz.ware.symbols.durations;

public class HalfRest extends RestDuration {
	public HalfRest(String label, int previous, int next, 
		int numerator, int denominator, int mxmlDivision) {
		super(label, previous, next,
			numerator, denominator, mxmlDivision);
	}
}
