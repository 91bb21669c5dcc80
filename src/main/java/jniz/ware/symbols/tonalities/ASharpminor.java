/*
 * Fills four shared static twelve-slot tables once; the constructor forwards its arguments to
 * Tonality, hands the tables to the inherited fillKbNotes, then drops the first entry of notes.
 */
package jniz.ware.symbols.tonalities;

public class ASharpminor extends Tonality {
    public static int[] ranges = new int[12];
    public static int[] chords = new int[12];
    public static int[] accidents = new int[12];
    public static int[] octaves = new int[12];

    static {

        // ranges
        ranges[0] = 6;
        // Slot 1 keeps the default 0; with slot 0 holding 6, each of 0 to 6 appears once.
        ranges[3] = 1;
        ranges[5] = 2;
        ranges[6] = 3;
        ranges[9] = 4;
        ranges[10] = 5;

        ranges[2] = -1;
        ranges[4] = -1;
        ranges[7] = -1;
        ranges[8] = -1;
        ranges[11] = -1;


        // chords
        chords[0] = 1;
        // Ranges plus two, wrapped at seven: slot 10 has range 5, 5 + 2 = 7 wraps to 0, the
        // default chords[10] keeps; slot 0 gives 6 + 2 = 8, wrapped to 1.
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

        accidents[0] = 1;
        accidents[1] = 1;
        accidents[3] = 1;
        accidents[5] = 1;
        accidents[6] = 1;
        // Slot 9 is the only entry set to 2; the seven marked slots are exactly those whose ranges
        // entry is 0 or more.
        accidents[9] = 2;
        accidents[10] = 1;

        // octaves
        octaves[0] = -1;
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

    public ASharpminor(int semiTone, int C0Range, int fifths, int gap, String mode) {
        super(semiTone, C0Range, fifths, gap, mode);
        fillKbNotes(ranges, chords, accidents, octaves);
        // Follows fillKbNotes, so it discards the first entry that call produced.
        notes.remove(0);
    }
}
