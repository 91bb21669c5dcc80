/*
 * Feeds generated audio into the pitch detector and into AudioDispatcherNew, then checks the
 * results. The first test arms input and builds one buffer of a sine wave. It pushes that buffer
 * through a PitchProcessor whose handler is the detector, enough times to pass the recognition
 * threshold. On the Swing thread it then checks the entered note, the input cursor and the thread
 * that repainted the cell. The second test runs the dispatcher on a stream with no bytes and
 * checks that the end of processing reaches a registered processor.
 */
package jniz.tools.tarsos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.swing.SwingUtilities;

import org.junit.Test;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;
import be.tarsos.dsp.io.jvm.JVMAudioInputStream;
import be.tarsos.dsp.pitch.PitchProcessor;
import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.controllers.voices.VoicesController;
import jniz.tools.player.MidiInput;
import jniz.view.panels.center.CenterPanel;

public class PitchDetectorTest {

	/**
	 * Alto armed at the first tick, buffers of a 440 Hz sine go through the pitch processor the
	 * detector listens with: once heard often enough, A4 is entered and the input moves on, on the
	 * Swing thread.
	 */
	@Test
	public void detected440HzIsEnteredAsA4() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		try {
			JnizTestSupport.armInput(1, 0);
			List<Boolean> onSwingThread = new CopyOnWriteArrayList<>();
			// For each background change of item panel 1, records whether it ran on the event
			// dispatch thread; the asserts below need at least one such change and none made off
			// that thread.
			CenterPanel.itemPanels.get(1).addPropertyChangeListener("background",
					e -> onSwingThread.add(SwingUtilities.isEventDispatchThread()));
			PitchDetector detector = Jniz.pitchDetector;
			float[] buffer = new float[detector.bufferSize];
			for (int i = 0; i < buffer.length; i++)
				buffer[i] = (float) (0.5 * Math.sin(2 * Math.PI * 440 * i / detector.sampleRate));
			// The float buffer is set directly, so this 16-bit mono signed big-endian format only
			// describes the event at the detector's sample rate.
			AudioEvent event = new AudioEvent(new TarsosDSPAudioFormat(detector.sampleRate, 16, 1, true, true));
			event.setFloatBuffer(buffer);
			// The detector is the processor's pitch handler, so each process call hands its pitch
			// estimate straight to the detector.
			PitchProcessor processor = new PitchProcessor(detector.algo, detector.sampleRate, detector.bufferSize, detector);
			// Because the test is <=, the loop runs pitchThreshold + 1 times; a threshold of 3
			// gives 4 calls, one more than the threshold.
			for (int i = 0; i <= detector.noteRecognition.pitchThreshold; i++)
				processor.process(event);
			JnizTestSupport.edt(() -> {
				// 69 is the MIDI note number of A4, the 440 Hz tone.
				assertEquals(69, Jniz.model.itemCRUD.itemREAD.get(1).kbNote.semitones);
				assertEquals(1, MidiInput.inputTickIdx);
				// The input cursor has left the armed cell; with four voices it would stand at
				// panel 5.
				assertEquals(1 + VoicesController.voicesSize(), MidiInput.itemPanelIdx);
			});
			assertTrue(onSwingThread.contains(true));
			assertFalse(onSwingThread.contains(false));
		} finally {
			// Resetting in finally leaves an empty song for later tests even when an assertion
			// fails.
			JnizTestSupport.newSong();
		}
	}

	/**
	 * A stream that ends before its first byte ends the dispatcher, and its processors are told.
	 */
	@Test
	public void anEmptyStreamEndsTheDispatcher() throws Exception {
		JnizTestSupport.start();
		AudioInputStream empty = new AudioInputStream(new ByteArrayInputStream(new byte[0]),
				new AudioFormat(44100, 16, 1, true, true), 0);
		// Buffer size 1024 with zero overlap.
		AudioDispatcherNew dispatcher = new AudioDispatcherNew(new JVMAudioInputStream(empty), 1024, 0, Jniz.pitchDetector);
		// A one-element array lets the anonymous processor set a flag that the test reads
		// afterwards.
		boolean[] finished = new boolean[1];
		dispatcher.addAudioProcessor(new AudioProcessor() {
			public boolean process(AudioEvent audioEvent) {
				return true;
			}

			public void processingFinished() {
				finished[0] = true;
			}
		});
		// run() works on the calling thread and returns when the stream ends, so the flag can be
		// read at once.
		dispatcher.run();
		assertTrue(finished[0]);
	}
}
