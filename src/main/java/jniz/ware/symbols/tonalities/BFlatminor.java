/*
 * Fills four shared static twelve-slot tables once; the constructor forwards its arguments to
 * Tonality, then passes the tables to the inherited fillKbNotes.
 */
package jniz.ware.symbols.tonalities;

public class BFlatminor extends Tonality {
    public static int[] ranges = new int[12];
    public static int[] chords = new int[12];
    public static int[] accidents = new int[12];
    public static int[] octaves = new int[12];

    static {

        // ranges
        ranges[1] = 1;
        // Slot 0 keeps the default 0, so 0 to 6 each occupy one slot and five slots are -1.
        ranges[3] = 2;
        ranges[5] = 3;
        ranges[9] = 5;
        ranges[10] = 6;

        ranges[2] = -1;
        ranges[4] = -1;
        ranges[7] = -1;
        ranges[8] = -1;
        ranges[11] = -1;


        ranges[6] = 4;


        // chords
        chords[0] = 1;
        // One above ranges, wrapped at seven: slot 10 has range 6, 6 + 1 = 7 wraps to 0, the
        // default chords[10] keeps.
        chords[1] = 2;
        chords[3] = 3;
        chords[5] = 4;
        chords[6] = 5;
        chords[9] = 6;

        chords[2] = -1;
        chords[4] = -1;
        chords[7] = -1;
        chords[8] = -1;
        chords[11] = -1;

        // accidents

        accidents[1] = -1;
        // Four slots are -1, each at an index whose ranges entry is 0 or more.
        accidents[3] = -1;
        accidents[6] = -1;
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

    public BFlatminor(int semiTone, int C0Range, int fifths, int gap, String mode) {
        super(semiTone, C0Range, fifths, gap, mode);
        fillKbNotes(ranges, chords, accidents, octaves);
    }
}
