/*
 * Index-based access to the model's chord list, one chord per tick, reached through the model's
 * current chordsBuilder.
 */
package jniz.model.chords;

import jniz.model.JModel;
import jniz.model.ModelComponent;

public class ChordCRUD extends ModelComponent {

    
    public ChordCRUD(JModel model) {
        super(model);
    }
    
    public Chord get(int chordIdx) {
        if (chordIdx < model.chordsBuilder.chords.size())
            return model.chordsBuilder.chords.get(chordIdx);
        // Indices past the end yield the last chord; on an empty list this throws.
        return model.chordsBuilder.chords.get(model.chordsBuilder.chords.size()-1);
    }
    
    public int indexOf(Chord chord) {
        return model.chordsBuilder.chords.indexOf(chord);
    }
    
    /**
     * Both bounds are inclusive, and each chord is recomputed for its own index.
     */
    public void update(int firstChordIdx, int lastChordIdx) {
        for (int c=firstChordIdx; c<=lastChordIdx; c++) {
            model.chordsBuilder.chords.get(c).update(model, c);
        }
    }
    
    public void update(int chordIdx) {
        model.chordsBuilder.chords.get(chordIdx).update(model, chordIdx);
    }
    
    /**
     * Returns null for the last chord, for negative indices and for indices past the end.
     */
    public Chord nextTo(int chordIdx) {
        if ((chordIdx >= 0) &&
                (chordIdx < model.chordsBuilder.chordsSize()-1))
            return model.chordsBuilder.chords.get(chordIdx+1);
        return null;
    }
    
    public Chord previousTo(int chordIdx) {
        if ((chordIdx > 0) &&
                (chordIdx< model.chordsBuilder.chordsSize()))
            return model.chordsBuilder.chords.get(chordIdx-1);
        return null;
    }
    
    public void create(int tickIdx) {
        // Inserting shifts later chords up one index, but they are not recomputed here.
        model.chordsBuilder.chords.add(tickIdx, new Chord(model, tickIdx));
    }
    
    public void remove(int tickIdx) {
        // Out-of-range indices are ignored with no error.
        if ((tickIdx >= 0) &&
                (tickIdx < model.chordsBuilder.chordsSize())) {
            model.chordsBuilder.chords.remove(tickIdx);
        }
    }
}
