/*
 * Groups dotted note lengths, separating them from dotted rests, without adding fields or
 * behaviour.
 */
package jniz.ware.symbols.durations;

public class NoteDotDuration extends DotDuration{
	public NoteDotDuration(String label, int previous, int next, 
		int numerator, int denominator, int mxmlDivision) {
		super(label, previous, next,
			numerator, denominator, mxmlDivision);
	}

}
