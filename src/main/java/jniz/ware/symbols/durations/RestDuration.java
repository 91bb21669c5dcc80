/*
 * Groups plain, undotted rest lengths under Duration without adding any fields or behaviour.
 */
package jniz.ware.symbols.durations;

public class RestDuration extends Duration {
	public RestDuration(String label, int previous, int next, 
		int numerator, int denominator, int mxmlDivision) {
		super(label, previous, next,
			numerator, denominator, mxmlDivision);
	}
}
