/*
 * Holds the filters a Solver runs with: which chord roots, chord levels and inversions it allows,
 * which voices it ignores, and limits on repeated tones. The constructor sizes the arrays from
 * KeyboardBuilder.notesDegree. copySettingsFrom then copies into those arrays element by element
 * instead of replacing them. The two initChordRoots methods rotate chordRoots by a tonality root
 * in opposite directions and use rootNumbers as scratch space, so a Read followed by a Write with
 * the same root restores the original flags.
 */
package jniz.solvers;

import java.util.ArrayList;

import jniz.ware.keyboard.KeyboardBuilder;

public class SolverSettings {
	public boolean[] chordRoots; // keyC0Range
	/**
	 * Scratch copy of chordRoots, filled by both initChordRoots methods before they rotate; each
	 * call overwrites whatever it held before.
	 */
	public boolean[] rootNumbers; // always C0range = 0;
	public boolean[] chordLevels;
	public int specificLevel;
	public int levelMax;
	public boolean[] inversions;
	public ArrayList<Boolean> ignoredVoices;
	public int repeatedTones;
	public int repeatedTonesComparator;
	public boolean countDissonancePrep;
	public boolean incoherentChord;
	public int preferredRoot;
	
	public SolverSettings() {
		int n = KeyboardBuilder.notesDegree.length;
		this.chordRoots = new boolean[n];
		for (int i = 0; i < this.chordRoots.length; i++) {
			this.chordRoots[i] = false;
		}
		
		this.rootNumbers = new boolean[n];
		for (int i = 0; i < this.rootNumbers.length; i++) {
			this.rootNumbers[i] = false;
		}
		
		// chordLevels gets one slot fewer than the degree count, while inversions below gets n +
		// 1, which is the full degree count again.
		n = KeyboardBuilder.notesDegree.length - 1;
		this.chordLevels = new boolean[n];
		for (int i = 0; i < this.chordLevels.length; i++) {
			this.chordLevels[i] = false;
		}
		// levelMax and preferredRoot are not set here and keep the language default of 0.
		this.specificLevel = -1;
		
		this.inversions = new boolean[n + 1];
		for (int i = 0; i < this.inversions.length; i++) {
			this.inversions[i] = false;
		}
		
		// Stays empty until initIgnoredVoices sizes it to a voice count.
		this.ignoredVoices = new ArrayList<Boolean>();
		
		this.repeatedTones = 0;
		this.repeatedTonesComparator = 2;
		
		this.countDissonancePrep = false;
		this.incoherentChord = false;
	}
	
	/**
	 * Replaces the list with n entries that are all false, so no voice starts out ignored; n = 0
	 * gives an empty list.
	 */
	public void initIgnoredVoices(int n) {
		this.ignoredVoices = new ArrayList<Boolean>();
		for (int i = 0; i < n; i++) {
			this.ignoredVoices.add(false);
		}
	}
	
	/**
	 * The loops run over this object's array lengths, so the source arrays must be at least that
	 * long. ignoredVoices is rebuilt to the source's size. rootNumbers and preferredRoot are not
	 * copied.
	 */
	public void copySettingsFrom(SolverSettings settings) {
		for (int i = 0; i < this.chordRoots.length; i++) {
			this.chordRoots[i] = settings.chordRoots[i];
		}
		for (int i = 0; i < this.chordLevels.length; i++) {
			this.chordLevels[i] = settings.chordLevels[i];
		}
		this.specificLevel = settings.specificLevel;
		this.levelMax = settings.levelMax;
		for (int i = 0; i < this.inversions.length; i++) {
			this.inversions[i] = settings.inversions[i];
		}
		this.initIgnoredVoices(settings.ignoredVoices.size());
		for (int i = 0; i < settings.ignoredVoices.size(); i++) {
			this.ignoredVoices.set(i, settings.ignoredVoices.get(i));
		}
		
		this.repeatedTones = settings.repeatedTones;
		this.repeatedTonesComparator = settings.repeatedTonesComparator;
		this.countDissonancePrep = settings.countDissonancePrep;
		this.incoherentChord = settings.incoherentChord;
	}
	
	/**
	 * Method to read
	 */
	public void initChordRootsRead(int root) { //calculate C0Range and save tonality root
		for (int i = 0; i < this.chordRoots.length; i++) {
			this.rootNumbers[i] = false;
			if (this.chordRoots[i] == true) {
				this.rootNumbers[i] = true;
			}
		}
		
		for (int i = 0; i < this.rootNumbers.length; i++) {
			// Shifts each flag forward by root modulo 7: with root 2, a flag at index 0 moves to 2
			// and one at index 5 moves to 0.
			this.chordRoots[(i + root) % 7] = false;
			if (this.rootNumbers[i] == true) {
				this.chordRoots[(i + root) % 7] = true;
			}
		}
	}
	
	/**
	 * Method to write
	 */
	public void initChordRootsWrite(int root) { //calculate tonality root
		for (int i = 0; i < this.chordRoots.length; i++) {
			this.rootNumbers[i] = false;
			if (this.chordRoots[i] == true) {
				this.rootNumbers[i] = true;
			}
		}
		
		for (int i = 0; i < this.rootNumbers.length; i++) {
			// Inverse of the Read shift, where adding 7 keeps the left operand non-negative for
			// roots up to 7: with root 2, a flag at index 2 moves to 0 and one at index 0 moves to
			// 5.
			this.chordRoots[(i - root + 7) % 7] = false;			
			if (this.rootNumbers[i] == true) {
				this.chordRoots[(i - root + 7) % 7] = true;
			}
			
		}
	}
	
	/**
	 * Prints a debug dump to standard output; from labels the caller on the opening and closing
	 * lines.
	 */
	public void show(String from) {
		System.out.println("SolverSettings show(" + from + ")");
		
		String str = "Chord levels:";				
		for (int a = 0; a < this.chordLevels.length; a++) {
			str += " " + this.chordLevels[a];							
		}
		System.out.println(str);
		
		str = "Roots:";
		for (int a = 0; a < this.chordRoots.length; a++) {
			str += " " + KeyboardBuilder.notesDegree[a] + ":" + this.chordRoots[a];
		}
		System.out.println(str);
		
		str = "Inversions:";
		for (int a = 0; a < this.inversions.length; a++) {
			str += " " + this.inversions[a];
		}
		System.out.println(str);
		
		str = "Ignored:";
		for (int a = 0; a < this.ignoredVoices.size(); a++) {
			str += " V" + a + ": " + this.ignoredVoices.get(a);
		}
		System.out.println(str);

		str = "repeated:";
		str += this.repeatedTones + " " + this.repeatedTonesComparator;
		System.out.println(str);
				
		System.out.println("SolverSettings show(" + from + "): end ------------<");
	}

}
