/*
 * Holds one key's parameters and the keyboard notes that belong to it. A subclass constructor
 * passes four 12-slot tables to fillKbNotes, which takes each note from KbNotesBuilder.notes
 * octave by octave and keeps only those whose range is not negative.
 */
package jniz.ware.symbols.tonalities;

import java.util.ArrayList;

import jniz.decorator.AbstractDecorator;
import jniz.ware.keyboard.KeyboardBuilder;
import jniz.ware.keyboard.notes.KbNote;
import jniz.ware.keyboard.notes.KbNotesBuilder;

public class Tonality implements AbstractDecorator{
    public int semiTone;
    public ArrayList<KbNote> notes = new ArrayList<>(); 
    public int C0Range, gap, fifths;
    public String mode;

    public Tonality(int semiTone, int C0Range, int fifths, int gap, String mode){
        this.semiTone = semiTone;
        this.C0Range = C0Range;
        this.fifths = fifths;
        this.gap = gap;
        this.mode = mode;
    }

    /** adds notes to Tonality attribute */
    public void fillKbNotes(int[] ranges, int[] chords, int[] accidents, int[] octaves){
        // Runs ten octaves of semitonesNumber notes, so KbNotesBuilder.notes must hold that many
        // entries and each table needs one slot per semitone; octaves[i] shifts a pitch class's
        // octave, for example 1 for B.
        for(int octave=0; octave<10; octave++){
            for(int i=0; i<KeyboardBuilder.semitonesNumber; i++){
                addKbNote(
                    KbNotesBuilder.notes.get(octave * KeyboardBuilder.semitonesNumber + i),  
                    ranges[i], chords[i], accidents[i],
                    octave + octaves[i]
                );                    
            }
        }
    }

    /** Saves notes in Tonality attribute */
    public void addKbNote(KbNote kbNote, int range, int chord, int accident, int octave){
        kbNote.fill(range, chord, accident, octave);
        if(range >= 0){
            notes.add(kbNote);
        }
    }

    /** just mod */
    public int rangeFromRoot(int noteDegreeIdx){
        // Example: C0Range 5 with index 3 gives 8 % 7 = 1.
        return (C0Range + noteDegreeIdx) % 7;
    }

}
