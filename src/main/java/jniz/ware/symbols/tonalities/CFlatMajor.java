/*
 * Fills four shared static twelve-slot tables once; the constructor forwards its arguments to
 * Tonality, hands the tables to the inherited fillKbNotes, then inserts a null at the front of
 * notes.
 */
package jniz.ware.symbols.tonalities;

public class CFlatMajor extends Tonality {
    public static int[] ranges = new int[12];
    public static int[] chords = new int[12];
    public static int[] accidents = new int[12];
    public static int[] octaves = new int[12];

    static {
        ranges[0] = -1;
        // Slot 11 is never assigned and keeps 0; the -1 slots are 0, 2, 5, 7 and 9.
        ranges[1] = 1;
        ranges[3] = 2;
        ranges[6] = 4;
        ranges[8] = 5;
        ranges[10] = 6;

        ranges[2] = -1;
        ranges[5] = -1;
        ranges[7] = -1;
        ranges[9] = -1;

        ranges[4] = 3;

        chords[0] = -1;
        // Holds the same value as ranges at every index, including the default 0 at slot 11.
        chords[1] = 1;
        chords[3] = 2;
        chords[6] = 4;
        chords[8] = 5;
        chords[10] = 6;

        chords[2] = -1;
        chords[5] = -1;
        chords[7] = -1;
        chords[9] = -1;

        chords[4] = 3;

        // Seven slots are -1, exactly the seven whose ranges entry is 0 or more.
        accidents[1] = -1;
        accidents[4] = -1;
        accidents[6] = -1;
        accidents[3] = -1;
        accidents[8] = -1;
        accidents[10] = -1;
        accidents[11] = -1;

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
        // Slot 11, the one holding range 0, is the only octave entry set to 1.
        octaves[11] = 1;
    }

    public CFlatMajor(int semiTone, int C0Range, int fifths, int gap, String mode) {
        super(semiTone, C0Range, fifths, gap, mode);
        fillKbNotes(ranges, chords, accidents, octaves);
        // Must come after fillKbNotes so the null sits ahead of what that call added.
        notes.add(0, null);
    }
}
