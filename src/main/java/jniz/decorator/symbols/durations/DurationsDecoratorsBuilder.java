/*
 * Builds one drawing decorator for each of the 24 duration symbols (six lengths from thirty-second
 * to whole, each as note, rest, dotted note and dotted rest) and publishes them through static
 * fields, an ordered list and a lookup table keyed by the matching Duration objects from
 * WareDurationsBuilder. The constructor holds all the code: it creates every decorator with its
 * neighbour indices, appends them to durations in the fixed order those indices depend on, then
 * fills the table. The ware Duration fields and FontBuilder.rousseauFont are read when the
 * constructor runs. Each construction replaces all the static state with fresh objects.
 */
package jniz.decorator.symbols.durations;

import java.util.ArrayList;
import java.util.Hashtable;

import jniz.tools.font.FontBuilder;
import jniz.ware.symbols.durations.Duration;
import jniz.ware.symbols.durations.WareDurationsBuilder;

public class DurationsDecoratorsBuilder {
	
	/**
	 * One static field per decorator, assigned only by the constructor; each stays null until a
	 * DurationsDecoratorsBuilder has been created.
	 */
	public static ThirtySecondDecorator thirtySecondDecorator;
	public static ThirtySecondRestDecorator thirtySecondRestDecorator;
	
	public static SixteenthDecorator sixteenthDecorator;
	public static SixteenthRestDecorator sixteenthRestDecorator;
	
	public static EighthDecorator eighthDecorator;
	public static EighthRestDecorator eighthRestDecorator;
	
	public static QuarterDecorator quarterDecorator;
	public static QuarterRestDecorator quarterRestDecorator;
	
	public static HalfDecorator halfDecorator;
	public static HalfRestDecorator halfRestDecorator;
	
	public static WholeDecorator wholeDecorator;
	public static WholeRestDecorator wholeRestDecorator;
	
	
	/**
	 * Dotted variants; in the durations list each sits two slots after the plain note of the same
	 * length, e.g. thirtySecondDot at 2 after thirtySecond at 0.
	 */
	public static ThirtySecondDotDecorator thirtySecondDotDecorator;
	public static ThirtySecondRestDotDecorator thirtySecondRestDotDecorator;
	
	public static SixteenthDotDecorator sixteenthDotDecorator;
	public static SixteenthRestDotDecorator sixteenthRestDotDecorator;
	
	public static EighthDotDecorator eighthDotDecorator;
	public static EighthRestDotDecorator eighthRestDotDecorator;
	
	public static QuarterDotDecorator quarterDotDecorator;
	public static QuarterRestDotDecorator quarterRestDotDecorator;
	
	public static HalfDotDecorator halfDotDecorator;
	public static HalfRestDotDecorator halfRestDotDecorator;
	
	public static WholeDotDecorator wholeDotDecorator;
	public static WholeRestDotDecorator wholeRestDotDecorator; 
	
	
	/**
	 * Lets code holding a ware Duration object find its decorator; the constructor makes one put
	 * for each of the 24 decorators.
	 */
	public static Hashtable <Duration,DurationDecorator> mappingWithWarehouseDurations;
	/**
	 * Ordered as four variants per length, shortest length first: note, rest, dotted note, dotted
	 * rest. A decorator at index i therefore has previous i-4 and next i+4, or -1 where that would
	 * leave 0..23; e.g. eighth sits at 8, so previous 4 is sixteenth and next 12 is quarter.
	 */
	public static ArrayList<DurationDecorator> durations;
	
