/*
 * Fills four shared static twelve-slot tables once; each construction forwards the arguments to
 * Tonality, passes the tables to the inherited fillKbNotes and removes the first entry of notes.
 */
package jniz.ware.symbols.tonalities;

public class CSharpminor extends Tonality {
    public static int[] ranges = new int[12];
    public static int[] chords = new int[12];
    public static int[] accidents = new int[12];
    public static int[] octaves = new int[12];


    static {

        ranges[0] = 6;
        // Slot 1 keeps the default 0 and slot 0 holds 6, so 0 to 6 each appear once.
        ranges[3] = 1;
        ranges[4] = 2;
        ranges[6] = 3;
        ranges[8] = 4;
        ranges[9] = 5;

        ranges[2] = -1;
        ranges[5] = -1;
        ranges[7] = -1;
        ranges[10] = -1;
        ranges[11] = -1;


        chords[0] = 6;
        // Identical to ranges at every index, slot 1 included through the default 0.
        chords[3] = 1;
        chords[4] = 2;
        chords[6] = 3;
        chords[8] = 4;
        chords[9] = 5;

        chords[2] = -1;
        chords[5] = -1;
        chords[7] = -1;
        chords[10] = -1;
        chords[11] = -1;


        // Five slots are set to 1, each with a ranges entry of 0 or more.
        accidents[0] = 1;
        accidents[1] = 1;
        accidents[3] = 1;
        accidents[6] = 1;
        accidents[8] = 1;

        // Slot 0, holding range 6, is the only octave entry that is not 0.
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

    public CSharpminor(int semiTone, int C0Range, int fifths, int gap, String mode) {
        super(semiTone, C0Range, fifths, gap, mode);
        fillKbNotes(ranges, chords, accidents, octaves);

        // Runs after fillKbNotes, so the entry removed is the first one that call produced.
        notes.remove(0);
    }
}
