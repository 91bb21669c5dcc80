/*
 * Groups dotted rest lengths, separating them from dotted notes, without adding fields or
 * behaviour.
 */
package jniz.ware.symbols.durations;

public class RestDotDuration extends DotDuration {
	public RestDotDuration(String label, int previous, int next, 
		int numerator, int denominator, int mxmlDivision) {
		super(label, previous, next,
			numerator, denominator, mxmlDivision);
	}
}
