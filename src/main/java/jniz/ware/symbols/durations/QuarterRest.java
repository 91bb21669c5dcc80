/*
 * Quarter rest length; WareDurationsBuilder creates it as 1/4 with mxmlDivision 16.
 */
package jniz.ware.symbols.durations;

public class QuarterRest extends RestDuration {
	public QuarterRest(String label, int previous, int next, 
		int numerator, int denominator, int mxmlDivision) {
		super(label, previous, next,
			numerator, denominator, mxmlDivision);

	}

}
