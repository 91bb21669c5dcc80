/*
 * Fills four shared static twelve-slot tables once; the constructor forwards its arguments to
 * Tonality and gives the tables to the inherited fillKbNotes.
 */
package jniz.ware.symbols.tonalities;

public class CMajor extends Tonality {
    public static int[] ranges = new int[12];
    public static int[] chords = new int[12];
    public static int[] accidents = new int[12];
    public static int[] octaves = new int[12];

    static {

        // ranges
        ranges[2] = 1;
        // Slot 0 keeps the default 0, so the values 0 to 6 each appear once.
        ranges[4] = 2;
        ranges[7] = 4;
        ranges[9] = 5;
        ranges[11] = 6;

        ranges[1] = -1;
        ranges[3] = -1;
        ranges[6] = -1;
        ranges[8] = -1;
        ranges[10] = -1;


        ranges[5] = 3;


        // chords
        chords[1] = -1;
        // Holds the same value as ranges at every index; slot 0 stays 0 in both.
        chords[2] = 1;
        chords[4] = 2;
        chords[7] = 4;
        chords[9] = 5;
        chords[11] = 6;
        chords[3] = -1;
        chords[5] = 3;
        chords[8] = -1;
        chords[6] = -1;
        chords[10] = -1;

        // accidents: none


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

    public CMajor(int semiTone, int C0Range, int fifths, int gap, String mode) {
        super(semiTone, C0Range, fifths, gap, mode);
        fillKbNotes(ranges, chords, accidents, octaves);
    }
}
