/*
 * Marker subtype of Accident; WareAccidentsBuilder creates it with value 0.
 */
package jniz.ware.symbols.accidents;

public class Natural  extends Accident {
	public Natural(String label, int value) {
		super(label, value);
	}

}
