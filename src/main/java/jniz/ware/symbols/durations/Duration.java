/*
 * Holds a length as numerator over denominator together with neighbour indices, an mxmlDivision
 * count and a label.
 */
package jniz.ware.symbols.durations;

import jniz.decorator.AbstractDecorator;

public class Duration implements AbstractDecorator {
	public String label;
	public int previous, next, numerator, denominator, mxmlDivision;

/*Constructor************************************************************************************/
	public Duration(String label, int previous, int next, 
		int numerator, int denominator, int mxmlDivision) {
		this.label = label;
		this.previous = previous;
		this.next = next;
		this.numerator = numerator;
		this.denominator = denominator;
		this.mxmlDivision = mxmlDivision;
	}
	/**
	 * Fields stay 0 here, so getFloatValue gives NaN.
	 */
	public Duration(){}
/*Methods functionalities*************************************************************************/
	public float getFloatValue() {
		// Float casts avoid integer division: 3/8 gives 0.375, not 0.
		return (float)numerator/(float)denominator;
	}


}
