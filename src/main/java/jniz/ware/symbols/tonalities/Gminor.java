package jniz.ware.symbols.tonalities;

/**
 * D# sits on staff step 2 as E flat and A# on step 6 as B flat. F# keeps step 3 with +1, and F
 * itself is dropped.
 */
public class Gminor extends Tonality{

    /** NOTES INFORMATIONS BEGINS HERE */
    public static int[] ranges = { 
         0,/* C  */ 
        -1,/* C# */ 
         1,/* D  */
         2,/* D# */ 
        -1,/* E  */
        -1,/* F  */
         3,/* F# */ 
         4,/* G  */
        -1,/* G# */ 
         5,/* A  */ 
         6,/* A# */ 
        -1  /* B  */
    };
    
    /**
     * Degrees from the tonic: G is 0, D is 4, F# is 6.
     */
    public static int[] chords = {
        3,/* C  */
       -1,/* C# */ 
        4,/* D  */
        5,/* D# */ 
       -1,/* E  */
       -1,/* F  */
        6,/* F# */ 
        0,/* G  */
       -1,/* G# */ 
        1,/* A  */
        2,/* A# */ 
       -1 /* B  */
    };

    public static int[] accidents = { 
         0,/* C  */ 
         0,/* C# */ 
         0,/* D  */
        -1,/* D# */ 
         0,/* E  */
         0,/* F  */
         1,/* F# */ 
         0,/* G  */
         0,/* G# */ 
         0,/* A  */ 
        -1,/* A# */ 
         0 /* B  */ 
    };
    
    public static int[] octaves = {0,0,0,0,0,0,0,0,0,0,0,0};
    /** NOTES INFORMATIONS ENDS HERE */

    public Gminor(int semiTone, int C0Range, int fifths, int gap, String mode){
        super(semiTone, C0Range, fifths, gap, mode);
        // Steps 0..6 appear once each, so ten octaves give 70 notes.
        fillKbNotes(ranges, chords, accidents, octaves);
    }

}
