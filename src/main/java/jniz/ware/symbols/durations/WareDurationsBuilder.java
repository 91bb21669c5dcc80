/*
 * Builds note and rest lengths, plain and dotted, from thirty-second to whole, exposing each as a
 * static field and in one static list. Entries are added in a fixed order so each duration's
 * previous and next values point at the same kind of entry one length shorter or longer. In every
 * entry mxmlDivision equals the fraction times 64.
 */
package jniz.ware.symbols.durations;

import java.util.ArrayList;

public class WareDurationsBuilder {
	public static NoteDuration thirtySecond, sixteenth, eighth,
								quarter, half, whole;
	public static NoteDotDuration thirtySecondDot, sixteenthDot, eighthDot,
									quarterDot, halfDot, wholeDot;
	public static RestDuration thirtySecondRest, sixteenthRest, eighthRest,
									quarterRest, halfRest, wholeRest;
	public static RestDotDuration thirtySecondRestDot, sixteenthRestDot, 
				eighthRestDot, quarterRestDot, halfRestDot, wholeRestDot;

	public static ArrayList<Duration> durations;

/*Constructor************************************************************************************/
	public WareDurationsBuilder() {
		// A new list replaces the static one on each construction, so code still holding the old
		// list no longer sees the current entries.
		durations = new ArrayList<Duration>();
		
		// previous and next are indices into durations, -1 when there is none
		thirtySecond = new ThirtySecond("32nd", -1, 4, 1, 32, 2);
		thirtySecondRest = new ThirtySecondRest("32nd", -1, 5, 1, 32, 2);
		// Each group of four is added as note, rest, dotted note, dotted rest, so the entry at
		// index i has previous i-4 and next i+4; changing this order breaks those links.
		durations.add((Duration)thirtySecond);
		durations.add((Duration)thirtySecondRest);
		
		// A dot adds half the length: 1/32 + 1/64 = 3/64, and 3/64 times 64 gives mxmlDivision 3.
		thirtySecondDot = new ThirtySecondDot("32nd", -1, 6, 3, 64, 3);
		thirtySecondRestDot = new ThirtySecondRestDot("32nd", -1, 7, 3, 64, 3);
		durations.add((Duration)thirtySecondDot);
		durations.add((Duration)thirtySecondRestDot);
 
		sixteenth = new Sixteenth("16th", 0, 8, 1, 16, 4);
		sixteenthRest = new SixteenthRest("16th", 1, 9, 1, 16, 4);
		durations.add((Duration)sixteenth);
		durations.add((Duration)sixteenthRest);
		
		sixteenthDot = new SixteenthDot("16th", 2, 10, 3, 32, 6);
		sixteenthRestDot = new SixteenthRestDot("16th", 3, 11, 3, 32, 6);
		durations.add((Duration)sixteenthDot);
		durations.add((Duration)sixteenthRestDot);
		
		// Eighth lands at index 8, so previous 4 is sixteenth and next 12 is quarter.
		eighth = new Eighth("eighth", 4, 12, 1, 8, 8);
		eighthRest = new EighthRest("eighth", 5, 13, 1, 8, 8);
		durations.add((Duration)eighth);
		durations.add((Duration)eighthRest);

		eighthDot = new EighthDot("eighth", 6, 14, 3, 16, 12);	
		eighthRestDot = new EighthRestDot("eighth", 7, 15, 3, 16, 12);
		durations.add((Duration)eighthDot);
		durations.add((Duration)eighthRestDot);
		
		quarter = new Quarter("quarter", 8, 16, 1, 4, 16);
		quarterRest = new QuarterRest("quarter", 9, 17, 1, 4, 16);
		durations.add((Duration)quarter);
		durations.add((Duration)quarterRest);
		
		quarterDot = new QuarterDot("quarter", 10, 18, 3, 8, 24);	
		quarterRestDot = new QuarterRestDot("quarter", 11, 19, 3, 8, 24);
		durations.add((Duration)quarterDot);
		durations.add((Duration)quarterRestDot);

		half = new Half("half", 12, 20, 1, 2, 32);
		halfRest = new HalfRest("half", 13, 21, 1, 2, 32);
		durations.add((Duration)half);
		durations.add((Duration)halfRest);

		halfDot = new HalfDot("half", 14, 22, 3, 4, 48);	
		halfRestDot = new HalfRestDot("half", 15, 23, 3, 4, 48);	
		durations.add((Duration)halfDot);
		durations.add((Duration)halfRestDot);

		// Whole lengths are the longest, so next is -1, just as previous is -1 for the
		// thirty-second ones.
		whole = new Whole("whole", 16, -1, 1, 1, 64);
		wholeRest = new WholeRest("whole", 17, -1, 1, 1, 64);	
		durations.add((Duration)whole);
		durations.add((Duration)wholeRest);
		
		wholeDot = new WholeDot("whole", 18, -1, 3, 2, 96);	
		wholeRestDot = new WholeRestDot("whole", 19, -1, 3, 2, 96);	
		durations.add((Duration)wholeDot);
		durations.add((Duration)wholeRestDot);
		
	}
}
