/*
 * Captures sound from a chosen input mixer, estimates its pitch on a background thread, and turns
 * steady pitches into note input for the song view. setNewMixer finds the mixer by name and calls
 * initializeDetection. That method opens a 16-bit mono line, wraps it for AudioDispatcherNew,
 * registers a PitchProcessor that reports to handlePitch, and starts the dispatching thread.
 * handlePitch filters each result by loudness, probability and semitone range, passes it through
 * NoteRecognition, and queues each accepted note to sendSoundToView on the Swing thread. The
 * public stop flag, which the dispatcher loop reads, and close() end listening.
 */
package jniz.tools.tarsos;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.io.jvm.JVMAudioInputStream;
import be.tarsos.dsp.pitch.PitchDetectionHandler;
import be.tarsos.dsp.pitch.PitchDetectionResult;
import be.tarsos.dsp.pitch.PitchProcessor;

import java.awt.Color;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.TargetDataLine;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jniz.controllers.items.ItemsController;
import jniz.controllers.song.SongController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.tools.player.MidiInput;
import jniz.view.panels.center.CenterPanel;
import jniz.view.panels.center.ItemPanel;
import jniz.ware.keyboard.KeyboardBuilder;

public class PitchDetector implements PitchDetectionHandler {
	
	public Mixer currentMixer;
	public AudioDispatcherNew dispatcher;
	public Thread dispatcherThread;
	
	public NoteRecognition noteRecognition = new NoteRecognition();

	/**
	 * These values feed both the line format and the dispatcher. With no overlap each buffer holds
	 * fresh samples, so at 44100 Hz one 1024-sample buffer covers about 23 ms.
	 */
	public float sampleRate = 44100;
	public int bufferSize = 1024;
	public int overlap= 0;
	
	public PitchProcessor.PitchEstimationAlgorithm algo = PitchProcessor.PitchEstimationAlgorithm.YIN;
	
	
	float pitch;
	float probability;
	double rms;
	/**
	 * Compared with the RMS after handlePitch multiplies it by 100, so 1 means a raw RMS above
	 * 0.01.
	 */
	double rmsThreshold = 1;
	double probabilityThreshold = 0.95;
	double timeStamp;

	/**
	 * Both bounds are exclusive: a note passes only if 0 < semitones < 100.
	 */
	public int semitonesLowest = 0;
	public int semitonesHigher= 100;
	public int semitones;
	
	/**
	 * The dispatcher loop checks this once per buffer. setNewMixer clears it before starting and
	 * close() sets it.
	 */
	public boolean stop;
	
	//GUI
	public PitchDetectorFrame settingsFrame;
	
	public PitchDetector(){
		
		settingsFrame = new PitchDetectorFrame(this);
	}
	
	/**
	 * Linear search by exact mixer name that returns the first match, or null if none matches.
	 * mixerName must not be null, since equals is called on it.
	 */
	public Mixer getMixerFrom(String mixerName) {
		Mixer.Info[] mixerInfo = AudioSystem.getMixerInfo();
		for (int i = 0; i < mixerInfo.length; i++) {
			Mixer device = AudioSystem.getMixer(mixerInfo[i]);
			if (mixerName.equals(device.getMixerInfo().getName())) {
				return device;
			}
		}
		return null;
	}

	public void setNewMixer(String mixerName) {
		currentMixer = getMixerFrom(mixerName);
		if (currentMixer == null) {
			JOptionPane.showMessageDialog(null,"Choose a microphone input above so as to launch listening process.","setNewMixer",JOptionPane.ERROR_MESSAGE);
				
		} else {
	
			// Cleared before starting, or a dispatcher created after close() would leave its loop
			// at once.
			stop = false;
	
			try {
				if (!currentMixer.isOpen())
					currentMixer.open();
				initializeDetection(algo);
			} catch (LineUnavailableException e) {
				JOptionPane.showMessageDialog(null,"Unable to open "	+ currentMixer.getMixerInfo().getName());
							}
		}
	}

