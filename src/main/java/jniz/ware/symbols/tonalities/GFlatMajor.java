package jniz.ware.symbols.tonalities;

/**
 * B is staff step 0 of the next octave, lowered by accidents onto the C step. C# sits on step 1 as
 * D flat.
 */
public class GFlatMajor extends Tonality{

    /** NOTES INFORMATIONS BEGINS HERE */
    public static int[] ranges = { 
        -1,/* C  */ 
         1,/* C# */ 
        -1,/* D  */
         2,/* D# */ 
        -1,/* E  */
         3,/* F  */
         4,/* F# */ 
        -1,/* G  */
         5,/* G# */ 
        -1,/* A  */ 
         6,/* A# */ 
         0 /* B  */
    };
    
    public static int[] chords = {
       -1,/* C  */
        4,/* C# */ 
       -1,/* D  */
        5,/* D# */ 
       -1,/* E  */
        6,/* F  */
        0,/* F# */ 
       -1,/* G  */
        1,/* G# */ 
       -1,/* A  */
        2,/* A# */ 
        3 /* B  */
    };

    public static int[] accidents = { 
        0,/* C  */ 
       -1,/* C# */ 
        0,/* D  */
       -1,/* D# */ 
        0,/* E  */
        0,/* F  */
       -1,/* F# */ 
        0,/* G  */
       -1,/* G# */ 
        0,/* A  */ 
       -1,/* A# */ 
       -1 /* B  */ 
    };
    
    /**
     * Only B is shifted up one octave, matching its step 0.
     */
    public static int[] octaves = {0,0,0,0,0,0,0,0,0,0,0,1};
    /** NOTES INFORMATIONS ENDS HERE */

    public GFlatMajor(int semiTone, int C0Range, int fifths, int gap, String mode){
        super(semiTone, C0Range, fifths, gap, mode);
        fillKbNotes(ranges, chords, accidents, octaves);
        // Octave 0's B counts as step 0 of octave 1, so octave 0 has no step 0. The null fills
        // that slot so index = octave * 7 + step, and index 0 must be read as empty.
        notes.add(0, null);
    }

}
