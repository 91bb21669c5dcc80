/*
 * Each construction allocates a new table and 24 fresh decorators, one for every note and rest
 * value in plain and dotted form, and it overwrites all the static fields. Each ware Duration from
 * WareDurationsBuilder is used twice: as the object its decorator wraps and as that decorator's
 * key in the table. WareDurationsBuilder must therefore be built first, or the wrapped objects and
 * keys are null. A ware Duration is resolved by looking it up in the table and reading the
 * charToPlay of the decorator that comes back.
 */
package jniz.decorator.jfugue.symbols.durations;

import java.util.Hashtable;

import jniz.ware.symbols.durations.Duration;
import jniz.ware.symbols.durations.WareDurationsBuilder;

/**
 * Builds one shared decorator per duration and maps each ware Duration to it. Tokens follow JFugue
 * notation: w, h, q, i, s and t run from whole down to thirty-second. A leading R marks a rest and
 * a trailing dot marks a dotted value.
 */
public class JfugueDurationsDecoratorsBuilder
{
   /**
    * Plain note and rest decorators, listed from shortest value to longest; each one is also
    * stored as a value in mappingWithWarehouseDurations.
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
    * Dotted counterparts, in the same order as the plain ones; each token is the plain token
    * followed by a dot.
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

   // Mapping wares durations with corresponding decorates ones.
   public static Hashtable<Duration, DurationDecorator> mappingWithWarehouseDurations;
 
   /**
    * Fills the table and the fields in one pass; until the first construction, every static field
    * here reads as null.
    */
   public JfugueDurationsDecoratorsBuilder()
   {
      // A fresh Hashtable each time drops every entry from an earlier construction instead of
      // merging with it.
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations = new Hashtable<Duration, DurationDecorator>();
      // Every pair below follows one pattern: create the decorator that wraps the ware duration,
      // then put that same duration as its key. For example, thirtySecond is wrapped by a
      // decorator whose charToPlay is t and maps to it.
      JfugueDurationsDecoratorsBuilder.thirtySecondDecorator = new ThirtySecondDecorator(WareDurationsBuilder.thirtySecond, "t");
      // Hashtable rejects null keys, so if WareDurationsBuilder.thirtySecond is still null this
      // put throws NullPointerException.
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.thirtySecond, JfugueDurationsDecoratorsBuilder.thirtySecondDecorator);
      JfugueDurationsDecoratorsBuilder.thirtySecondRestDecorator = new ThirtySecondRestDecorator(WareDurationsBuilder.thirtySecondRest, "Rt");
      // If two ware keys compared equal, the later put would replace the earlier decorator in the
      // table, while both static fields still kept their own decorator.
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.thirtySecondRest,JfugueDurationsDecoratorsBuilder.thirtySecondRestDecorator);
      // Sixteenth pair, with tokens s and Rs.
      JfugueDurationsDecoratorsBuilder.sixteenthDecorator = new SixteenthDecorator(WareDurationsBuilder.sixteenth, "s");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.sixteenth, JfugueDurationsDecoratorsBuilder.sixteenthDecorator);
      JfugueDurationsDecoratorsBuilder.sixteenthRestDecorator = new SixteenthRestDecorator(WareDurationsBuilder.sixteenthRest, "Rs");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.sixteenthRest, JfugueDurationsDecoratorsBuilder.sixteenthRestDecorator);
      // The eighth value uses the token i, and its rest uses Ri.
      JfugueDurationsDecoratorsBuilder.eighthDecorator = new EighthDecorator(WareDurationsBuilder.eighth, "i");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.eighth, JfugueDurationsDecoratorsBuilder.eighthDecorator);
      JfugueDurationsDecoratorsBuilder.eighthRestDecorator = new EighthRestDecorator(WareDurationsBuilder.eighthRest, "Ri");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.eighthRest, JfugueDurationsDecoratorsBuilder.eighthRestDecorator);
      // Quarter pair, with tokens q and Rq.
      JfugueDurationsDecoratorsBuilder.quarterDecorator = new QuarterDecorator(WareDurationsBuilder.quarter, "q");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.quarter, JfugueDurationsDecoratorsBuilder.quarterDecorator);
      JfugueDurationsDecoratorsBuilder.quarterRestDecorator = new QuarterRestDecorator(WareDurationsBuilder.quarterRest, "Rq");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.quarterRest, JfugueDurationsDecoratorsBuilder.quarterRestDecorator);
      // Half pair, with tokens h and Rh.
      JfugueDurationsDecoratorsBuilder.halfDecorator = new HalfDecorator(WareDurationsBuilder.half, "h");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.half, JfugueDurationsDecoratorsBuilder.halfDecorator);
      JfugueDurationsDecoratorsBuilder.halfRestDecorator = new HalfRestDecorator(WareDurationsBuilder.halfRest, "Rh");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.halfRest, JfugueDurationsDecoratorsBuilder.halfRestDecorator);
      // Whole pair, with tokens w and Rw; it is the last of the plain values.
      JfugueDurationsDecoratorsBuilder.wholeDecorator = new WholeDecorator(WareDurationsBuilder.whole, "w");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.whole, JfugueDurationsDecoratorsBuilder.wholeDecorator);
      JfugueDurationsDecoratorsBuilder.wholeRestDecorator = new WholeRestDecorator(WareDurationsBuilder.wholeRest, "Rw");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.wholeRest, JfugueDurationsDecoratorsBuilder.wholeRestDecorator);
      // The dotted values start here, in the same shortest-to-longest order; the dotted
      // thirty-second uses t followed by a dot.
      JfugueDurationsDecoratorsBuilder.thirtySecondDotDecorator = new ThirtySecondDotDecorator(WareDurationsBuilder.thirtySecondDot, "t.");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.thirtySecondDot,JfugueDurationsDecoratorsBuilder.thirtySecondDotDecorator);
      // Dotted rests combine both marks, for example "Rt." for the thirty-second value.
      JfugueDurationsDecoratorsBuilder.thirtySecondRestDotDecorator = new ThirtySecondRestDotDecorator(WareDurationsBuilder.thirtySecondRestDot, "Rt.");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.thirtySecondRestDot,JfugueDurationsDecoratorsBuilder.thirtySecondRestDotDecorator);
      // Dotted sixteenth pair, with tokens s. and Rs.
      JfugueDurationsDecoratorsBuilder.sixteenthDotDecorator = new SixteenthDotDecorator(WareDurationsBuilder.sixteenthDot, "s.");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.sixteenthDot, JfugueDurationsDecoratorsBuilder.sixteenthDotDecorator);
      JfugueDurationsDecoratorsBuilder.sixteenthRestDotDecorator = new SixteenthRestDotDecorator(WareDurationsBuilder.sixteenthRestDot, "Rs.");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.sixteenthRestDot, JfugueDurationsDecoratorsBuilder.sixteenthRestDotDecorator);
      // Dotted eighth pair, with tokens i. and Ri.
      JfugueDurationsDecoratorsBuilder.eighthDotDecorator = new EighthDotDecorator(WareDurationsBuilder.eighthDot, "i.");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.eighthDot, JfugueDurationsDecoratorsBuilder.eighthDotDecorator);
      JfugueDurationsDecoratorsBuilder.eighthRestDotDecorator = new EighthRestDotDecorator(WareDurationsBuilder.eighthRestDot, "Ri.");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.eighthRestDot, JfugueDurationsDecoratorsBuilder.eighthRestDotDecorator);
      // Dotted quarter pair, with tokens q. and Rq.
      JfugueDurationsDecoratorsBuilder.quarterDotDecorator = new QuarterDotDecorator(WareDurationsBuilder.quarterDot, "q.");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.quarterDot, JfugueDurationsDecoratorsBuilder.quarterDotDecorator);
      JfugueDurationsDecoratorsBuilder.quarterRestDotDecorator = new QuarterRestDotDecorator(WareDurationsBuilder.quarterRestDot, "Rq.");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.quarterRestDot, JfugueDurationsDecoratorsBuilder.quarterRestDotDecorator);
      // Dotted half pair, with tokens h. and Rh.
      JfugueDurationsDecoratorsBuilder.halfDotDecorator = new HalfDotDecorator(WareDurationsBuilder.halfDot, "h.");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.halfDot, JfugueDurationsDecoratorsBuilder.halfDotDecorator);
      JfugueDurationsDecoratorsBuilder.halfRestDotDecorator = new HalfRestDotDecorator(WareDurationsBuilder.halfRestDot, "Rh.");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.halfRestDot, JfugueDurationsDecoratorsBuilder.halfRestDotDecorator);
      // Dotted whole pair, with tokens w. and Rw.
      JfugueDurationsDecoratorsBuilder.wholeDotDecorator = new WholeDotDecorator(WareDurationsBuilder.wholeDot, "w.");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.wholeDot, JfugueDurationsDecoratorsBuilder.wholeDotDecorator);
      // This is the last entry, so the table holds 24 pairs when all keys are distinct. A duration
      // added to the ware side needs its own field, decorator and put here; otherwise
      // Hashtable.get returns null for it.
      JfugueDurationsDecoratorsBuilder.wholeRestDotDecorator = new WholeRestDotDecorator(WareDurationsBuilder.wholeRestDot, "Rw.");
      JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.put(WareDurationsBuilder.wholeRestDot, JfugueDurationsDecoratorsBuilder.wholeRestDotDecorator);
   }
}
