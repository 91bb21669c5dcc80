/*
 * Whole rest length; WareDurationsBuilder creates it as 1/1 with mxmlDivision 64.
 */
package jniz.ware.symbols.durations;

public class WholeRest extends RestDuration {
	public WholeRest(String label, int previous, int next, 
		int numerator, int denominator, int mxmlDivision) {
		super(label, previous, next,
			numerator, denominator, mxmlDivision);
	}

}
