package jniz.view.frames;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jniz.controllers.IOController;
import jniz.controllers.voices.VoicesController;
import jniz.tools.languages.LanguagesBuilder;

/**
 * Export settings: which voices share a staff in the LilyPond file, and whether the MIDI file is
 * written too. Row i of IOController.layers is staff i, column j is voice j; a row with no voice
 * gives no staff. Every change is saved at once.
 */
public class LayersFrame extends JFrame implements ItemListener {

	public JCheckBox[][] layersCB;
	public JCheckBox midiCB;

	public LayersFrame(Dimension d, String wmsg, Font font, Color color) {
		super(wmsg);

		buildFrame();

		pack();
	}

	private void buildFrame() {
		int size = VoicesController.voicesSize();
		// Layers made for another number of voices start again as one voice per staff.
		if (IOController.layers == null || IOController.layers.length != size
				|| (size > 0 && IOController.layers[0].length != size)) {
			IOController.layers = new boolean[size][size];
			for (int i = 0; i < size; i++) IOController.layers[i][i] = true;
		}

		// First row: voice headers; then one row per staff, headed by its number. The gap keeps
		// the headers apart.
		JPanel grid = new JPanel(new GridLayout(size + 1, size + 1, 10, 0));
		grid.add(new JLabel(""));
		for (int j = 0; j < size; j++) {
			JLabel voice = new JLabel(LanguagesBuilder.messages.getString("voice") + " " + j);
			voice.setToolTipText(VoicesController.instrumentLabel(j));
			grid.add(voice);
		}
		layersCB = new JCheckBox[size][size];
		for (int i = 0; i < size; i++) {
			grid.add(new JLabel(LanguagesBuilder.messages.getString("layersframe_staff") + " " + i));
			for (int j = 0; j < size; j++) {
				layersCB[i][j] = new JCheckBox("", IOController.layers[i][j]);
				layersCB[i][j].addItemListener(this);
				grid.add(layersCB[i][j]);
			}
		}
		add(grid, BorderLayout.CENTER);

		midiCB = new JCheckBox(LanguagesBuilder.messages.getString("layersframe_midi"), IOController.midiFileExport);
		midiCB.addItemListener(this);
		add(midiCB, BorderLayout.SOUTH);
	}

	/**
	 * Copy all the boxes into IOController and save the config file.
	 */
	@Override
	public void itemStateChanged(ItemEvent e) {
		for (int i = 0; i < layersCB.length; i++) {
			for (int j = 0; j < layersCB[i].length; j++) {
				IOController.layers[i][j] = layersCB[i][j].isSelected();
			}
		}
		IOController.midiFileExport = midiCB.isSelected();
		IOController.saveConfigFile();
	}
}
