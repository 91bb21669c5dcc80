package jniz.ware.symbols.tonalities;

/**
 * In ranges, -1 skips the pitch class. The rest count staff steps from C, so D# on step 2 is the E
 * step, and accidents -1 spells it E flat.
 */
public class EFlatMajor extends Tonality{

    /** NOTES INFORMATIONS BEGINS HERE */
    public static int[] ranges = { 
         0,/* C  */ 
        -1,/* C# */ 
         1,/* D  */
         2,/* D# */ 
        -1,/* E  */
         3,/* F  */
        -1,/* F# */ 
         4,/* G  */
         5,/* G# */ 
        -1,/* A  */ 
         6,/* A# */ 
        -1 /* B  */
    };
    
    /**
     * Degrees from the tonic: D# is 0, G# is 3, D is 6.
     */
    public static int[] chords = {
        5,/* C  */
       -1,/* C# */ 
        6,/* D  */
        0,/* D# */ 
       -1,/* E  */
        1,/* F  */
       -1,/* F# */ 
        2,/* G  */
        3,/* G# */ 
       -1,/* A  */
        4,/* A# */ 
       -1 /* B  */
    };

    public static int[] accidents = { 
        0,/* C  */ 
        0,/* C# */ 
        0,/* D  */
       -1,/* D# */ 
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

    public EFlatMajor(int semiTone, int C0Range, int fifths, int gap, String mode){
        super(semiTone, C0Range, fifths, gap, mode);
        // Kept entries per octave are exactly steps 0..6, so notes holds 70 entries at index
        // octave * 7 + step.
        fillKbNotes(ranges, chords, accidents, octaves);
    }

}
