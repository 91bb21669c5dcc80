/*
 * Shows six horizontal sliders, one per grid row, that tune pitch detection: pitch threshold,
 * pitch latency, RMS threshold, probability threshold, and the lowest and higher semitone bounds.
 * The constructor seeds each slider from the PitchDetector it is given and registers the panel as
 * listener on all six. stateChanged writes a settled slider value back into the shared
 * Jniz.pitchDetector, either on the detector itself or on its noteRecognition object. The
 * probability is converted from percent to a fraction on the way.
 */
package jniz.tools.tarsos;

import be.tarsos.dsp.pitch.PitchProcessor;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jniz.Jniz;

public class PitchDetectorSettingsPanel extends JPanel implements ChangeListener
{
	public PitchProcessor.PitchEstimationAlgorithm algo;
	
	public JSlider pitchThresholdSlider;
	
	public JSlider pitchLatencySlider;
	
	public JSlider rmsThresholdSlider;
	
	public JSlider probabilityThresholdSlider;
	
	public JSlider semitonesLowestSlider;
	
	public JSlider semitonesHigherSlider;
	
	public static final long serialVersionUID = -5107785666165487335L;

	
	public PitchDetectorSettingsPanel(PitchDetector pitchDetector)
	{
		// Six rows by one column, matching the six sliders added below in order; each slider sits
		// in its own JScrollPane.
		super(new GridLayout(6, 1));
		setBorder(new TitledBorder("Pitch detector settings"));
		
		// JSlider rejects a starting value outside its min..max range with
		// IllegalArgumentException, so the detector's pitchThreshold must lie in 0..50 here; the
		// same holds for every slider below within its own range.
		pitchThresholdSlider = new JSlider(JSlider.HORIZONTAL, 0, 50, pitchDetector.noteRecognition.pitchThreshold);
		pitchThresholdSlider.setToolTipText("Pitch threshold. Use left / right key to adjust");
		pitchThresholdSlider.setPaintTicks(true);
		pitchThresholdSlider.setPaintLabels(true);
		pitchThresholdSlider.setMinorTickSpacing(5);
		pitchThresholdSlider.setMajorTickSpacing(10);
		pitchThresholdSlider.addChangeListener(this);
		add(new JScrollPane(pitchThresholdSlider));
		
		// Latency runs 0..2000 with ticks and labels every 500, so the labels read 0, 500, 1000,
		// 1500 and 2000.
		pitchLatencySlider = new JSlider(JSlider.HORIZONTAL, 0, 2000, pitchDetector.noteRecognition.pitchLatency);
		pitchLatencySlider.setToolTipText("Pitch Latency. Use left / right key to adjust");
		pitchLatencySlider.setPaintTicks(true);
		pitchLatencySlider.setPaintLabels(true);
		pitchLatencySlider.setMinorTickSpacing(500);
		pitchLatencySlider.setMajorTickSpacing(500);
		pitchLatencySlider.addChangeListener(this);
		add(new JScrollPane(pitchLatencySlider));
		
		// The cast drops any fraction of the RMS threshold, so 2.7 starts the slider at 2, and
		// moving the slider writes back only whole numbers from 0 to 4.
		rmsThresholdSlider = new JSlider(JSlider.HORIZONTAL, 0, 4, (int) pitchDetector.rmsThreshold);
		rmsThresholdSlider.setToolTipText("RMS threshold. Use left / right key to adjust");
		rmsThresholdSlider.setPaintTicks(true);
		rmsThresholdSlider.setPaintLabels(true);
		rmsThresholdSlider.setMinorTickSpacing(1);
		rmsThresholdSlider.setMajorTickSpacing(1);
		rmsThresholdSlider.addChangeListener(this);
		add(new JScrollPane(rmsThresholdSlider));
		
		// The probability is held as a fraction but shown in percent: 0.35 becomes 35, and 0.357
		// truncates to 35.
		probabilityThresholdSlider = new JSlider(JSlider.HORIZONTAL, 0, 100, (int) (pitchDetector.probabilityThreshold * 100.0));
		probabilityThresholdSlider.setToolTipText("Probability threshold in %. Use left / right key to adjust");
		probabilityThresholdSlider.setPaintTicks(true);
		probabilityThresholdSlider.setPaintLabels(true);
		probabilityThresholdSlider.setMinorTickSpacing(10);
		probabilityThresholdSlider.setMajorTickSpacing(10);
		probabilityThresholdSlider.addChangeListener(this);
		add(new JScrollPane(probabilityThresholdSlider));
		
		semitonesLowestSlider = new JSlider(JSlider.HORIZONTAL, 0, 100, pitchDetector.semitonesLowest);
		semitonesLowestSlider.setToolTipText("Lowest semitones to handle. Use left / right key to adjust");
		semitonesLowestSlider.setPaintTicks(true);
		semitonesLowestSlider.setPaintLabels(true);
		semitonesLowestSlider.setMinorTickSpacing(10);
		semitonesLowestSlider.setMajorTickSpacing(10);
		semitonesLowestSlider.addChangeListener(this);
		add(new JScrollPane(semitonesLowestSlider));
		
		semitonesHigherSlider = new JSlider(JSlider.HORIZONTAL, 0, 100, pitchDetector.semitonesHigher);
		semitonesHigherSlider.setToolTipText("Higher semitones to handle. Use left / right key to adjust");
		semitonesHigherSlider.setPaintTicks(true);
		semitonesHigherSlider.setPaintLabels(true);
		semitonesHigherSlider.setMinorTickSpacing(10);
		semitonesHigherSlider.setMajorTickSpacing(10);
		semitonesHigherSlider.addChangeListener(this);
		add(new JScrollPane(semitonesHigherSlider));

	}

	
	/**
	 * Picks the target by comparing the event source with each slider reference, and skips events
	 * while a drag is in progress, so a drag writes only its final value. Values go to
	 * Jniz.pitchDetector, not to the detector object passed to the constructor.
	 */
	@Override
	public void stateChanged(ChangeEvent e)
	{
		JSlider source = (JSlider) e.getSource();
		if (source == pitchThresholdSlider && !source.getValueIsAdjusting()) Jniz.pitchDetector.noteRecognition.pitchThreshold = (int) source.getValue();
		else if (source == pitchLatencySlider && !source.getValueIsAdjusting()) Jniz.pitchDetector.noteRecognition.pitchLatency = (int) source.getValue();
		else if (source == rmsThresholdSlider && !source.getValueIsAdjusting()) Jniz.pitchDetector.rmsThreshold = source.getValue();
		else if (source == probabilityThresholdSlider && !source.getValueIsAdjusting())
		{
			// Percent back to a fraction: a slider value of 35 gives 0.35f.
			float value = ((float) source.getValue() / 100f);
			Jniz.pitchDetector.probabilityThreshold = value;
		}
		else if (source == semitonesLowestSlider && !source.getValueIsAdjusting()) Jniz.pitchDetector.semitonesLowest = (int) source.getValue();
		else if (source == semitonesHigherSlider && !source.getValueIsAdjusting()) Jniz.pitchDetector.semitonesHigher = (int) source.getValue();
	}
	
}
