/*
 * Owns the list of chords and prints a debug dump of them. For each chord with a root, the dump
 * shows its seven degrees and the voices and semitones of the items on each degree, plus the
 * tonality label on the root row.
 */
package jniz.model.chords;

import java.util.ArrayList;

import jniz.model.JModel;
import jniz.model.ModelComponent;
import jniz.model.items.Item;
import jniz.ware.keyboard.KeyboardBuilder;

public class ChordsBuilder extends ModelComponent {

    public ArrayList<Chord>      chords;
    
    public ChordsBuilder(JModel model) {
        super(model);
        chords = new ArrayList<>();
    }
    
    public int chordsSize() {
        return chords.size();
    }
    
    public void show(String from) {
        System.out.println("ChordsBuilder show("+from+") size: "+chords.size()+" begin ------------>");
        for (Chord chord : chords) {
            if (chord.degrees != null) {
                if (chord.root >= 0) {
                    // Walks seven degrees starting at the root and wrapping mod 7; for example,
                    // root 4 prints degrees 4, 5, 6, 0, 1, 2, 3.
                    for (int i = chord.root; i < chord.root+7; i++) {
                        String row = KeyboardBuilder.notesDegree[i%7]+": ";
                        if (i == chord.root) {
                            row = chords.indexOf(chord)+"/"+chord.level+" "+row;
                        } else {
                            row = "    "+row;
                        }
                        for (Item item : chord.degrees.get(i%7)) {                       
                            // An item's voice is its list index mod voicesSize(), since items are
                            // stored tick by tick.
                            row += (model.itemsBuilder.items.indexOf(item)% model.voicesBuilder.voicesSize())+":"+item.kbNote.semitones+" ";
                        }
                        if (i==chord.root) {
                            row += " "+model.tonalityCRUD.get(model.chordCRUD.indexOf(chord)).label+" root:"+chord.root
                                        +" confirmed:"+chord.confirmed;
                        }
                        System.out.println(row);
                    }
                }
            }
            // Level-0 chords also get a one-line summary, whether or not a root was found.
            if (chord.level == 0)
            System.out.println(chords.indexOf(chord)+"/"+chord.level+" confirmed:"+chord.confirmed);
        }
        System.out.println("ChordsBuilder show() ------------<");
    }
}
