package jniz.ware.symbols.tonalities;

/**
 * C# sits on staff step 1, the D step lowered by accidents, so it is D flat. E stays natural on
 * step 2.
 */
public class Fminor extends Tonality{

    /** NOTES INFORMATIONS BEGINS HERE */
    public static int[] ranges = { 
         0,/* C  */ 
         1,/* C# */ 
        -1,/* D  */
        -1,/* D# */ 
         2,/* E  */
         3,/* F  */
        -1,/* F# */ 
         4,/* G  */
         5,/* G# */ 
        -1,/* A  */ 
         6,/* A# */ 
        -1  /* B  */
    };
    
    /**
     * Degrees from the tonic: F is 0, C# is 5, E is 6.
     */
    public static int[] chords = {
        4,/* C  */
        5,/* C# */ 
       -1,/* D  */
       -1,/* D# */ 
        6,/* E  */
        0,/* F  */
       -1,/* F# */ 
        1,/* G  */
        2,/* G# */ 
       -1,/* A  */
        3,/* A# */ 
       -1 /* B  */
    };

    public static int[] accidents = { 
         0,/* C  */ 
        -1,/* C# */ 
         0,/* D  */
         0,/* D# */ 
         0,/* E  */
         0,/* F  */
         0,/* F# */ 
         0,/* G  */
        -1,/* G# */ 
         0,/* A  */ 
        -1,/* A# */ 
         0 /* B  */ 
    };
    
    public static int[] octaves = {0,0,0,0,0,0,0,0,0,0,0,0};
    /** NOTES INFORMATIONS ENDS HERE */

    public Fminor(int semiTone, int C0Range, int fifths, int gap, String mode){
        super(semiTone, C0Range, fifths, gap, mode);
        // Steps 0..6 appear once each, giving 70 notes over ten octaves.
        fillKbNotes(ranges, chords, accidents, octaves);
    }

}
