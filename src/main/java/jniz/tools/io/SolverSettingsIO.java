/*
 * Holds a snapshot of solver settings for XML. The constructor copies each flag array into a new
 * array of the same length and wraps each ignored-voice flag in a BooleanIO, so later changes to
 * the settings arrays do not alter what is saved. The no-argument constructor lets JAXB create
 * instances when reading.
 */
package jniz.tools.io;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

import jniz.solvers.SolverSettings;

public class SolverSettingsIO {
	@XmlElement (name = "r")
	public boolean[] chordRoots;
	@XmlElement (name = "l")
	public boolean[] chordLevels;
	@XmlElement (name = "sl")
	public int specificLevel;
	@XmlElement (name = "iv")
	public boolean[] inversions;
	@XmlElementWrapper (name = "i")
	@XmlElement (name = "i")
	public ArrayList<BooleanIO> ignoredVoicesIO;
	@XmlElementWrapper (name = "u")
	@XmlElement (name = "u")
	public ArrayList<BooleanIO> userVoicesIO;
	@XmlElement (name = "lm")
	public int levelMax;
	@XmlElement (name = "rt")
	public int repeatedTones;
	@XmlElement (name = "rc")
	public int repeatedTonesComparator;
	@XmlElement (name = "cd")
	public boolean countDissonancePrep;
	@XmlElement (name = "ic")
	public boolean incoherentChord;
	
	public SolverSettingsIO() {
		
	}
	public SolverSettingsIO(SolverSettings settings) {
		// Copying element by element to the source's length handles arrays of any size, including
		// empty ones.
		this.chordRoots = new boolean[settings.chordRoots.length];
		for (int i = 0; i < settings.chordRoots.length; i++) this.chordRoots[i] = settings.chordRoots[i];
		this.chordLevels = new boolean[settings.chordLevels.length];
		for (int i = 0; i < settings.chordLevels.length; i++) this.chordLevels[i] = settings.chordLevels[i];
		this.specificLevel = settings.specificLevel;
		this.inversions = new boolean[settings.inversions.length];
		for (int i = 0; i < settings.inversions.length; i++) this.inversions[i] = settings.inversions[i];
		this.ignoredVoicesIO = new ArrayList<BooleanIO>();
		// Ignored voices are stored through BooleanIO wrappers, one per entry and in the same
		// order, because lists are bound as elements.
		for (int i = 0; i < settings.ignoredVoices.size(); i++) this.ignoredVoicesIO.add(new BooleanIO(settings.ignoredVoices.get(i)));
		this.userVoicesIO = new ArrayList<BooleanIO>();
		this.levelMax = settings.levelMax;
		this.repeatedTones = settings.repeatedTones;
		this.repeatedTonesComparator = settings.repeatedTonesComparator;
		this.countDissonancePrep = settings.countDissonancePrep;
		this.incoherentChord = settings.incoherentChord;
	}
}
