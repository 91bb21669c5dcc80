/*
 * Marker subtype of Accident, adding nothing to its label and value.
 */
package jniz.ware.symbols.accidents;

public class DoubleSharp  extends Accident {
	public DoubleSharp(String label, int value) {
		super(label, value);
	}

}
