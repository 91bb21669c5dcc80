/*
 * Plain sixteenth note length; WareDurationsBuilder creates it as 1/16 with mxmlDivision 4.
 */
package jniz.ware.symbols.durations;

public class Sixteenth extends NoteDuration{
	public Sixteenth(String label, int previous, int next, 
		int numerator, int denominator, int mxmlDivision) {
		super(label, previous, next,
			numerator, denominator, mxmlDivision);
	}
}
