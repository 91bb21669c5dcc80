/*
 * Fills four shared static twelve-slot tables once and, on each construction, forwards the
 * arguments to Tonality and passes the tables to the inherited fillKbNotes.
 */
package jniz.ware.symbols.tonalities;

public class Aminor extends Tonality {
    public static int[] ranges = new int[12];
    public static int[] chords = new int[12];
    public static int[] accidents = new int[12];
    public static int[] octaves = new int[12];

    static {

        // ranges
        ranges[2] = 1;
        // Slot 0 is never assigned and keeps 0, completing the set 0 to 6; slots 1, 3, 6, 7 and 10
        // are -1.
        ranges[4] = 2;
        ranges[8] = 4;
        ranges[9] = 5;
        ranges[11] = 6;

        ranges[1] = -1;
        ranges[3] = -1;
        ranges[6] = -1;
        ranges[7] = -1;
        ranges[10] = -1;


        ranges[5] = 3;


        // chords
        chords[0] = 2;
        // Two above ranges, wrapped at seven: slot 9 has range 5, 5 + 2 = 7 becomes 0, which
        // chords[9] keeps by default.
        chords[2] = 3;
        chords[4] = 4;
        chords[5] = 5;
        chords[8] = 6;
        chords[11] = 1;
        chords[1] = -1;
        chords[3] = -1;
        chords[6] = -1;
        chords[7] = -1;
        chords[10] = -1;

        // accidents

        accidents[8] = 1;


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

    public Aminor(int semiTone, int C0Range, int fifths, int gap, String mode) {
        super(semiTone, C0Range, fifths, gap, mode);
        fillKbNotes(ranges, chords, accidents, octaves);
    }
}
