/*
 * Fills four shared static twelve-slot tables once; each construction forwards the arguments to
 * Tonality and hands the tables to the inherited fillKbNotes.
 */
package jniz.ware.symbols.tonalities;

public class BMajor extends Tonality {
    public static int[] ranges = new int[12];
    public static int[] chords = new int[12];
    public static int[] accidents = new int[12];
    public static int[] octaves = new int[12];

    static {

        // ranges
        ranges[3] = 1;
        // Slot 1 keeps the default 0; together with these entries 0 to 6 each appear once.
        ranges[4] = 2;
        ranges[6] = 3;
        ranges[8] = 4;
        ranges[10] = 5;
        ranges[11] = 6;

        ranges[0] = -1;
        ranges[2] = -1;
        ranges[5] = -1;
        ranges[7] = -1;
        ranges[9] = -1;


        // chords
        chords[1] = 1;
        // One above ranges, wrapped at seven: slot 11 has range 6, 6 + 1 = 7 wraps to 0, which
        // chords[11] keeps unassigned.
        chords[3] = 2;
        chords[4] = 3;
        chords[6] = 4;
        chords[8] = 5;
        chords[10] = 6;

        chords[0] = -1;
        chords[2] = -1;
        chords[5] = -1;
        chords[7] = -1;
        chords[9] = -1;

        // accidents
        accidents[1] = 1;
        // Five slots are 1, all at indices with a ranges entry of 0 or more.
        accidents[3] = 1;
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

    public BMajor(int semiTone, int C0Range, int fifths, int gap, String mode) {
        super(semiTone, C0Range, fifths, gap, mode);
        fillKbNotes(ranges, chords, accidents, octaves);
    }
}
