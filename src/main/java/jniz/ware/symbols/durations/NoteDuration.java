/*
 * Groups plain, undotted note lengths under Duration without adding any fields or behaviour.
 */
package jniz.ware.symbols.durations;

public class NoteDuration extends Duration{
	public NoteDuration(String label, int previous, int next, 
		int numerator, int denominator, int mxmlDivision) {
		super(label, previous, next,
			numerator, denominator, mxmlDivision);
	}

}
