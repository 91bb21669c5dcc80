/*
 * Fills four shared static twelve-slot tables once; each construction forwards the arguments to
 * Tonality and hands the tables to the inherited fillKbNotes.
 */
package jniz.ware.symbols.tonalities;

public class DFlatMajor extends Tonality {
    public static int[] ranges = new int[12];
    public static int[] chords = new int[12];
    public static int[] accidents = new int[12];
    public static int[] octaves = new int[12];

    static {

        // ranges
        ranges[1] = 1;
        // Slot 0 keeps the default 0, so 0 to 6 each appear once and five slots are -1.
        ranges[3] = 2;
        ranges[6] = 4;
        ranges[8] = 5;
        ranges[10] = 6;

        ranges[2] = -1;
        ranges[4] = -1;
        ranges[7] = -1;
        ranges[9] = -1;
        ranges[11] = -1;


        ranges[5] = 3;


        // chords
        chords[0] = 6;
        // One less than ranges, with 0 wrapping to 6: slot 0 has range 0 and chord 6, slot 3 has
        // range 2 and chord 1, and slot 1, with range 1, keeps the default 0.
        chords[3] = 1;
        chords[5] = 2;
        chords[6] = 3;
        chords[8] = 4;
        chords[10] = 5;

        chords[2] = -1;
        chords[4] = -1;
        chords[7] = -1;
        chords[9] = -1;
        chords[11] = -1;


        // accidents
        accidents[1] = -1;
        // Five slots are -1, each with a ranges entry of 0 or more.
        accidents[3] = -1;
        accidents[6] = -1;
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

    public DFlatMajor(int semiTone, int C0Range, int fifths, int gap, String mode) {
        super(semiTone, C0Range, fifths, gap, mode);
        fillKbNotes(ranges, chords, accidents, octaves);
    }
}
