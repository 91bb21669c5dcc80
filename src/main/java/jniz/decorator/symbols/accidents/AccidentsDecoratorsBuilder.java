/*
 * Builds the six accident decorators and keeps them both in static fields and in one list. Each
 * wraps a ware accident from WareAccidentsBuilder with a glyph from FontBuilder, the rousseauGkey
 * font, horizontal and vertical offsets, and a change in semitones. Those two builders' static
 * fields must be set before construction.
 */
package jniz.decorator.symbols.accidents;

import java.util.ArrayList;

import jniz.tools.font.FontBuilder;
import jniz.ware.symbols.accidents.WareAccidentsBuilder;

public class AccidentsDecoratorsBuilder {

	/************************************************
	 * 
	 * FIELDS
	 * 
	 ************************************************/

	public static SharpDecorator sharpDecorator;
	public static DoubleSharpDecorator doubleSharpDecorator;		
	public static NaturalDecorator naturalDecorator;
	public static NoAccidentDecorator noAccidentDecorator;
	public static FlatDecorator flatDecorator;
	public static DoubleFlatDecorator doubleFlatDecorator;

	public static ArrayList<AccidentDecorator> accidents;

	/************************************************
	 * 
	 * CONSTRUCTOR
	 * 
	 ************************************************/

	public AccidentsDecoratorsBuilder(){

		// The list is filled in order of the last argument, from -2 for the double flat to +2 for
		// the double sharp. The natural and the no-accident entry both sit at 0, in positions 2
		// and 3.
		accidents = new ArrayList<AccidentDecorator>();
		
		doubleFlatDecorator = new DoubleFlatDecorator(WareAccidentsBuilder.doubleFlat, FontBuilder.accidents[0], FontBuilder.rousseauGkey, 17, 13, -2); 
		accidents.add(doubleFlatDecorator);
		flatDecorator = new FlatDecorator(WareAccidentsBuilder.flat, FontBuilder.accidents[1], FontBuilder.rousseauGkey, 12, 13, -1);
		accidents.add(flatDecorator);
		naturalDecorator = new NaturalDecorator(WareAccidentsBuilder.natural, FontBuilder.accidents[2], FontBuilder.rousseauGkey, 13, 13, 0);
		accidents.add(naturalDecorator);
		// Draws nothing: the string is empty and both offsets are 0. This entry is also the only
		// one that skips an index of FontBuilder.accidents.
		noAccidentDecorator = new NoAccidentDecorator(WareAccidentsBuilder.noAccident, "", FontBuilder.rousseauGkey, 0, 0, 0);
		accidents.add(noAccidentDecorator);
		sharpDecorator = new SharpDecorator(WareAccidentsBuilder.sharp, FontBuilder.accidents[3], FontBuilder.rousseauGkey, 13, 11, 1);
		accidents.add(sharpDecorator);
		doubleSharpDecorator = new DoubleSharpDecorator(WareAccidentsBuilder.doubleSharp, FontBuilder.accidents[4], FontBuilder.rousseauGkey, 17, 12, 2);
		accidents.add(doubleSharpDecorator);
	}

}
