package jniz.ware.symbols.tonalities;

/**
 * F# sits on staff step 3 with accidents +1. -1 in ranges drops the pitch class from notes.
 */
public class GMajor extends Tonality{

    /** NOTES INFORMATIONS BEGINS HERE */
    public static int[] ranges = { 
         0,/* C  */ 
        -1,/* C# */ 
         1,/* D  */
        -1,/* D# */ 
         2,/* E  */
        -1,/* F  */
         3,/* F# */ 
         4,/* G  */
        -1,/* G# */ 
         5,/* A  */ 
        -1,/* A# */ 
         6  /* B  */
    };
    
    /**
     * Degrees from the tonic: G is 0, D is 4, F# is 6.
     */
    public static int[] chords = {
        3,/* C  */
       -1,/* C# */ 
        4,/* D  */
       -1,/* D# */ 
        5,/* E  */
       -1,/* F  */
        6,/* F# */ 
        0,/* G  */
       -1,/* G# */ 
        1,/* A  */
       -1,/* A# */ 
        2 /* B  */
    };

    public static int[] accidents = { 
        0,/* C  */ 
        0,/* C# */ 
        0,/* D  */
        0,/* D# */ 
        0,/* E  */
        0,/* F  */
        1,/* F# */ 
        0,/* G  */
        0,/* G# */ 
        0,/* A  */ 
        0,/* A# */ 
        0 /* B  */ 
    };
    
    public static int[] octaves = {0,0,0,0,0,0,0,0,0,0,0,0};
    /** NOTES INFORMATIONS ENDS HERE */

    public GMajor(int semiTone, int C0Range, int fifths, int gap, String mode){
        super(semiTone, C0Range, fifths, gap, mode);
        // Kept steps 0..6 give seven notes per octave, 70 in all.
        fillKbNotes(ranges, chords, accidents, octaves);
    }

}
