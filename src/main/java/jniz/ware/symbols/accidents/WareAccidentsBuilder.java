/*
 * Creates the accident symbols once per construction and exposes them both as named static fields
 * and as one static list.
 */
package jniz.ware.symbols.accidents;

import java.util.ArrayList;

import jniz.decorator.AbstractDecorator;

public class WareAccidentsBuilder {
	public static AbstractDecorator sharp, doubleSharp, 
									flat, doubleFlat, natural, noAccident;
	public static ArrayList<AbstractDecorator> accidents;

/*Constructor************************************************************************************/
	public WareAccidentsBuilder() {
		// The list is replaced on each construction and ordered by value from -2 up to 2, with
		// Natural and NoAccident both at 0 in positions 2 and 3.
		accidents = new ArrayList<AbstractDecorator>();
		
		doubleFlat = new DoubleFlat("Double Flat", -2);
		accidents.add(doubleFlat);
		
		flat = new Flat("Flat", -1);
		accidents.add(flat);

		natural = new Natural("Natural", 0);
		accidents.add(natural);
		
		noAccident = new NoAccident("No Accident", 0);
		accidents.add(noAccident);

		sharp = new Sharp("Sharp", 1);
		accidents.add(sharp);
	
		doubleSharp = new Sharp("Double Sharp", 2);
		accidents.add(doubleSharp);	
		
	}
}
