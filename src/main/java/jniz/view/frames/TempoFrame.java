/*
 * Shows a window with one slider that sets the shared tempo in TempoPanel.tempo, sized from a
 * requested dimension clamped to the screen. Each committed slider change stores the tempo, raised
 * to at least 10, and repaints the first subpanel of MainPanel.rightPanel.
 */
package jniz.view.frames;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jniz.controllers.views.ViewsController;
import jniz.view.panels.MainPanel;
import jniz.view.panels.right.TempoPanel;

/**
 * 
 * Frame to set the tempo.
 * 
 * 
 */

public class TempoFrame extends JFrame implements ChangeListener {

	public TempoFrame(Dimension d, String wmsg, Font ft, Color cl) {
		super(wmsg);

		buildFrame(d, ft);

		pack();
	}

	/**
	 * Build the frame.
	 */
	private void buildFrame(Dimension d, Font ft) {
		setLayout(new BorderLayout());

		// TempoPanel.tempo must lie within 0 to 480, or the JSlider constructor throws
		// IllegalArgumentException.
		slider = new JSlider(JSlider.HORIZONTAL, 0, 480, TempoPanel.tempo);
		slider.setToolTipText("Use left / right key to adjust");
		slider.setPaintTicks(true);
		slider.setPaintLabels(true);
		slider.setMinorTickSpacing(50);
		slider.setMajorTickSpacing(100);
		slider.addChangeListener(this);
		add(new JScrollPane(slider), BorderLayout.CENTER);

		// checks window size
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension dim = toolkit.getScreenSize();

		// Writes into the caller's Dimension. On a 1366-pixel-wide screen, a requested width of
		// 1500 becomes 1266 and the caller's object keeps that value. A size equal to the screen
		// is left unchanged.
		if (d.width > dim.getWidth()) {

			d.width = ((int) dim.getWidth()) - 100;
		}

		if (d.height > dim.getHeight()) {

			d.height = ((int) dim.getHeight()) - 100;
		}

		setPreferredSize(new Dimension(d.width + ViewsController.gapFramePanel,
				d.height + ViewsController.gapFramePanel));
	}

	/**
     * Set the tempo value (at least 10).
     * @param e event.
     */
    public void stateChanged(ChangeEvent e) {
	    JSlider source = (JSlider) e.getSource();
	    if (!source.getValueIsAdjusting()) {
	    	TempoPanel.tempo = (int) source.getValue();
	    	// Slider values 0 to 9 store 10, while the knob stays where the user left it.
	    	if (TempoPanel.tempo < 10)
	    		TempoPanel.tempo = 10;
	    	MainPanel.rightPanel.subPanels.get(0).repaint();
	    }
    }

	public JSlider slider;
}
