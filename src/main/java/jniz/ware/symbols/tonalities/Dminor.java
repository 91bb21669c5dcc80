package jniz.ware.symbols.tonalities;

/**
 * Every table is indexed by pitch class from C and needs KeyboardBuilder.semitonesNumber entries.
 * In ranges, -1 drops the key; the others count staff steps from C, so A# on step 6 is the B step.
 */
public class Dminor extends Tonality{

    /** NOTES INFORMATIONS BEGINS HERE */
    public static int[] ranges = { 
        -1,/* C  */ 
         0,/* C# */ 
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
     * Degrees from the tonic: D is 0, A is 4, C# is 6.
     */
    public static int[] chords = {
       -1,/* C  */
        6,/* C# */ 
        0,/* D  */
       -1,/* D# */ 
        1,/* E  */
        2,/* F  */
       -1,/* F# */ 
        3,/* G  */
       -1,/* G# */ 
        4,/* A  */
        5,/* A# */ 
       -1 /* B  */
    };

    /**
     * -1 lowers and +1 raises the staff step, so A# on step 6 is spelled B flat.
     */
    public static int[] accidents = { 
        0,/* C  */ 
        1,/* C# */ 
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

    public Dminor(int semiTone, int C0Range, int fifths, int gap, String mode){
        super(semiTone, C0Range, fifths, gap, mode);
        // Must follow super. Seven kept steps per octave give 70 notes.
        fillKbNotes(ranges, chords, accidents, octaves);
    }

}
