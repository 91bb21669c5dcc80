/*
 * Keeps the program's settings in public static fields that any code can read or change, and saves
 * them to ressources/config.txt or loads them from it. The static block fills in the defaults when
 * the class loads, so every field is set before any read happens. readConfigFile and
 * saveConfigFile use reflection to find the fields to store, and they use each field's name as its
 * key. format and parse turn a field's value into text and back. Because of that, a new public
 * field is saved without further code, as long as parse handles its type.
 */
package jniz.controllers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Properties;

/**
 * Settings of Jniz. Every public field but currentFile is kept in ressources/config.txt under the
 * working directory, in java.util.Properties format: one fieldName=value line per field, arrays as
 * r,g,b and layers as rows of 0/1 joined by ',' with rows joined by ';'.
 */
public class IOController {

	// Harmony rules on/off
	public static boolean crossingVoices, successiveFifths, successiveOctaves, successiveUnisons,
			directUnison, directFifth, directOctave, tritoneRelation, seventhToTonic, falseRelation,
			dissonancesDoubling, dissonancesPreparation, dissonancesResolution, rootTriadDoubling,
			sixTriadDoubling, sixFourTriadDoubling, sixFourTriadPreparation, sixFourTriadResolution,
			non_extreme_voices;

	// Allowed melodic intervals, in MelodicIntervalsRulesBuilder.allowedLabels order
	public static boolean interval_unison, interval_chromatic, interval_diminished_second,
			interval_minor_second, interval_major_second, interval_augmented_second,
			interval_undefined_second, interval_diminished_third, interval_minor_third,
			interval_major_third, interval_augmented_third, interval_undefined_third,
			interval_diminished_fourth, interval_perfect_fourth, interval_tritone,
			interval_undefined_fourth, interval_diminished_fifth, interval_perfect_fifth,
			interval_augmented_fifth, interval_undefined_fifth, interval_diminished_sixth,
			interval_minor_sixth, interval_major_sixth, interval_augmented_sixth,
			interval_undefined_sixth, interval_diminished_seventh, interval_minor_seventh,
			interval_major_seventh, interval_augmented_seventh, interval_undefined_seventh,
			interval_diminished_octave, interval_perfect_octave, interval_augmented_octave,
			interval_undefined_octave, interval_huge;

	// Non-harmonic tone colours, R,G,B
	public static int[] anticipation, appoggiature, broderie, cambiata, echappee, passing, suspension,
			minorMobileDegrees, pedal;

	// Score and view
	public static int gKeys, fKeys, pKeys, extralines, tonality, language;
	public static double scale;
	public static boolean romanNotation, chordNotationRepetition, errorsHide, nhtLabels;

	// Sound
	public static int tempo, clockLatency;
	public static String sequencer;

	// Solver
	public static boolean solverThirdEnabled, solverFifthEnabled, solverSeventhEnabled,
			solverNinthEnabled, solverEleventhEnabled, solverThirteenthEnabled, reverseIgnoredVoices,
			sound_solver, expert_solver_mode, multiCores;
	public static int maxParallelThreads, maxSerializedSolvers;

	// Undo
	public static int statesMax;

	// Files and export
	public static String lastOpened;
	public static boolean midiFileExport;
	/** Row = output staff, column = voice (see LilypondBuilder.layeringLyFile). */
	public static boolean[][] layers;

	/** File of the open song, for this session only (not saved). */
	public static File currentFile;

	static {
		// This runs on first use of the class, so the arrays and layers are never null even when
		// no config file exists.
		readDefaultConfigFile();
	}

	/**
	 * The constructor adds nothing, since every setting is static and shared.
	 */
	public IOController() {
	}

