package jniz.tools.tarsos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;
import be.tarsos.dsp.pitch.PitchProcessor;
import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.controllers.voices.VoicesController;
import jniz.tools.player.MidiInput;

public class PitchDetectorTest {

	/**
	 * Alto armed at the first tick, buffers of a 440 Hz sine go through the pitch processor the
	 * detector listens with: once heard often enough, A4 is entered and the input moves on.
	 */
	@Test
	public void detected440HzIsEnteredAsA4() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		try {
			JnizTestSupport.armInput(1, 0);
			PitchDetector detector = Jniz.pitchDetector;
			float[] buffer = new float[detector.bufferSize];
			for (int i = 0; i < buffer.length; i++)
				buffer[i] = (float) (0.5 * Math.sin(2 * Math.PI * 440 * i / detector.sampleRate));
			AudioEvent event = new AudioEvent(new TarsosDSPAudioFormat(detector.sampleRate, 16, 1, true, true));
			event.setFloatBuffer(buffer);
			PitchProcessor processor = new PitchProcessor(detector.algo, detector.sampleRate, detector.bufferSize, detector);
			for (int i = 0; i <= detector.noteRecognition.pitchThreshold; i++)
				processor.process(event);
			JnizTestSupport.edt(() -> {
				assertEquals(69, Jniz.model.itemCRUD.itemREAD.get(1).kbNote.semitones);
				assertEquals(1, MidiInput.inputTickIdx);
				assertEquals(1 + VoicesController.voicesSize(), MidiInput.itemPanelIdx);
			});
		} finally {
			JnizTestSupport.newSong();
		}
	}
}
