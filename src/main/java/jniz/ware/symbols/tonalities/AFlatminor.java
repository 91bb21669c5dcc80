/*
 * Builds four shared static twelve-slot tables once, feeds them to the inherited fillKbNotes after
 * the Tonality constructor, then puts a null at the front of notes.
 */
package jniz.ware.symbols.tonalities;

public class AFlatminor extends Tonality {
    public static int[] ranges = new int[12];
    public static int[] chords = new int[12];
    public static int[] accidents = new int[12];
    public static int[] octaves = new int[12];

    static {

        // ranges
        ranges[1] = 1;
        // Slot 11 is left at the default 0, so 0 to 6 each fill one slot and slots 0, 2, 5, 6 and
        // 9 hold -1.
        ranges[3] = 2;
        ranges[8] = 5;
        ranges[10] = 6;

        ranges[2] = -1;
        ranges[5] = -1;
        ranges[6] = -1;
        ranges[9] = -1;
        ranges[0] = -1;

        ranges[4] = 3;
        ranges[7] = 4;


        // chords
        chords[11] = 2;
        // Two above ranges at each index, wrapped at seven: slot 8 has range 5, 5 + 2 = 7 wraps to
        // the 0 that chords[8] keeps by default.
        chords[1] = 3;
        chords[3] = 4;
        chords[4] = 5;
        chords[7] = 6;
        chords[10] = 1;

        chords[2] = -1;
        chords[5] = -1;
        chords[6] = -1;
        chords[9] = -1;
        chords[0] = -1;


        // accidents
        accidents[1] = -1;
        accidents[3] = -1;
        accidents[8] = -1;
        accidents[10] = -1;

        // With these, six slots are -1, all at indices whose ranges entry is 0 or more.
        accidents[4] = -1;
        accidents[11] = -1;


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
        // Slot 11, the one holding range 0, is the only octave entry set to 1.
        octaves[10] = 0;        octaves[11] = 1;
    }

    public AFlatminor(int semiTone, int C0Range, int fifths, int gap, String mode) {
        super(semiTone, C0Range, fifths, gap, mode);
        fillKbNotes(ranges, chords, accidents, octaves);
        // Runs after fillKbNotes, so the null lands ahead of everything that call put into notes.
        notes.add(0, null);
    }
}