	/**
	 * Sets the defaults, then takes each value ressources/config.txt holds, if it exists. A read
	 * failure is only printed (it runs before the messages exist) and leaves the defaults.
	 */
	public static void readConfigFile() {
		// Defaults come first, so a key that is missing from the file gets its default value, not
		// the value from the last run.
		readDefaultConfigFile();
		if (!configFile().exists())
			return;
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(configFile())) {
			p.load(in);
			for (Field f : savedFields()) {
				String value = p.getProperty(f.getName());
				// A null value means the file has no line for this field, and the field keeps its
				// default.
				if (value != null)
					f.set(null, parse(f.getType(), value));
			}
		} catch (IOException | IllegalAccessException | NumberFormatException e) {
			// One bad value stops the loop. Fields already read keep their file values, and fields
			// that come later in getFields order keep their defaults.
			e.printStackTrace();
		}
	}

	/**
	 * Sets every saved field to its default.
	 */
	public static void readDefaultConfigFile() {
		crossingVoices = successiveFifths = successiveOctaves = successiveUnisons = directUnison = directFifth
				= directOctave = tritoneRelation = seventhToTonic = falseRelation = dissonancesDoubling
				= dissonancesPreparation = dissonancesResolution = rootTriadDoubling = sixTriadDoubling
				= sixFourTriadDoubling = sixFourTriadPreparation = sixFourTriadResolution = true;
		non_extreme_voices = false;

		interval_unison = interval_chromatic = interval_minor_second = interval_major_second
				= interval_minor_third = interval_major_third = interval_perfect_fourth = interval_perfect_fifth
				= interval_minor_sixth = interval_major_sixth = interval_perfect_octave = true;
		interval_diminished_second = interval_augmented_second = interval_undefined_second
				= interval_diminished_third = interval_augmented_third = interval_undefined_third
				= interval_diminished_fourth = interval_tritone = interval_undefined_fourth
				= interval_diminished_fifth = interval_augmented_fifth = interval_undefined_fifth
				= interval_diminished_sixth = interval_augmented_sixth = interval_undefined_sixth
				= interval_diminished_seventh = interval_minor_seventh = interval_major_seventh
				= interval_augmented_seventh = interval_undefined_seventh = interval_diminished_octave
				= interval_augmented_octave = interval_undefined_octave = interval_huge = false;

		// New arrays: SettingsFrame changes the components in place.
		anticipation = new int[] { 0, 153, 0 };
		appoggiature = new int[] { 204, 0, 204 };
		broderie = new int[] { 0, 153, 153 };
		cambiata = new int[] { 153, 102, 51 };
		echappee = new int[] { 102, 0, 153 };
		passing = new int[] { 0, 102, 255 };
		suspension = new int[] { 153, 153, 0 };
		minorMobileDegrees = new int[] { 0, 204, 255 };
		pedal = new int[] { 128, 128, 128 };

		gKeys = 2;
		fKeys = 2;
		pKeys = 0;
		extralines = 2;
		scale = 1.0;
		tonality = 0;
		romanNotation = true;
		chordNotationRepetition = false;
		errorsHide = false;
		nhtLabels = true;
		language = 0;

		tempo = 120;
		sequencer = "";
		clockLatency = 0;

		solverThirdEnabled = solverFifthEnabled = true;
		solverSeventhEnabled = solverNinthEnabled = solverEleventhEnabled = solverThirteenthEnabled = false;
		reverseIgnoredVoices = sound_solver = expert_solver_mode = false;
		// ParallelSolvers needs ViewsController.rangesNumber()+1 solvers: 17 with 2 extra lines,
		// 49 with 10.
		maxParallelThreads = 50;
		maxSerializedSolvers = 5;
		multiCores = true;

		statesMax = 10;

		lastOpened = "";
		midiFileExport = false;
		// One voice per staff
		layers = new boolean[gKeys + fKeys + pKeys][gKeys + fKeys + pKeys];
		// With the defaults gKeys=2, fKeys=2 and pKeys=0, layers is 4x4 and only [0][0], [1][1],
		// [2][2] and [3][3] are true. A loaded layers value takes its shape from the stored
		// string, not from the loaded staff counts.
		for (int i = 0; i < layers.length; i++)
			layers[i][i] = true;
	}

	/**
	 * Writes every saved field to ressources/config.txt. A write failure is only printed.
	 */
	public static void saveConfigFile() {
		Properties p = new Properties();
		// FileOutputStream empties the file before anything is written. If the ressources folder
		// does not exist, it throws FileNotFoundException, which is only printed.
		try (OutputStream out = new FileOutputStream(configFile())) {
			for (Field f : savedFields())
				p.setProperty(f.getName(), format(f.get(null)));
			// Properties.store writes the comment line and a date line, then the keys in no fixed
			// order. It escapes special characters, and load undoes this, so String values read
			// back as they were saved.
			p.store(out, "Jniz settings");
		} catch (IOException | IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	private static File configFile() {
		// The path depends on the working directory at launch, not on where the jar is.
		return new File(System.getProperty("user.dir") + File.separator + "ressources" + File.separator + "config.txt");
	}

	/** The public fields but currentFile. */
	private static ArrayList<Field> savedFields() {
		ArrayList<Field> saved = new ArrayList<Field>();
		// getFields returns only public fields. Here they are all static, so get(null) and
		// set(null, ...) work on them.
		for (Field f : IOController.class.getFields())
			if (f.getType() != File.class)
				saved.add(f);
		return saved;
	}

	/**
	 * For example, {0, 153, 0} becomes "0,153,0" and a 2x2 identity layers becomes "1,0;0,1". Any
	 * other type uses String.valueOf.
	 */
	private static String format(Object value) {
		String s = "";
		if (value instanceof int[]) {
			int[] a = (int[]) value;
			for (int i = 0; i < a.length; i++)
				s += (i > 0 ? "," : "") + a[i];
		} else if (value instanceof boolean[][]) {
			boolean[][] a = (boolean[][]) value;
			for (int i = 0; i < a.length; i++) {
				s += i > 0 ? ";" : "";
				for (int j = 0; j < a[i].length; j++)
					s += (j > 0 ? "," : "") + (a[i][j] ? "1" : "0");
			}
		} else
			s = String.valueOf(value);
		return s;
	}

	/**
	 * Each type handled here must match a type that format writes. Any other type falls through
	 * and comes back as the raw string.
	 */
	private static Object parse(Class<?> type, String value) {
		if (type == boolean.class)
			return Boolean.parseBoolean(value);
		if (type == int.class)
			return Integer.parseInt(value);
		if (type == double.class)
			return Double.parseDouble(value);
		if (type == int[].class) {
			String[] parts = value.split(",");
			int[] a = new int[parts.length];
			for (int i = 0; i < a.length; i++)
				a[i] = Integer.parseInt(parts[i].trim());
			return a;
		}
		if (type == boolean[][].class) {
			// For example, "1,0;0,1" gives [[true,false],[false,true]]. An empty string splits
			// into one row with one empty cell, so it gives a 1x1 array holding false.
			String[] rows = value.split(";");
			boolean[][] a = new boolean[rows.length][];
			for (int i = 0; i < a.length; i++) {
				String[] cells = rows[i].split(",");
				a[i] = new boolean[cells.length];
				for (int j = 0; j < cells.length; j++)
					a[i][j] = cells[j].trim().equals("1");
			}
			return a;
		}
		return value;
	}
}
