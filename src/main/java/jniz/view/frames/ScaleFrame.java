package jniz.view.frames;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jniz.controllers.views.ViewsController;

/**
 * Frame to zoom the score. The slider has the seven stops of the scale slider of SettingsFrame;
 * unlike that one, the choice is not saved as the default scale.
 */
public class ScaleFrame extends JFrame implements ChangeListener {

	/**
	 * Scale factor of each slider stop.
	 */
	static final double[] scales = {0.6, 0.8, 0.9, 1, 1.5, 2, 3};

	public JSlider slider;

	public ScaleFrame(Dimension d, String wmsg, Font ft, Color cl) {
		super(wmsg);

		buildFrame();

		pack();
	}

	/**
	 * Build the frame.
	 */
	private void buildFrame() {
		setLayout(new BorderLayout());

		// A scale that is not one of the stops shows as the stop of 1, as in SettingsFrame.
		int value = 3;
		for (int i = 0; i < scales.length; i++) {
			if (ViewsController.scale == scales[i]) value = i;
		}
		slider = new JSlider(JSlider.HORIZONTAL, 0, scales.length - 1, value);
		Hashtable<Integer, JLabel> labels = new Hashtable<Integer, JLabel>();
		for (int i = 0; i < scales.length; i++) {
			labels.put(i, new JLabel(String.valueOf(scales[i])));
		}
		slider.setLabelTable(labels);
		slider.setPaintLabels(true);
		slider.setMajorTickSpacing(1);
		slider.setPaintTicks(true);
		slider.setSnapToTicks(true);
		slider.setToolTipText("Use left / right key to adjust");
		slider.addChangeListener(this);
		add(slider, BorderLayout.CENTER);
	}

	/**
	 * Rescale the window once the slider is released.
	 * @param e event.
	 */
	public void stateChanged(ChangeEvent e) {
		if (!slider.getValueIsAdjusting()) {
			ViewsController.scale = scales[slider.getValue()];
			ViewsController.scaleJnzFrame();
		}
	}
}
