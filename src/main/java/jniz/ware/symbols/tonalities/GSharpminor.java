package jniz.ware.symbols.tonalities;

/**
 * G is kept on staff step 3, the F step, and accidents 2 raises it twice, so it is F double sharp.
 * F# is -1 and never enters notes.
 */
public class GSharpminor extends Tonality{

    /** NOTES INFORMATIONS BEGINS HERE */
    public static int[] ranges = { 
        -1,/* C  */ 
         0,/* C# */ 
        -1,/* D  */
         1,/* D# */ 
         2,/* E  */
        -1,/* F  */
        -1,/* F# */ 
         3,/* G  */
         4,/* G# */ 
        -1,/* A  */ 
         5,/* A# */ 
         6  /* B  */
    };
    
    /**
     * Degrees from the tonic: G# is 0, D# is 4, G is 6.
     */
    public static int[] chords = {
       -1,/* C  */
        3,/* C# */ 
       -1,/* D  */
        4,/* D# */ 
        5,/* E  */
       -1,/* F  */
       -1,/* F# */ 
        6,/* G  */
        0,/* G# */ 
       -1,/* A  */
        1,/* A# */ 
        2 /* B  */
    };

    public static int[] accidents = { 
        0,/* C  */ 
        1,/* C# */ 
        0,/* D  */
        1,/* D# */ 
        0,/* E  */
        0,/* F  */
        0,/* F# */ 
        2,/* G  */
        1,/* G# */ 
        0,/* A  */ 
        1,/* A# */ 
        0 /* B  */ 
    };
    
    public static int[] octaves = {0,0,0,0,0,0,0,0,0,0,0,0};
    /** NOTES INFORMATIONS ENDS HERE */

    public GSharpminor(int semiTone, int C0Range, int fifths, int gap, String mode){
        super(semiTone, C0Range, fifths, gap, mode);
        // Seven kept steps per octave give 70 notes.
        fillKbNotes(ranges, chords, accidents, octaves);
    }

}
