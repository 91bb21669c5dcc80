/*
 * Wraps a key decorator with one voice's playback settings: instrument and percussion indices,
 * volume and a solo flag, all stored as given with no range checks.
 */
package jniz.decorator.voices;

import jniz.decorator.Decorator;
import jniz.decorator.symbols.keys.KeyDecorator;

public class VoiceDecorator extends Decorator implements Cloneable {

    public int         instrumentIdx,
                       percussionIdx;
    public int         volume;
    public boolean     solo;
    
    public VoiceDecorator(KeyDecorator decorator, int instrumentIdx, 
                                int percussionIdx, int volume, boolean solo) {
        super(decorator);
        this.instrumentIdx = instrumentIdx;
        this.percussionIdx = percussionIdx;
        this.volume = volume;
        this.solo = solo;        
    }
}
