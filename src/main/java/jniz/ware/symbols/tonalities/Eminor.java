package jniz.ware.symbols.tonalities;

/**
 * ranges keeps D# rather than D, on staff step 1. -1 marks the five pitch classes left out of
 * notes.
 */
public class Eminor extends Tonality{

    /** NOTES INFORMATIONS BEGINS HERE */
    public static int[] ranges = { 
         0,/* C  */ 
        -1,/* C# */ 
        -1,/* D  */
         1,/* D# */ 
         2,/* E  */
        -1,/* F  */
         3,/* F# */ 
         4,/* G  */
        -1,/* G# */ 
         5,/* A  */ 
        -1,/* A# */ 
         6 /* B  */
    };
    
    /**
     * Degrees from the tonic: E is 0, C is 5, D# is 6.
     */
    public static int[] chords = {
        5,/* C  */
       -1,/* C# */ 
       -1,/* D  */
        6,/* D# */ 
        0,/* E  */
       -1,/* F  */
        1,/* F# */ 
        2,/* G  */
       -1,/* G# */ 
        3,/* A  */
       -1,/* A# */ 
        4 /* B  */
    };

    /**
     * +1 raises the staff step. D# and F# are the only raised entries.
     */
    public static int[] accidents = { 
        0,/* C  */ 
        0,/* C# */ 
        0,/* D  */
        1,/* D# */ 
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

    public Eminor(int semiTone, int C0Range, int fifths, int gap, String mode){
        super(semiTone, C0Range, fifths, gap, mode);
        fillKbNotes(ranges, chords, accidents, octaves);
    }

}