	/**
	 * Both collections are replaced before any decorator is made, so after a second call any
	 * reference kept to the old list or table still points at the earlier objects while the static
	 * fields point at the new ones.
	 */
	public DurationsDecoratorsBuilder() {
		durations = new ArrayList <DurationDecorator>();
		mappingWithWarehouseDurations = new Hashtable<Duration, DurationDecorator> ();
		
		// The last two arguments are hard-coded indices into durations that hold only because of
		// the append order below; moving a decorator in that order means rewriting every pair that
		// names its slot. The thirty-second decorators take previous -1 as the shortest length.
		thirtySecondDecorator = new ThirtySecondDecorator(WareDurationsBuilder.thirtySecond,"T",FontBuilder.rousseauFont,-1,4);
		thirtySecondRestDecorator = new ThirtySecondRestDecorator(WareDurationsBuilder.thirtySecondRest,"6",FontBuilder.rousseauFont,-1,5);
		// Each dotted variant is given the same character and font as its plain counterpart; only
		// its class and neighbour indices differ.
		thirtySecondDotDecorator = new ThirtySecondDotDecorator(WareDurationsBuilder.thirtySecondDot,"T",FontBuilder.rousseauFont,-1,6);
		thirtySecondRestDotDecorator = new ThirtySecondRestDotDecorator(WareDurationsBuilder.thirtySecondRestDot,"6",FontBuilder.rousseauFont,-1,7);
		sixteenthDecorator =  new SixteenthDecorator(WareDurationsBuilder.sixteenth,"D",FontBuilder.rousseauFont,0,8); // 0 - 8  
		sixteenthRestDecorator = new SixteenthRestDecorator(WareDurationsBuilder.sixteenthRest,"5",FontBuilder.rousseauFont,1,9); //1 - 9
		sixteenthDotDecorator =  new SixteenthDotDecorator(WareDurationsBuilder.sixteenthDot,"D",FontBuilder.rousseauFont,2,10); 
		sixteenthRestDotDecorator = new SixteenthRestDotDecorator(WareDurationsBuilder.sixteenthRestDot,"5",FontBuilder.rousseauFont,3,11); 
		eighthDecorator =  new EighthDecorator(WareDurationsBuilder.eighth,"C",FontBuilder.rousseauFont,4,12); //4 - 12
		eighthRestDecorator = new EighthRestDecorator(WareDurationsBuilder.eighthRest,"4",FontBuilder.rousseauFont,5,13); //5 - 13
		eighthDotDecorator =  new EighthDotDecorator(WareDurationsBuilder.eighthDot,"C",FontBuilder.rousseauFont,6,14); 
		eighthRestDotDecorator = new EighthRestDotDecorator(WareDurationsBuilder.eighthRestDot,"4",FontBuilder.rousseauFont,7,15); 
		quarterDecorator =  new QuarterDecorator(WareDurationsBuilder.quarter,"N",FontBuilder.rousseauFont,8,16); //8 - 16
		quarterRestDecorator = new QuarterRestDecorator(WareDurationsBuilder.quarterRest,"3",FontBuilder.rousseauFont,9,17); //9 - 17 
		quarterDotDecorator =  new QuarterDotDecorator(WareDurationsBuilder.quarterDot,"N",FontBuilder.rousseauFont,10,18); 
		quarterRestDotDecorator = new QuarterRestDotDecorator(WareDurationsBuilder.quarterRestDot,"3",FontBuilder.rousseauFont,11,19); 
		halfDecorator =  new HalfDecorator(WareDurationsBuilder.half,"B",FontBuilder.rousseauFont,12,20); //12 - 20
		halfRestDecorator = new HalfRestDecorator(WareDurationsBuilder.halfRest,"2",FontBuilder.rousseauFont,13,21); // 13 - 21 
		halfDotDecorator =  new HalfDotDecorator(WareDurationsBuilder.halfDot,"B",FontBuilder.rousseauFont,14,22); 
		halfRestDotDecorator = new HalfRestDotDecorator(WareDurationsBuilder.halfRestDot,"2",FontBuilder.rousseauFont,15,23);
		// The whole decorators take next -1 as the longest length; whole's previous 16 is the slot
		// of half.
		wholeDecorator =  new WholeDecorator(WareDurationsBuilder.whole,"r",FontBuilder.rousseauFont,16,-1);
		wholeRestDecorator = new WholeRestDecorator(WareDurationsBuilder.wholeRest,"1",FontBuilder.rousseauFont,17,-1);
		wholeDotDecorator =  new WholeDotDecorator(WareDurationsBuilder.wholeDot,"r",FontBuilder.rousseauFont,18,-1);
		wholeRestDotDecorator = new WholeRestDotDecorator(WareDurationsBuilder.wholeRestDot,"1",FontBuilder.rousseauFont,19,-1);
		
		// This order fixes each decorator's index and must match the pairs passed above: sixteenth
		// must land at 4 because thirtySecond names 4 as its next.
		durations.add(thirtySecondDecorator);
		durations.add(thirtySecondRestDecorator);
		durations.add(thirtySecondDotDecorator);
		durations.add(thirtySecondRestDotDecorator);
		durations.add(sixteenthDecorator);
		durations.add(sixteenthRestDecorator);
		durations.add(sixteenthDotDecorator);
		durations.add(sixteenthRestDotDecorator);
		durations.add(eighthDecorator);
		durations.add(eighthRestDecorator);
		durations.add(eighthDotDecorator);
		durations.add(eighthRestDotDecorator);
		durations.add(quarterDecorator);
		durations.add(quarterRestDecorator);
		durations.add(quarterDotDecorator);
		durations.add(quarterRestDotDecorator);
		durations.add(halfDecorator);
		durations.add(halfRestDecorator);
		durations.add(halfDotDecorator);
		durations.add(halfRestDotDecorator);
		durations.add(wholeDecorator);
		durations.add(wholeRestDecorator);
		durations.add(wholeDotDecorator);
		durations.add(wholeRestDotDecorator);
		
		// Hashtable throws NullPointerException on a null key or value, so every
		// WareDurationsBuilder field used here must already be set when this runs. Plain entries
		// go in before dotted ones, an order that has no effect on lookups.
		mappingWithWarehouseDurations.put(WareDurationsBuilder.thirtySecond,thirtySecondDecorator);
		mappingWithWarehouseDurations.put(WareDurationsBuilder.thirtySecondRest,thirtySecondRestDecorator);				
		mappingWithWarehouseDurations.put(WareDurationsBuilder.sixteenth,sixteenthDecorator);
		mappingWithWarehouseDurations.put(WareDurationsBuilder.sixteenthRest,sixteenthRestDecorator);
		mappingWithWarehouseDurations.put(WareDurationsBuilder.eighth,eighthDecorator);
		mappingWithWarehouseDurations.put(WareDurationsBuilder.eighthRest,eighthRestDecorator);
		mappingWithWarehouseDurations.put(WareDurationsBuilder.quarter,quarterDecorator);
		mappingWithWarehouseDurations.put(WareDurationsBuilder.quarterRest,quarterRestDecorator);
		mappingWithWarehouseDurations.put(WareDurationsBuilder.half,halfDecorator);
		mappingWithWarehouseDurations.put(WareDurationsBuilder.halfRest,halfRestDecorator);
		mappingWithWarehouseDurations.put(WareDurationsBuilder.whole,wholeDecorator);
		mappingWithWarehouseDurations.put(WareDurationsBuilder.wholeRest,wholeRestDecorator);
		
		
		mappingWithWarehouseDurations.put(WareDurationsBuilder.thirtySecondDot,thirtySecondDotDecorator);
		mappingWithWarehouseDurations.put(WareDurationsBuilder.thirtySecondRestDot,thirtySecondRestDotDecorator);				
		mappingWithWarehouseDurations.put(WareDurationsBuilder.sixteenthDot,sixteenthDotDecorator);
		mappingWithWarehouseDurations.put(WareDurationsBuilder.sixteenthRestDot,sixteenthRestDotDecorator);
		mappingWithWarehouseDurations.put(WareDurationsBuilder.eighthDot,eighthDotDecorator);
		mappingWithWarehouseDurations.put(WareDurationsBuilder.eighthRestDot,eighthRestDotDecorator);
		mappingWithWarehouseDurations.put(WareDurationsBuilder.quarterDot,quarterDotDecorator);
		mappingWithWarehouseDurations.put(WareDurationsBuilder.quarterRestDot,quarterRestDotDecorator);
		mappingWithWarehouseDurations.put(WareDurationsBuilder.halfDot,halfDotDecorator);
		mappingWithWarehouseDurations.put(WareDurationsBuilder.halfRestDot,halfRestDotDecorator);
		mappingWithWarehouseDurations.put(WareDurationsBuilder.wholeDot,wholeDotDecorator);
		mappingWithWarehouseDurations.put(WareDurationsBuilder.wholeRestDot,wholeRestDotDecorator);
		
		
	}

}
