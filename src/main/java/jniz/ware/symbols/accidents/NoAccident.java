/*
 * Marker subtype of Accident, also valued 0 by WareAccidentsBuilder, like Natural.
 */
package jniz.ware.symbols.accidents;

public class NoAccident  extends Accident {
	public NoAccident(String label, int value) {
		super(label, value);
	}

}
