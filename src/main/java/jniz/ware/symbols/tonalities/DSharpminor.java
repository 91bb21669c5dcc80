/*
 * Fills four shared static twelve-slot tables once; each constructor call forwards its arguments
 * to Tonality, then hands the tables to the inherited fillKbNotes.
 */
package jniz.ware.symbols.tonalities;

public class DSharpminor extends Tonality {
    public static int[] ranges = new int[12];
    public static int[] chords = new int[12];
    public static int[] accidents = new int[12];
    public static int[] octaves = new int[12];

    static {

        // ranges
        ranges[3] = 1;
        // Slot 2 keeps the default 0, so 0 to 6 each appear once and slots 0, 1, 4, 7 and 9 are
        // -1.
        ranges[5] = 2;
        ranges[6] = 3;
        ranges[8] = 4;
        ranges[10] = 5;
        ranges[11] = 6;

        ranges[1] = -1;
        ranges[4] = -1;
        ranges[7] = -1;
        ranges[9] = -1;
        ranges[0] = -1;


        // chords
        chords[2] = 6;
        // One less than ranges, with 0 wrapping to 6: slot 2 has range 0 and chord 6, and slot 3,
        // with range 1, keeps the default 0.
        chords[5] = 1;
        chords[6] = 2;
        chords[8] = 3;
        chords[10] = 4;
        chords[11] = 5;

        chords[1] = -1;
        chords[4] = -1;
        chords[7] = -1;
        chords[9] = -1;
        chords[0] = -1;


        // accidents
        accidents[2] = 2;
        // Slot 2 is the only entry set to 2; all six marked slots have a ranges entry of 0 or
        // more.
        accidents[3] = 1;
        accidents[5] = 1;
        accidents[6] = 1;
        accidents[8] = 1;
        accidents[10] = 1;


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

    public DSharpminor(int semiTone, int C0Range, int fifths, int gap, String mode) {
        super(semiTone, C0Range, fifths, gap, mode);
        fillKbNotes(ranges, chords, accidents, octaves);
    }
}
