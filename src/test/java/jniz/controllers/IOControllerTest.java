/*
 * Checks three things about IOController's static settings: they survive a save and a read, a
 * missing file gives the defaults without creating one, and keys absent from a partial file keep
 * their defaults. Each test changes the static fields, then saves or reads, then asserts on the
 * same fields. Values left over from the running program are therefore overwritten before they are
 * checked.
 */
package jniz.controllers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The settings file, read and written under a temporary working directory (user.dir), so the
 * project's ressources/config.txt is left alone.
 */
public class IOControllerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String userDir;
	private File config;

	@Before
	public void useTemporaryDir() throws Exception {
		// Kept so that restore can put the real working directory back for the tests that run
		// after this one.
		userDir = System.getProperty("user.dir");
		System.setProperty("user.dir", folder.getRoot().getPath());
		// Only the ressources folder is created; config.txt itself does not exist until a test
		// writes it.
		config = new File(folder.newFolder("ressources"), "config.txt");
	}

	/**
	 * Puts the working directory back and the settings as the project's file holds them, for
	 * the program other tests of this JVM run.
	 */
	@After
	public void restore() {
		System.setProperty("user.dir", userDir);
		IOController.readConfigFile();
	}

	@Test
	public void savedSettingsReadBackAfterAReset() {
		IOController.successiveFifths = false;
		IOController.interval_tritone = true;
		IOController.pedal = new int[] { 1, 2, 3 };
		IOController.gKeys = 3;
		IOController.scale = 1.5;
		// A colon, backslash, hash, spaces and an equals sign check that such characters come back
		// unchanged from the file.
		IOController.sequencer = "Port 1: C:\\synth #2";
		IOController.lastOpened = "/home/me/my songs/a=b.jnz";
		IOController.layers = new boolean[][] { { true, false, true }, { false, true, false } };
		IOController.currentFile = new File("song.jnz");
		IOController.saveConfigFile();

		// Resetting to the defaults and clearing currentFile first means every assert below checks
		// a value that readConfigFile brought back from the saved file.
		IOController.readDefaultConfigFile();
		IOController.currentFile = null;
		IOController.readConfigFile();

		assertFalse(IOController.successiveFifths);
		assertTrue(IOController.interval_tritone);
		assertArrayEquals(new int[] { 1, 2, 3 }, IOController.pedal);
		assertEquals(3, IOController.gKeys);
		assertTrue(IOController.scale == 1.5);
		assertEquals("Port 1: C:\\synth #2", IOController.sequencer);
		assertEquals("/home/me/my songs/a=b.jnz", IOController.lastOpened);
		assertArrayEquals(new boolean[][] { { true, false, true }, { false, true, false } }, IOController.layers);
		assertNull("currentFile is not saved", IOController.currentFile);
	}

	@Test
	public void missingFileGivesTheDefaults() {
		IOController.tempo = 90;
		IOController.romanNotation = false;
		IOController.readConfigFile();

		assertEquals(120, IOController.tempo);
		assertTrue(IOController.romanNotation);
		assertEquals(2, IOController.gKeys);
		assertEquals("", IOController.lastOpened);
		assertFalse("reading creates no file", config.exists());
	}

	@Test
	public void keysMissingFromTheFileKeepTheirDefaults() throws Exception {
		// Only gKeys and tempo are written. fKeys and anticipation are set off their defaults
		// first, so the asserts show absent keys reverting to 2 and {0, 153, 0}.
		Files.write(config.toPath(), "gKeys=3\ntempo=90\n".getBytes("ISO-8859-1"));
		IOController.fKeys = 5;
		IOController.anticipation = new int[] { 9, 9, 9 };
		IOController.readConfigFile();

		assertEquals(3, IOController.gKeys);
		assertEquals(90, IOController.tempo);
		assertEquals(2, IOController.fKeys);
		assertTrue(IOController.scale == 1.0);
		assertArrayEquals(new int[] { 0, 153, 0 }, IOController.anticipation);
		assertEquals(4, IOController.layers.length);
		assertTrue(IOController.layers[3][3]);
		assertEquals(50, IOController.maxParallelThreads);
	}
}
