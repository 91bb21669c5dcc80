/*
 * Represents one keyboard note by its semitone index, with a frequency derived from that index and
 * four parallel lists that fill grows together.
 */
package jniz.ware.keyboard.notes;

import java.util.ArrayList;

import jniz.decorator.AbstractDecorator;

public class KbNote implements AbstractDecorator {

    public int octave;
    public int semitones;
    /**
     * fill adds one value to each of ranges, chords, octaves and accidents at once, so a single
     * index names one record across all four lists.
     */
    public ArrayList <Integer> ranges;
    public ArrayList <Integer> chords;
    public ArrayList <Integer> octaves;
    public ArrayList <Integer> accidents;

    public float frequency;

    public KbNote (int octave, int semitones, AbstractDecorator ...tonalities) {
        this.octave = octave;
        this.semitones = semitones;
        this.ranges = new ArrayList<>();
        this.chords = new ArrayList<>();
        this.octaves = new ArrayList<>();
        this.accidents = new ArrayList<>();

        // Twelve semitones double the frequency: semitones 9 gives 13.75 Hz and semitones 69 gives
        // 13.75 × 2^5 = 440 Hz.
        this.frequency = 13.75f * (float)Math.pow(2d, (semitones - 9) / 12f);


    }

    public KbNote (int semitones) {
        // With this constructor, octave and frequency keep their default value of 0.
        this.semitones = semitones;
        this.ranges = new ArrayList<>();
        this.chords = new ArrayList<>();
        this.octaves = new ArrayList<>();
        this.accidents = new ArrayList<>();
    }

    public void fill (int range, int chord, int accident, int octave) {
        ranges.add(range);
        chords.add(chord);
        accidents.add(accident);
        octaves.add(octave);
    }

}
