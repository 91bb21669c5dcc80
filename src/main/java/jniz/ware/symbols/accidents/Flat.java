/*
 * Marker subtype of Accident; WareAccidentsBuilder creates it with value -1.
 */
package jniz.ware.symbols.accidents;

public class Flat  extends Accident{
	public Flat(String label, int value) {
		super(label, value);
	}

}
