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
import jniz.ware.instruments.InstrumentsBuilder;

/**
 * List of the 128 instruments; choosing one sets it on the voice the frame was opened for.
 */
public class InstrumentFrame extends JFrame implements ListSelectionListener {

	public JList<String> list;
	int voiceIdx;
	JnzPanel panel;

	/**
	 * @param voiceIdx index of the voice in the voices list
	 * @param panel staff panel whose tooltip names the instrument
	 */
	public InstrumentFrame(Dimension d, String wmsg, Font ft, Color cl, int voiceIdx, JnzPanel panel) {
		this(d, wmsg, ft, voiceIdx, panel, InstrumentsBuilder.instruments, VoicesController.instrumentIdx(voiceIdx));
	}

	/**
	 * @param names the choices
	 * @param chosen index of the voice's current choice
	 */
	protected InstrumentFrame(Dimension d, String wmsg, Font ft, int voiceIdx, JnzPanel panel, String[] names, int chosen) {
		super(wmsg);
		this.voiceIdx = voiceIdx;
		this.panel = panel;

		buildFrame(d, ft, names, chosen);

		pack();
	}

	private void buildFrame(Dimension d, Font ft, String[] names, int chosen) {
		list = new JList<String>(names);
		list.setFont(ft);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The current choice is selected before the listener is added, so it is not set again.
		list.setSelectedIndex(chosen);
		list.addListSelectionListener(this);
		JScrollPane scrollPane = new JScrollPane(list);
		scrollPane.setPreferredSize(d);
		add(scrollPane);
	}

	/**
	 * Set the chosen instrument (or percussion), then update the popup item, the staff tooltip and
	 * the change flag. A cleared selection is ignored.
	 */
	public void valueChanged(ListSelectionEvent e) {
		if (!e.getValueIsAdjusting() && list.getSelectedIndex() >= 0) {
			choose(list.getSelectedIndex());
			KeyPopup.menuInstrument.setText(VoicesController.instrumentLabel(voiceIdx));
			panel.setToolTipText(VoicesController.instrumentLabel(voiceIdx) + " -> " + LanguagesBuilder.messages.getString("keypanel_tooltip"));
			SongController.changeFlag = true;
		}
	}

	/**
	 * Sets the instrument idx on the voice.
	 */
	protected void choose(int idx) {
		VoicesController.setInstrument(voiceIdx, idx);
	}
}
