/*
 * A chord computed for one tick. ChordX fills its root, level, bass, soprano, degree lists and
 * flags from the model, and the constructor runs that computation at once, so a chord is never
 * left unevaluated.
 */
package jniz.model.chords;

import java.util.ArrayList;

import jniz.model.JModel;
import jniz.model.items.Item;
import jniz.tools.chords.ChordX;

public class Chord {
 
    public ChordX            chordX;
    public int               root,
                             level;
    public ArrayList<Integer> levels;
    public Item              bassItem;
    public int               bass,
                             bassIdx;
    public Item              sopranoItem;
    public int               sopranoIdx;
    public ArrayList<ArrayList<Item>>   degrees;
    public boolean           confirmed;
    public boolean           incoherent;
    
    public Chord(JModel model, int tickIdx) {
        chordX = new ChordX();
        update(model, tickIdx);
    }
    
    public void update(JModel model, int tickIdx) {
        chordX.bestArrangement(model, tickIdx, this);
        // A negative root means no chord was found, so the bass, level and coherence steps are
        // skipped.
        if (root >= 0) {
            chordX.bass(model, this);
            chordX.levels(model, this);
            chordX.incoherence(this);
        }
    }

}
