package jniz.ware.symbols.tonalities;

/**
 * In ranges, -1 leaves the pitch class out. Kept entries count staff steps from C, so D# sits on
 * step 1, the D step raised by accidents +1.
 */
public class EMajor extends Tonality{

    /** NOTES INFORMATIONS BEGINS HERE */
    public static int[] ranges = { 
        -1,/* C  */ 
         0,/* C# */ 
        -1,/* D  */
         1,/* D# */ 
         2,/* E  */
        -1,/* F  */
         3,/* F# */ 
        -1,/* G  */
         4,/* G# */ 
         5,/* A  */ 
        -1,/* A# */ 
         6 /* B  */
    };
    
    /**
     * Degrees from the tonic: E is 0, B is 4, D# is 6.
     */
    public static int[] chords = {
       -1,/* C  */
        5,/* C# */ 
       -1,/* D  */
        6,/* D# */ 
        0,/* E  */
       -1,/* F  */
        1,/* F# */ 
       -1,/* G  */
        2,/* G# */ 
        3,/* A  */
       -1,/* A# */ 
        4 /* B  */
    };

    public static int[] accidents = { 
        0,/* C  */ 
        1,/* C# */ 
        0,/* D  */
        1,/* D# */ 
        0,/* E  */
        0,/* F  */
        1,/* F# */ 
        0,/* G  */
        1,/* G# */ 
        0,/* A  */ 
        0,/* A# */ 
        0 /* B  */ 
    };
    
    public static int[] octaves = {0,0,0,0,0,0,0,0,0,0,0,0};
    /** NOTES INFORMATIONS ENDS HERE */

    public EMajor(int semiTone, int C0Range, int fifths, int gap, String mode){
        super(semiTone, C0Range, fifths, gap, mode);
        // Steps 0..6 each appear once, so every octave adds seven notes in step order.
        fillKbNotes(ranges, chords, accidents, octaves);
    }

}
