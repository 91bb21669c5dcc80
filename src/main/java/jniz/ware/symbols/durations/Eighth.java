/*
 * Plain eighth note length; WareDurationsBuilder creates it as 1/8 with mxmlDivision 8.
 */
package jniz.ware.symbols.durations;

public class Eighth extends NoteDuration {
	public Eighth(String label, int previous, int next, 
		int numerator, int denominator, int mxmlDivision) {
		super(label, previous, next, 
			numerator, denominator, mxmlDivision);
	}
}
