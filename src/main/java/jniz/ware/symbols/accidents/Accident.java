/*
 * Pairs a display label with a signed integer value, ranging from -2 to 2 as WareAccidentsBuilder
 * assigns it.
 */
package jniz.ware.symbols.accidents;

import jniz.decorator.AbstractDecorator;

public class Accident implements AbstractDecorator {
	public String label;
	public int value;
	
/*Constructor************************************************************************************/	
	public Accident(String label, int value) {
		this.label = label;
		this.value = value;
	}
	
}
