package jniz.ware.symbols.tonalities;

/**
 * B is kept as staff step 0 and lowered by accidents, so it is spelled on the C step.
 */
public class EFlatminor extends Tonality{

    /** NOTES INFORMATIONS BEGINS HERE */
    public static int[] ranges = { 
        -1,/* C  */ 
        -1,/* C# */ 
         1,/* D  */
         2,/* D# */ 
        -1,/* E  */
         3,/* F  */
         4,/* F# */ 
        -1,/* G  */
         5,/* G# */ 
        -1,/* A  */ 
         6,/* A# */ 
         0 /* B  */
    };
    
    public static int[] chords = {
        -1,/* C  */
        -1,/* C# */ 
         6,/* D  */
         0,/* D# */ 
        -1,/* E  */
         1,/* F  */
         2,/* F# */ 
        -1,/* G  */
         3,/* G# */ 
        -1,/* A  */
         4,/* A# */ 
         5 /* B  */
    };

    public static int[] accidents = { 
         0,/* C  */
         0,/* C# */
         0,/* D  */
        -1,/* D# */
         0,/* E  */
         0,/* F  */
        -1,/* F# */
         0,/* G  */
        -1,/* G# */
         0,/* A  */
        -1,/* A# */
        -1 /* B  */
    };
    
    /**
     * Only B is moved up one octave, so its step 0 belongs to the next octave.
     */
    public static int[] octaves = {0,0,0,0,0,0,0,0,0,0,0,1};
    /** NOTES INFORMATIONS ENDS HERE */

    public EFlatminor(int semiTone, int C0Range, int fifths, int gap, String mode){
        super(semiTone, C0Range, fifths, gap, mode);
        fillKbNotes(ranges, chords, accidents, octaves);
        // Octave 0 yields D on step 1 first, and its B fills step 0 of octave 1. This null keeps
        // index = octave * 7 + step, so readers of notes must allow null at index 0.
        notes.add(0, null);
    }

}
