/*
 * Shows a grid of interval labels, three per voice row, placed beside a chosen item panel. The
 * constructor builds blank labels, places the panel at the first item panel and hides it.
 * fillPanels rebuilds the labels from IntervalsController for a given item panel and moves the
 * panel next to it. Placement comes from the item panel's index in CenterPanel.itemPanels: the
 * index divided by the voice count gives the tick column, and the remainder gives the voice row.
 */
package jniz.view.panels.center;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jniz.controllers.intervals.IntervalsController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.view.panels.JnzPanel;

public class IntervalsPanel extends JnzPanel {

	public IntervalsPanel(Dimension d, Color color, String name) {
		super(d, color, name);
		setBackground(color);
		setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.blue));
		setOpaque(true);
		buildPanels();
		// CenterPanel.itemPanels must already hold at least one panel, or get(0) throws.
		fixBounds((ItemPanel) CenterPanel.itemPanels.get(0));
		setVisible(false);
	}

	private void buildPanels() {
		fillIntervals();
		// Labels are added row by row, so component i*3 is row i's left cell, i*3+1 its middle and
		// i*3+2 its right.
		setLayout(new GridLayout(VoicesController.voicesSize(), 3));
	}

	/**
	 * Blanks all labels, then fills the left and middle columns from the given item panel's
	 * intervals and the right column from the next tick. Returns false, with every label blank,
	 * when the item panel has no intervals (index -1, or past the end of the intervals).
	 */
	public boolean fillPanels(ItemPanel itemPanel) {
		// Rebuilding first clears text left from the previous item panel.
		fillIntervals();
		// Checking left
		int firstIntervalIdxItemPanel = IntervalsController.getFirstIntervalIdxItemPanel(CenterPanel.getTickIdx(itemPanel), CenterPanel.getVoiceIdx(itemPanel));
		if (firstIntervalIdxItemPanel >= 0 && firstIntervalIdxItemPanel < IntervalsController.intervalsSize()) {

			for (int i = 0; i < VoicesController.voicesSize(); i++) {
				if (IntervalsController.get(firstIntervalIdxItemPanel + i) != null)
					((JLabel) getComponent(i * 3)).setText(IntervalsController.get(firstIntervalIdxItemPanel + i).label);
			}

			for (int i = 0; i < VoicesController.voicesSize(); i++) {
				// The middle column reads the block of intervals right after the left one. With 3
				// voices and a first index of 12, left reads 12–14 and middle reads 15–17.
				int intervalIdx = (firstIntervalIdxItemPanel + VoicesController.voicesSize() + i);
				if (IntervalsController.get(intervalIdx) != null)
					((JLabel) getComponent(1 + i * 3)).setText(IntervalsController.get(intervalIdx).label);
			}

			// checking right
			if ((CenterPanel.getTickIdx(itemPanel) + ViewsController.firstTick) < (TicksController.ticksSize() - 1)) {
				// Voice 0 of the next tick: getFirstIntervalIdxItemPanel adds firstVoice to the voice.
				int nextIntervalIdxItemPanel = IntervalsController.getFirstIntervalIdxItemPanel(CenterPanel.getTickIdx(itemPanel) + 1, 0) - 2 * VoicesController.voicesSize() * ViewsController.firstVoice;
				for (int i = 0; i < VoicesController.voicesSize(); i++) {
					// Each row steps 2*voicesSize intervals and is offset by the item's voice plus
					// firstVoice. With 3 voices, a base of 30, voice 1 and firstVoice 0, the rows
					// read 31, 37 and 43.
					int intervalIdx = nextIntervalIdxItemPanel + (2 * VoicesController.voicesSize()) * i + CenterPanel.getVoiceIdx(itemPanel) + ViewsController.firstVoice;
					if (IntervalsController.get(intervalIdx) != null)
						((JLabel) getComponent(2 + i * 3)).setText(IntervalsController.get(intervalIdx).label);
				}
			}
			// Bounds are recomputed on every fill so the panel follows the item panel.
			fixBounds(itemPanel);
			return true;
		} else
			return false;
	}

	private void fixBounds(ItemPanel itemPanel) {
		setBounds(intervalsPanelXaxis(itemPanel), intervalsPanelYaxis(itemPanel), (int) (ViewsController.messageWidth * 3 * ViewsController.scale), (int) (VoicesController.voicesSize() * ViewsController.messageHeight * ViewsController.scale));
	}

	public static int intervalsPanelXaxis(ItemPanel itemPanel) {

		// The tick column is shifted two aggregate widths, then the staff header widths are added.
		int xAxis = (((CenterPanel.itemPanels.indexOf(itemPanel) / VoicesController.voicesSize()) + 2) * ViewsController.agregateWidth);
		xAxis += ViewsController.defaultDurationWidth + ViewsController.verticalBarWidth + ViewsController.keyWidth + ViewsController.timeWidth + ViewsController.accidentWidth;

		// Columns in the second half wrap back by maxTicks/2 columns. With maxTicks 8 and column
		// 5, x is (5+2−4) aggregate widths plus the header.
		if ((CenterPanel.itemPanels.indexOf(itemPanel) / VoicesController.voicesSize()) >= ViewsController.maxTicks / 2)
			xAxis -= (ViewsController.maxTicks / 2 * ViewsController.agregateWidth);
		// Scaling is applied after summing, and the cast truncates.
		xAxis = (int) (xAxis * ViewsController.scale);
		return xAxis;
	}

	public static int intervalsPanelYaxis(ItemPanel itemPanel) {
		int yAxis = ((CenterPanel.itemPanels.indexOf(itemPanel) % VoicesController.voicesSize()) * ViewsController.staveHeight);

		yAxis += (ViewsController.defaultDurationHeight + ViewsController.tonHeight);

		// For the last voice row, the panel is moved up one stave height.
		if (CenterPanel.itemPanels.indexOf(itemPanel) % VoicesController.voicesSize() >= (VoicesController.voicesSize() - 1))
			yAxis -= ViewsController.staveHeight;

		yAxis = (int) (yAxis * ViewsController.scale);
		return yAxis;
	}

	private void fillIntervals() {
		removeAll();
		// Creates voicesSize*3 labels, one per grid cell.
		for (int i = 0; i < VoicesController.voicesSize() * 3; i++)
			fillMessage("", Color.WHITE, Color.BLACK, true, false);
	}

	private void fillMessage(String message, Color background, Color fontColor, boolean center, boolean bold) {
		JLabel label = new JLabel(message);
		if (center)
			label = new JLabel(message, SwingConstants.CENTER);
		label.setBackground(background);
		label.setForeground(fontColor);
		if (bold) {
			Font boldFont = new Font(label.getFont().getFontName(), Font.BOLD, label.getFont().getSize());
			// Bold and plain fonts keep their size multiplied by the view scale.
			int newSize = (int) (boldFont.getSize() * ViewsController.scale);
			label.setFont(new Font(boldFont.getName(), Font.BOLD, newSize));
		} else {
			int newSize = (int) (label.getFont().getSize() * ViewsController.scale);
			label.setFont(new Font(label.getFont().getName(), Font.PLAIN, newSize));
		}

		label.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.blue));
		add(label);
	}

	/**
	 * Does nothing here; font scaling happens when each label is created.
	 */
	@Override
	public void scaleImage() {
	}
}
