package jniz.ware.symbols.tonalities;

/**
 * ranges counts staff steps from C, so A# is placed on step 6, the B step, and accidents -1 spells
 * it B flat. -1 in ranges drops the pitch class.
 */
public class FMajor extends Tonality{

    /** NOTES INFORMATIONS BEGINS HERE */
    public static int[] ranges = { 
         0,/* C  */ 
        -1,/* C# */ 
         1,/* D  */
        -1,/* D# */ 
         2,/* E  */
         3,/* F  */
        -1,/* F# */ 
         4,/* G  */
        -1,/* G# */ 
         5,/* A  */ 
         6,/* A# */ 
        -1 /* B  */
    };
    
    /**
     * Degrees from the tonic: F is 0, C is 4, E is 6.
     */
    public static int[] chords = {
        4,/* C  */
       -1,/* C# */ 
        5,/* D  */
       -1,/* D# */ 
        6,/* E  */
        0,/* F  */
       -1,/* F# */ 
        1,/* G  */
       -1,/* G# */ 
        2,/* A  */
        3,/* A# */ 
       -1 /* B  */
    };

    public static int[] accidents = { 
        0,/* C  */ 
        0,/* C# */ 
        0,/* D  */
        0,/* D# */ 
        0,/* E  */
        0,/* F  */
        0,/* F# */ 
        0,/* G  */
        0,/* G# */ 
        0,/* A  */ 
       -1,/* A# */ 
        0 /* B  */ 
    };
    
    public static int[] octaves = {0,0,0,0,0,0,0,0,0,0,0,0};
    /** NOTES INFORMATIONS ENDS HERE */

    public FMajor(int semiTone, int C0Range, int fifths, int gap, String mode){
        super(semiTone, C0Range, fifths, gap, mode);
        // Seven kept entries per octave over ten octaves give 70 notes.
        fillKbNotes(ranges, chords, accidents, octaves);
    }

}