	public void initializeDetection(PitchProcessor.PitchEstimationAlgorithm algorithm){
		// 16-bit, one channel, signed, big-endian. The dispatcher takes its frame size from this
		// format, so one frame is 2 bytes.
		AudioFormat format = new AudioFormat(sampleRate, 16, 1, true, true);
		
		DataLine.Info dataLineInfo = new DataLine.Info(TargetDataLine.class,format);
		TargetDataLine line;
		try {
			line = (TargetDataLine) currentMixer.getLine(dataLineInfo);
			int numberOfSamples = bufferSize;
			// Java Sound takes this size in bytes, so 1024 bytes hold 512 frames of this format.
			line.open(format, numberOfSamples);
			line.start();
			AudioInputStream stream = new AudioInputStream(line);
			
			JVMAudioInputStream audioStream = new JVMAudioInputStream(stream);
			// create a new dispatcherNew
			dispatcher = new AudioDispatcherNew(audioStream,bufferSize,overlap,this);
			// add a processor
			dispatcher.addAudioProcessor(new PitchProcessor(algo, sampleRate, bufferSize, this));

			// handlePitch runs on this thread and hands sendSoundToView to the Swing thread.
			dispatcherThread = new Thread(dispatcher, "Audio dispatching");
			dispatcherThread.start();
			
			settingsFrame.textArea.append("\nStart listening on " + currentMixer.getMixerInfo().getName() + " with algorithm:" + algo.name()+"\n");

		} catch (LineUnavailableException e) {
			JOptionPane.showMessageDialog(null,"Unable to getLine from "+ currentMixer.getMixerInfo().getName());
		} catch(IllegalArgumentException e){
			// getLine throws this when the mixer has no line that supports the requested format.
			JOptionPane.showMessageDialog(null,"Device not compatible");
		}
	}
	/**
	 * Called by the PitchProcessor once per buffer on the dispatching thread. A pitch of -1 means
	 * no pitch was found.
	 */
	public void handlePitch(PitchDetectionResult pitchDetectionResult,AudioEvent audioEvent) {
		
		
		if (pitchDetectionResult.getPitch() != -1) { //pitch has been found!
			timeStamp = audioEvent.getTimeStamp();
			pitch = pitchDetectionResult.getPitch();
			probability = pitchDetectionResult.getProbability();
			// Raw 0.015 becomes 1.5, which passes the threshold of 1.
			rms = audioEvent.getRMS() * 100;
			if(settingsFrame!=null)
			settingsFrame.textArea.append("\n"+String.format("Pitch detected at %.2fs: %.2fHz (Proba: %.2f RMS: %.2f )",timeStamp,pitch,probability,rms));
			semitones = KeyboardBuilder.notesBuilder.kbNoteFrom(pitch); //get what notes are for Keyboard

			// NoteRecognition returns the semitone only when the same value has come back enough
			// times. The first call stores a count of 1, later calls raise it to 10, and the
			// eleventh call returns the note. At about 23 ms per buffer that takes roughly a
			// quarter second. The same note is refused for 500 ms after it is accepted.
			if(rms > rmsThreshold && probability > probabilityThreshold //only go on if loud and probable enough
					&& semitones > semitonesLowest //and in range
					&& semitones < semitonesHigher
			  ) if(noteRecognition.add(semitones) >= 0) //if successfully added a note
				{
					// Copied into a final local because the next buffer may overwrite the
					// semitones field before the Swing task runs.
					final int note = semitones;
					SwingUtilities.invokeLater(() -> sendSoundToView(note)); //do action on the Swing thread
				
					if(settingsFrame!=null)settingsFrame.textArea.append("\nNote found "+semitones+" semitones " + String.format(" (pitch: %.2fHz probability: %.2f RMS: %.2f)",pitch,probability,rms));
				}
			// Keeps the log scrolled to its newest line.
			if(settingsFrame!=null)settingsFrame.textArea.setCaretPosition(settingsFrame.textArea.getDocument().getLength());
		}		
	}
	
	
	/**
	 * Acts only when voice, tick and panel indices are all set (> -1). If the input check for the
	 * current mode rejects the note, the cursor stays where it is.
	 */
	public void sendSoundToView(int semitones){
		if(MidiInput.inputVoiceIdx>-1
		&& MidiInput.inputTickIdx>-1			
		&& MidiInput.itemPanelIdx>-1)  		
		{
			
			ItemPanel itemPanel = (ItemPanel) CenterPanel.itemPanels.get(MidiInput.itemPanelIdx);
			
			if(SongController.freeStyle)
				if(!ItemsController.midiInputFree(semitones))
					return;
			if(!SongController.freeStyle)
				if(!ItemsController.midiInput(semitones))
					return;
					
			
			// Moves only if a later tick exists. Panel indices advance by the voice count per
			// tick, so with 3 voices panel 4 moves to panel 7.
			if(ViewsController.maxTicks-1>MidiInput.inputTickIdx)
			{
				
				itemPanel.setBackground(Color.white); //repaint old noteitem to white		
				MidiInput.inputTickIdx++;
				MidiInput.itemPanelIdx +=  (VoicesController.voicesSize()); //itemPaneldx needs also to be updated
				itemPanel = (ItemPanel) CenterPanel.itemPanels.get(MidiInput.itemPanelIdx);
				itemPanel.setBackground(Color.LIGHT_GRAY);
			}
		}
	}
	
	/**
	 * Stops the dispatcher and the thread that is running the dispatcher.
	 */
	public void close() {
		// Both flags are set before stop() so that slideBuffer returns -1 and the loop ends.
		// stop() also tells each processor that processing is finished.
		stop = true;
		if(dispatcher!=null){
			dispatcher.stopped = true;
			dispatcher.stop();
		}
		if(dispatcherThread!=null){
			dispatcherThread.interrupt();
		}
		// A null mixer marks the detector as not listening; the frame's algorithm listener checks
		// this before restarting.
		currentMixer = null;
		dispatcher = null;

		settingsFrame.setVisible(false); //hide settings.
		
	}

}
