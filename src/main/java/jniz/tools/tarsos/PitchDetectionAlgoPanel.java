package jniz.tools.tarsos;

import be.tarsos.dsp.pitch.PitchProcessor;

import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

/**
 * GUI for selecting an algorithm. 
 * 
 *
 */
public class PitchDetectionAlgoPanel extends JPanel {

	/**
	 * A generated UID.
	 */
	public static final long serialVersionUID = -5107785666165487335L;
	
	/**
	 * Construct a pitch detection algorithm panel. 
	 * @param algoChangedListener An actionlister to attach to the selection components.
	 */
	public PitchDetectionAlgoPanel(ActionListener algoChangedListener) {
		// One column, with a row per algorithm.
		super(new GridLayout(0, 1));
		setBorder(new TitledBorder("Choose a pitch detection algorithm"));
		ButtonGroup group = new ButtonGroup();
		

		// Sets only the initial selection, matching the detector's default. This constructor never
		// updates the field on later clicks.
		algo = PitchProcessor.PitchEstimationAlgorithm.YIN;
		for (PitchProcessor.PitchEstimationAlgorithm value : PitchProcessor.PitchEstimationAlgorithm.values()) {
			JRadioButton button = new JRadioButton();
			button.setText(value.toString());
			add(button);
			group.add(button);
			button.setSelected(value == algo);
			// Uses the enum name, not the display text, so the listener can parse it with valueOf.
			button.setActionCommand(value.name());
			button.addActionListener(algoChangedListener);
		}
	}
	
	/**
	 * The current algorithm. 
	 */
	public PitchProcessor.PitchEstimationAlgorithm algo;

}
