package jniz.ware.symbols.tonalities;

/**
 * F sits on staff step 2 with accidents +1, so it is spelled E sharp. D# and E are both -1 and
 * never enter notes.
 */
public class FSharpminor extends Tonality{

    /** NOTES INFORMATIONS BEGINS HERE */
    public static int[] ranges = { 
        -1,/* C  */ 
         0,/* C# */ 
         1,/* D  */
        -1,/* D# */ 
        -1,/* E  */
         2,/* F  */
         3,/* F# */ 
        -1,/* G  */
         4,/* G# */ 
         5,/* A  */ 
        -1,/* A# */ 
         6  /* B  */
    };
    
    /**
     * Degrees from the tonic: F# is 0, C# is 4, F is 6.
     */
    public static int[] chords = {
       -1,/* C  */
        4,/* C# */ 
        5,/* D  */
       -1,/* D# */ 
       -1,/* E  */
        6,/* F  */
        0,/* F# */ 
       -1,/* G  */
        1,/* G# */ 
        2,/* A  */
       -1,/* A# */ 
        3 /* B  */
    };

    public static int[] accidents = { 
        0,/* C  */ 
        1,/* C# */ 
        0,/* D  */
        0,/* D# */ 
        0,/* E  */
        1,/* F  */
        1,/* F# */ 
        0,/* G  */
        1,/* G# */ 
        0,/* A  */ 
        0,/* A# */ 
        0 /* B  */ 
    };

    public static int[] octaves = {0,0,0,0,0,0,0,0,0,0,0,0};
    /** NOTES INFORMATIONS ENDS HERE */

    public FSharpminor(int semiTone, int C0Range, int fifths, int gap, String mode){
        super(semiTone, C0Range, fifths, gap, mode);
        // Seven steps per octave, so each note sits at index octave * 7 + step.
        fillKbNotes(ranges, chords, accidents, octaves);
    }

}
