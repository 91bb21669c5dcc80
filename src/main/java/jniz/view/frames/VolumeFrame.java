/*
 * Frame with one horizontal slider that sets the playback volume. When the user lets go of the
 * slider, its value is copied into PlayerBuilder.volume and passed to JSequencer.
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
import jniz.tools.player.JSequencer;
import jniz.tools.player.PlayerBuilder;

public class VolumeFrame extends JFrame implements ChangeListener  {
	
	public JSlider slider;
	
	/**
	 * Create a frame that allows to control the volume
	 * @param size windows size
	 * @param title windows title
	 * @param font windows title font
	 * @param color windows color
	 */
	public VolumeFrame(Dimension size,String title,Font font,Color color){
		
		super(title);
		
		buildFrame(size,font);
		pack();
	}
	
	private void buildFrame(Dimension size, Font font){
		setLayout(new BorderLayout());
		
		slider = new JSlider(JSlider.HORIZONTAL,0,127,100);
		slider.setMajorTickSpacing(1);
		slider.setPaintTicks(false);
		slider.addChangeListener(this);//current class
		add(new JScrollPane(slider),BorderLayout.CENTER);
		
		Dimension screensize = Toolkit.getDefaultToolkit ().getScreenSize ();
		// Keeps the frame on screen. A requested width above the screen width becomes the screen
		// width minus 100, so 2000 on a 1920-pixel screen gives 1820, and height is handled the
		// same way. This changes the caller's Dimension object.
		if(size.width>screensize.getWidth()){
			size.width=(int) screensize.getWidth()-100;
		}
		if(size.height>screensize.getHeight()){
			size.height=(int) screensize.getHeight()-100;
		}
		// The final size adds ViewsController.gapFramePanel to each clamped side.
		setPreferredSize(new Dimension(size.width+ViewsController.gapFramePanel,size.height+ViewsController.gapFramePanel));
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		JSlider source = (JSlider)e.getSource();
	    // Events fired while the knob is still being dragged are skipped, so the sequencer is
	    // updated once per move instead of at every step.
	    if (!source.getValueIsAdjusting()) {
	        PlayerBuilder.volume = (int)source.getValue();
	        JSequencer.setVolume(PlayerBuilder.volume);
	    }	
	}

}
