/*
 * Shows a floating panel listing text lines that describe the chord under a ChordPanel. fillPanels
 * looks up the chord and asks ChordInfoController for its lines. It turns each line into a label,
 * with the first one centred and bold. It then places the panel beside the chord's column, scaled
 * by ViewsController.scale. ChordPanel shows the panel only when fillPanels returns true; a
 * missing or negative-level chord leaves it hidden.
 */
package jniz.view.panels.center;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jniz.Jniz;
import jniz.controllers.chords.ChordInfoController;
import jniz.controllers.chords.ChordsController;
import jniz.controllers.views.ViewsController;
import jniz.model.chords.Chord;
import jniz.view.panels.JnzPanel;
import jniz.ware.keyboard.KeyboardBuilder;

@SuppressWarnings("serial")
public class ChordInfoPanel
extends JnzPanel {

	/**
	 * Lines from the last successful fillPanels call, replaced on each fill.
	 */
	public ArrayList<String> infos;

	public ChordInfoPanel(Dimension d, Color bg, String name) {

		super(d, bg, name);

		this.setBackground(bg);

		setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.blue));

		setOpaque(true);

	}

	/**
	 * Returns false, leaving the current content and bounds untouched, when the panel has no chord
	 * or the chord level is negative.
	 */
	public boolean fillPanels(ChordPanel cp, int notePanelWidth, int height) {

		Chord chord = ChordsController.get(cp);

		if (chord == null)
			return false;

		if (chord.level < 0)
			return false;

		// Row count matches the height given in setBounds below, one message row per grid row. The
		// layout is reset before the old labels are removed.
		this.setLayout(new GridLayout(KeyboardBuilder.notesDegree.length+1, 1));
		this.removeAll();

		infos = ChordInfoController.infos(chord);

		// the first line is the title
		for(String s : infos) {

			if (infos.indexOf(s) == 0)
				fillMessage(s, Color.WHITE, Color.BLUE, true, true);
			else
				fillMessage(s, Color.WHITE, Color.BLUE, false, false);

		}

		// Width is 2.5 message widths, computed in integer arithmetic before scaling, so
		// messageWidth 101 gives 505/2 = 252.
		this.setBounds(
				chordPanelXaxis(cp),
				chordPanelYaxis(cp),
				(int) ((5*ViewsController.messageWidth/2)*ViewsController.scale),
				(int)(((KeyboardBuilder.notesDegree.length+1)*ViewsController.messageHeight)*ViewsController.scale)
				);

		return true;

	}

	/**
	 * Column x is (index + 2) aggregate widths plus the fixed left margins. In the right half the
	 * panel shifts back by (maxTicks/2 - 1.5) aggregate widths: with maxTicks 16, index 9 loses
	 * 7.5 aggregate widths.
	 */
	private static int chordPanelXaxis(ChordPanel cp) {

		int x =
			(CenterPanel.chordPanels.indexOf(cp) + 2) * ViewsController.agregateWidth
			+
			ViewsController.defaultDurationWidth + ViewsController.verticalBarWidth +
			ViewsController.keyWidth + ViewsController.timeWidth + ViewsController.accidentWidth;

		// chords in the right half open the panel towards the left
		if (CenterPanel.chordPanels.indexOf(cp) >= ViewsController.maxTicks/2)
			x -= ((ViewsController.maxTicks/2-1) * ViewsController.agregateWidth + ViewsController.agregateWidth/2);

		x = (int) (x*ViewsController.scale);

		return x;

	}

	/**
	 * The vertical position is the same for every chord: the header heights plus (voicesSize() -
	 * 2) stave heights, scaled at the end.
	 */
	private static int chordPanelYaxis(ChordPanel cp) {

		int y =
			ViewsController.defaultDurationHeight + ViewsController.tonHeight +
			(Jniz.model.voicesBuilder.voicesSize() - 2) *
			ViewsController.staveHeight;

		y = (int) (y*ViewsController.scale);

		return y;

	}

	/**
	 * Any line ending in "." is drawn red whatever colour is passed. The font size is multiplied
	 * by the view scale and truncated to an int.
	 */
	private void fillMessage(String s, Color bg, Color color, boolean center, boolean bold) {

		JLabel message = new JLabel(s);

		// Replaces the plain label with a centred one when requested.
		if (center)
			message = new JLabel(s, SwingConstants.CENTER);

		message.setBackground(bg);
		message.setForeground(color);

		if (s.endsWith("."))
			message.setForeground(Color.RED);

		if (bold) {

			Font labelFont = new Font(message.getFont().getFontName(), Font.BOLD, message.getFont().getSize());
			int size = (int) (labelFont.getSize()*ViewsController.scale);
			message.setFont(new Font(labelFont.getName(), Font.BOLD, size));

		}

		else {

			int size = (int) (message.getFont().getSize()*ViewsController.scale);
			message.setFont(new Font(message.getFont().getName(), Font.PLAIN, size));

		}

		add(message);

	}

	@Override
	public void scaleImage() {

	}

}
