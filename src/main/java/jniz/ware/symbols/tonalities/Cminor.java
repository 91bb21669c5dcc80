/*
 * Fills four shared static twelve-slot tables once; the constructor forwards its arguments to
 * Tonality and then gives the tables to the inherited fillKbNotes.
 */
package jniz.ware.symbols.tonalities;

public class Cminor extends Tonality {
    public static int[] ranges = new int[12];
    public static int[] chords = new int[12];
    public static int[] accidents = new int[12];
    public static int[] octaves = new int[12];

    static {

        // ranges
        ranges[2] = 1;
        // Slot 0 keeps the default 0, so 0 to 6 each take one slot and slots 1, 4, 6, 9 and 10 are
        // -1.
        ranges[3] = 2;
        ranges[5] = 3;
        ranges[7] = 4;
        ranges[8] = 5;
        ranges[11] = 6;

        ranges[1] = -1;
        ranges[4] = -1;
        ranges[6] = -1;
        ranges[9] = -1;
        ranges[10] = -1;


        // chords
        chords[1] = -1;
        // Holds the same value as ranges at every index, including the default 0 at slot 0.
        chords[2] = 1;
        chords[3] = 2;
        chords[5] = 3;
        chords[7] = 4;
        chords[8] = 5;
        chords[11] = 6;

        chords[4] = -1;
        chords[6] = -1;
        chords[9] = -1;
        chords[10] = -1;

        // accidents
        accidents[3] = -1;
        // Slots 3 and 8 are -1, both with ranges entries of 0 or more.
        accidents[8] = -1;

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

    public Cminor(int semiTone, int C0Range, int fifths, int gap, String mode) {
        super(semiTone, C0Range, fifths, gap, mode);
        fillKbNotes(ranges, chords, accidents, octaves);
    }
}
