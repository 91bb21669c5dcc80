/*
 * Fills four twelve-slot int tables once in a static initializer; the constructor passes its five
 * arguments unchanged to Tonality and then hands the tables to the inherited fillKbNotes. The
 * tables are public statics, so every instance shares them.
 */
package jniz.ware.symbols.tonalities;

public class AFlatMajor extends Tonality {
    public static int[] ranges = new int[12];
    public static int[] chords = new int[12];
    public static int[] accidents = new int[12];
    public static int[] octaves = new int[12];

    static {

        // ranges
        ranges[1] = 1;
        // Slot 0 is never assigned and keeps Java's default 0, so the values 0 to 6 each take
        // exactly one slot and the other five slots hold -1.
        ranges[3] = 2;

        ranges[2] = -1;
        ranges[4] = -1;
        ranges[6] = -1;
        ranges[7] = 4;
        ranges[9] = -1;
        ranges[11] = -1;

        ranges[5] = 3;
        ranges[8] = 5;
        ranges[10] = 6;

        // chords
        chords[0] = 2;
        // Each entry is the ranges entry at the same index plus two, wrapped at seven, and the -1
        // slots match; e.g. slot 8 has range 5, 5 + 2 = 7 wraps to 0, the default chords[8] keeps.
        chords[1] = 3;
        chords[3] = 4;

        chords[2] = -1;
        chords[4] = -1;
        chords[6] = -1;
        chords[9] = -1;
        chords[11] = -1;

        chords[5] = 5;
        chords[10] = 1;
        chords[7] = 6;

        // accidents
        accidents[1] = -1;
        // Non-zero only at slots whose ranges entry is 0 or more.
        accidents[3] = -1;
        accidents[8] = -1;
        accidents[10] = -1;


        // octaves
        octaves[0] = 0;
        octaves[1] = 0;
        octaves[2] = 0;
        octaves[3] = 0;
        octaves[4] = 0;
        octaves[5] = 0;
        octaves[6] = 0;
        octaves[7] = 0;
        octaves[8] = 0;
        octaves[9] = 0;
        octaves[10] = 0;
        octaves[11] = 0;
    }

    public AFlatMajor(int semiTone, int C0Range, int fifths, int gap, String mode) {
        super(semiTone, C0Range, fifths, gap, mode);
        fillKbNotes(ranges, chords, accidents, octaves);
    }
}
