/*
 * Constructing this builder sets the nine shared time signatures, each pairing a label with a
 * reference duration and a count of those durations per measure. The durations are read from
 * WareDurationsBuilder.half, quarter and eighth at that moment, so a null there stays null in the
 * signature and later TimeSignature arithmetic on it fails.
 */
package jniz.ware.symbols.timeSignatures;

import jniz.decorator.AbstractDecorator;
import jniz.ware.symbols.durations.WareDurationsBuilder;

public class WareTimeSignaturesBuilder {

    public static AbstractDecorator signature22;
    public static AbstractDecorator signature32;
    public static AbstractDecorator signature24;
    public static AbstractDecorator signature34;
    public static AbstractDecorator signature44;
    public static AbstractDecorator signature28;
    public static AbstractDecorator signature38;
    public static AbstractDecorator signature68;
    public static AbstractDecorator signature98;

    public WareTimeSignaturesBuilder() {
        signature22 = new Signature22("2:2", WareDurationsBuilder.half, 2);
        signature32 = new Signature32("3:2", WareDurationsBuilder.half, 3);
        signature24 = new Signature24("2:4", WareDurationsBuilder.quarter, 2);
        signature34 = new Signature34("3:4", WareDurationsBuilder.quarter, 3);
        signature44 = new Signature44("4:4", WareDurationsBuilder.quarter, 4);
        signature28 = new Signature28("2:8", WareDurationsBuilder.eighth, 2);
        signature38 = new Signature38("3:8", WareDurationsBuilder.eighth, 3);
        // onStrongBeat tests nbrNotes % 3 before % 2, so 6:8 takes the ternary branch: beat
        // indices 0, 3 and 6 are strong, beat 2 is not.
        signature68 = new Signature68("6:8", WareDurationsBuilder.eighth, 6);
        signature98 = new Signature98("9:8", WareDurationsBuilder.eighth, 9);
    }
}
