/*
 * Groups dotted lengths, note and rest alike, under Duration without adding fields or behaviour.
 */
package jniz.ware.symbols.durations;

public class DotDuration extends Duration {
	public DotDuration(String label, int previous, int next, 
		int numerator, int denominator, int mxmlDivision) {
		super(label, previous, next, 
			numerator, denominator, mxmlDivision);
	}
}
