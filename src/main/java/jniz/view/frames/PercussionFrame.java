package jniz.view.frames;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import jniz.controllers.voices.VoicesController;
import jniz.view.panels.JnzPanel;
import jniz.ware.instruments.PercussionsBuilder;

/**
 * List of the percussions; choosing one sets it on the voice the frame was opened for.
 */
public class PercussionFrame extends InstrumentFrame {

	/**
	 * @param voiceIdx index of the voice in the voices list
	 * @param panel staff panel whose tooltip names the percussion
	 */
	public PercussionFrame(Dimension d, String wmsg, Font ft, Color cl, int voiceIdx, JnzPanel panel) {
		super(d, wmsg, ft, voiceIdx, panel, PercussionsBuilder.percussions, VoicesController.percussionIdx(voiceIdx));
	}

	/**
	 * Sets the percussion idx on the voice.
	 */
	@Override
	protected void choose(int idx) {
		VoicesController.setPercussion(voiceIdx, idx);
	}
}
