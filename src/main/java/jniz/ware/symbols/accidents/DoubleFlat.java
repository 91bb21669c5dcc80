/*
 * Marker subtype of Accident; WareAccidentsBuilder creates it with value -2.
 */
package jniz.ware.symbols.accidents;

public class DoubleFlat extends Accident {
	public DoubleFlat(String label, int value) {
		super(label, value);
	}

}
