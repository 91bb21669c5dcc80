/*
 * Marker subtype of Accident; WareAccidentsBuilder creates it with value 1.
 */
package jniz.ware.symbols.accidents;

public class Sharp extends Accident {
	public Sharp(String label, int value) {
		super(label, value);
	}

}
