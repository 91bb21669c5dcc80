package jniz.view.frames;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jniz.controllers.song.SongController;
import jniz.controllers.voices.VoicesController;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.panels.JnzPanel;
import jniz.view.popups.KeyPopup;
import jniz.ware.instruments.PercussionsBuilder;

/**
 * List of the percussions; choosing one sets it on the voice the frame was opened for.
 */
public class PercussionFrame extends JFrame implements ListSelectionListener {

	public JList<String> list;
	int voiceIdx;
	JnzPanel panel;

	/**
	 * @param voiceIdx index of the voice in the voices list
	 * @param panel staff panel whose tooltip names the percussion
	 */
	public PercussionFrame(Dimension d, String wmsg, Font ft, Color cl, int voiceIdx, JnzPanel panel) {
		super(wmsg);
		this.voiceIdx = voiceIdx;
		this.panel = panel;

		buildFrame(d, ft);

		pack();
	}

	private void buildFrame(Dimension d, Font ft) {
		list = new JList<String>(PercussionsBuilder.percussions);
		list.setFont(ft);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The current percussion is selected before the listener is added, so it is not set again.
		list.setSelectedIndex(VoicesController.percussionIdx(voiceIdx));
		list.addListSelectionListener(this);
		JScrollPane scrollPane = new JScrollPane(list);
		scrollPane.setPreferredSize(d);
		add(scrollPane);
	}

	/**
	 * Set the chosen percussion, then update the popup item, the staff tooltip and the change flag.
	 * A cleared selection is ignored.
	 */
	public void valueChanged(ListSelectionEvent e) {
		if (!e.getValueIsAdjusting() && list.getSelectedIndex() >= 0) {
			VoicesController.setPercussion(voiceIdx, list.getSelectedIndex());
			KeyPopup.menuInstrument.setText(VoicesController.instrumentLabel(voiceIdx));
			panel.setToolTipText(VoicesController.instrumentLabel(voiceIdx) + " -> " + LanguagesBuilder.messages.getString("keypanel_tooltip"));
			SongController.changeFlag = true;
		}
	}
}
