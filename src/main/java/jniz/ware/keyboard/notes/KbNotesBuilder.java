/*
 * Sets up keyboard-note storage: a shared static list of KbNote objects, 128 static note slots,
 * and one builder object for each octave from 0 to 10. Constructing a KbNotesBuilder replaces the
 * shared list with an empty one and then creates the octave builders. kbNoteFrom turns a frequency
 * back into the nearest semitone index, inverting the formula KbNote uses.
 */
package jniz.ware.keyboard.notes;

import java.util.ArrayList;

import jniz.ware.keyboard.notes.octave0.Octave0Builder;
import jniz.ware.keyboard.notes.octave1.Octave1Builder;
import jniz.ware.keyboard.notes.octave10.Octave10Builder;
import jniz.ware.keyboard.notes.octave2.Octave2Builder;
import jniz.ware.keyboard.notes.octave3.Octave3Builder;
import jniz.ware.keyboard.notes.octave4.Octave4Builder;
import jniz.ware.keyboard.notes.octave5.Octave5Builder;
import jniz.ware.keyboard.notes.octave6.Octave6Builder;
import jniz.ware.keyboard.notes.octave7.Octave7Builder;
import jniz.ware.keyboard.notes.octave8.Octave8Builder;
import jniz.ware.keyboard.notes.octave9.Octave9Builder;

public class KbNotesBuilder {

    public Octave0Builder octave0Builder;
    public Octave1Builder octave1Builder;
    public Octave2Builder octave2Builder;
    public Octave3Builder octave3Builder;
    public Octave4Builder octave4Builder;
    public Octave5Builder octave5Builder;
    public Octave6Builder octave6Builder;
    public Octave7Builder octave7Builder;
    public Octave8Builder octave8Builder;
    public Octave9Builder octave9Builder;
    public Octave10Builder octave10Builder;

    /**
     * Static, so every instance shares this list, and each new KbNotesBuilder discards whatever it
     * held.
     */
    public static ArrayList <KbNote> notes;

    /**
     * Equals the number of kb slots below, kb0 through kb127.
     */
    public static int notesNumberMax = 128;

    public static KbNote kb0, kb1, kb2, kb3, kb4, kb5, kb6, kb7, kb8, kb9, kb10,
    kb11, kb12, kb13, kb14, kb15, kb16, kb17, kb18, kb19, kb20, kb21, kb22, kb23,
    kb24, kb25, kb26, kb27, kb28, kb29, kb30, kb31, kb32, kb33, kb34, kb35, kb36, kb37,
    kb38, kb39, kb40, kb41, kb42, kb43, kb44, kb45, kb46, kb47, kb48, kb49, kb50,
    kb51, kb52, kb53, kb54, kb55, kb56, kb57, kb58, kb59, kb60, kb61, kb62, kb63,
    kb64, kb65, kb66, kb67, kb68, kb69, kb70, kb71, kb72, kb73, kb74, kb75, kb76,
    kb77, kb78, kb79, kb80, kb81, kb82, kb83, kb84, kb85, kb86, kb87, kb88, kb89, kb90,
    kb91, kb92, kb93, kb94, kb95, kb96, kb97, kb98, kb99, kb100,
    kb101, kb102, kb103, kb104, kb105, kb106, kb107, kb108, kb109, kb110, kb111,
    kb112, kb113, kb114, kb115, kb116, kb117, kb118, kb119, kb120, kb121, kb122, kb123,
    kb124, kb125, kb126, kb127
    ;


    public KbNotesBuilder () {

        // Created before the octave builders, so the list already exists while their constructors
        // run.
        notes = new ArrayList<KbNote>();

        octave0Builder = new Octave0Builder();
        octave1Builder = new Octave1Builder();
        octave2Builder = new Octave2Builder();
        octave3Builder = new Octave3Builder();
        octave4Builder = new Octave4Builder();
        octave5Builder = new Octave5Builder();
        octave6Builder = new Octave6Builder();
        octave7Builder = new Octave7Builder();
        octave8Builder = new Octave8Builder();
        octave9Builder = new Octave9Builder();
        octave10Builder = new Octave10Builder();

    }

    public int kbNoteFrom (float frequency) {
        // 32 × f / 440 equals f / 13.75, so this is 12 × log2(f / 13.75) + 9. For example, 440 Hz
        // gives 12 × 5 + 9 = 69, and 450 Hz gives about 69.39.
        float kbNote = 12 * ((float)Math.log((32 * frequency)/440) / (float)Math.log(2)) + 9;
        // Rounds to the nearest index, so 450 Hz becomes 69. A frequency of 0 gives negative
        // infinity, which rounds to Integer.MIN_VALUE, and a negative frequency gives NaN, which
        // rounds to 0.
        return Math.round(kbNote);
    }

}
