/*
 * Eighth rest length; WareDurationsBuilder creates it as 1/8 with mxmlDivision 8.
 */
package jniz.ware.symbols.durations;

public class EighthRest extends RestDuration {
	public EighthRest(String label, int previous, int next, 
		int numerator, int denominator, int mxmlDivision) {
		super(label, previous, next,
			numerator, denominator, mxmlDivision);
	}
}
