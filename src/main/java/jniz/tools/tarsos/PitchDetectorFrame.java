/*
 * Builds the detector's window: a top row with the algorithm choices and the settings panel, and
 * below it a read-only log that PitchDetector appends to. Choosing an algorithm stores it on the
 * application's shared detector. If that detector is listening, the listener restarts it on the
 * same mixer so the new algorithm takes effect.
 */
package jniz.tools.tarsos;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.pitch.PitchProcessor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.sound.sampled.Mixer;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

import jniz.Jniz;

/**
 * Window with the pitch detection settings and the listening output. 
 * 
 *
 */
public class PitchDetectorFrame extends JFrame {

	/**
	 * A generated UID.
	 */
	public static final long serialVersionUID = 3501426880288136245L;
	public AudioDispatcher dispatcher;
	public Mixer currentMixer;
	
	/**
	 * Text area that shows messages like: 'Could not get line'.
	 */
	public final JTextArea textArea;
	/**
	 * The algorithm changed listener.
	 */
	public ActionListener algoChangeListener;
	/**
	 * Construct the pitch detector frame. 
	 * @param pitchDetector The pitch detector whose settings are shown.
	 */
	public PitchDetectorFrame(PitchDetector pitchDetector) {
		setLayout(new GridLayout(0, 1));
		setTitle("Pitch Detector (Tarsos - Sam Doe)");
		// pack() uses this size, and the GridLayout splits the height evenly between the top row
		// and the log.
		setPreferredSize(new Dimension(500, 750));
		
		algoChangeListener = new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				String name = e.getActionCommand();
				// The action command is the enum name set by PitchDetectionAlgoPanel, so valueOf
				// maps it straight back.
				PitchProcessor.PitchEstimationAlgorithm newAlgo = PitchProcessor.PitchEstimationAlgorithm.valueOf(name);
				// Acts on the shared Jniz.pitchDetector rather than the constructor argument.
				Jniz.pitchDetector.algo = newAlgo;
				if(Jniz.pitchDetector.currentMixer!=null){
					String mixerName = Jniz.pitchDetector.currentMixer.getMixerInfo().getName();
					// The name is read first because close() clears currentMixer. close() also
					// hides this frame, so it is shown again after the restart.
					Jniz.pitchDetector.close();					
					Jniz.pitchDetector.setNewMixer(mixerName);
					Jniz.pitchDetector.settingsFrame.setVisible(true);
				}
			}
		};
		
		//The panels on on top
		JPanel topPanel = new JPanel();
		topPanel.setBackground(Color.white);
		topPanel.setLayout(new GridLayout(1, 2));
		JPanel pitchDetectionPanel = new PitchDetectionAlgoPanel(algoChangeListener);
		pitchDetectionPanel.setBackground(Color.white);
		topPanel.add(pitchDetectionPanel);
		JPanel pitchDetectorSettingsPanel = new PitchDetectorSettingsPanel(pitchDetector);
		pitchDetectorSettingsPanel.setBackground(Color.white);
		topPanel.add(pitchDetectorSettingsPanel);
		add(topPanel);
		
		//The output
		JPanel bottomPanel = new JPanel();
		bottomPanel.setBackground(Color.white);
		bottomPanel.setBorder(new TitledBorder("Listening"));
		
		textArea = new JTextArea();
		textArea.setEditable(false);
		bottomPanel.add(textArea);
		// The scroll pane lets the log grow past the window's height.
		add(new JScrollPane(bottomPanel));
		pack();
	}
	
}
