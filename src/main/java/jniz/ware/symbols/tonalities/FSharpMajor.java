package jniz.ware.symbols.tonalities;

/**
 * F is kept on staff step 2, the E step, with accidents +1, so it is spelled E sharp. -1 in ranges
 * drops the pitch class.
 */
public class FSharpMajor extends Tonality{

    /** NOTES INFORMATIONS BEGINS HERE */
    public static int[] ranges = { 
        -1,/* C  */ 
         0,/* C# */ 
        -1,/* D  */
         1,/* D# */ 
        -1,/* E  */
         2,/* F  */
         3,/* F# */ 
        -1,/* G  */
         4,/* G# */ 
        -1,/* A  */ 
         5,/* A# */ 
         6 /* B  */
    };
    
    /**
     * Degrees from the tonic: F# is 0, C# is 4, F is 6.
     */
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

    /**
     * Among the kept entries, only B has 0. All others raise their step.
     */
    public static int[] accidents = { 
        0,/* C  */ 
        1,/* C# */ 
        0,/* D  */
        1,/* D# */ 
        0,/* E  */
        1,/* F  */
        1,/* F# */ 
        0,/* G  */
        1,/* G# */ 
        0,/* A  */ 
        1,/* A# */ 
        0 /* B  */ 
    };
    
    public static int[] octaves = {0,0,0,0,0,0,0,0,0,0,0,0};
    /** NOTES INFORMATIONS ENDS HERE */

    public FSharpMajor(int semiTone, int C0Range, int fifths, int gap, String mode){
        super(semiTone, C0Range, fifths, gap, mode);
        fillKbNotes(ranges, chords, accidents, octaves);
    }

}
