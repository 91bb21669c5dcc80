package jniz.view.panels.center;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;

import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.view.panels.JnzPanel;
import jniz.view.panels.NotUsedPanel;
import jniz.view.panels.VerticalBarPanel;

/**
 * The score: one column per shown tick (measure, tonality, one item per voice, chord), then a
 * closing bar column. The lists are static and rebuilt with each new CenterPanel; their indexes
 * are relative to the view (add ViewsController.firstTick / firstVoice for the model).
 */
public class CenterPanel extends JnzPanel {

	private static final long serialVersionUID = 1L;

	/** Item cells, tick by tick: column t, row v is at t*voicesSize + v. */
	public static ArrayList<JnzPanel> itemPanels;
	public static ArrayList<ChordPanel> chordPanels;
	public static ArrayList<JnzPanel> tonalityPanels;
	public static ArrayList<JnzPanel> measurePanels;

	protected GridBagConstraints gbc;

	public CenterPanel(Color color) {
		// maxTicks columns of agregateWidth and the closing bar; the rows are those of LeftPanel.
		super(new Dimension(ViewsController.maxTicks * ViewsController.agregateWidth
								+ ViewsController.verticalBarWidth,
							ViewsController.defaultDurationHeight
								+ ViewsController.tonHeight
								+ (ViewsController.staveHeight * VoicesController.voicesSize())
								+ ViewsController.chordHeight),
				color, "CenterPanel");

		itemPanels = new ArrayList<JnzPanel>();
		chordPanels = new ArrayList<ChordPanel>();
		tonalityPanels = new ArrayList<JnzPanel>();
		measurePanels = new ArrayList<JnzPanel>();

		setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();

		for (int i = 0; i < ViewsController.maxTicks; i++)
			buildTickColumn(i);

		buildVerticalBarsColumn();
	}

	/**
	 * Column of tick i: measure, tonality, the items of every voice, chord.
	 */
	private void buildTickColumn(int i) {
		gbc.gridx = i;
		gbc.gridy = 0;

		JnzPanel measurePanel = new MeasurePanel(new Dimension
				(ViewsController.agregateWidth, ViewsController.defaultDurationHeight),
				Color.white, "Measure" + i);
		addPanel(measurePanel);
		measurePanels.add(measurePanel);

		JnzPanel tonalityPanel = new TonalityPanel(new Dimension
				(ViewsController.agregateWidth, ViewsController.tonHeight),
				Color.white, "Tonality" + i);
		addPanel(tonalityPanel);
		tonalityPanels.add(tonalityPanel);

		for (int j = 0; j < VoicesController.voicesSize(); j++) {
			JnzPanel itemPanel = new ItemPanel(new Dimension
					(ViewsController.agregateWidth, ViewsController.staveHeight),
					Color.white, "Item" + i + "_" + j);
			addPanel(itemPanel);
			itemPanels.add(itemPanel);
		}

		ChordPanel chordPanel = new ChordPanel(new Dimension
				(ViewsController.agregateWidth, ViewsController.chordHeight),
				Color.white, "Chord" + i);
		addPanel(chordPanel);
		chordPanels.add(chordPanel);
	}

	/**
	 * Last column: the closing bar of each staff.
	 */
	private void buildVerticalBarsColumn() {
		gbc.gridx = ViewsController.maxTicks;
		gbc.gridy = 0;

		addPanel(new NotUsedPanel(new Dimension
				(ViewsController.verticalBarWidth, ViewsController.defaultDurationHeight),
				Color.white, "this.notUsed"));
		addPanel(new NotUsedPanel(new Dimension
				(ViewsController.verticalBarWidth, ViewsController.tonHeight),
				Color.white, "this.notUsed"));
		for (int j = 0; j < VoicesController.voicesSize(); j++)
			addPanel(new VerticalBarPanel(new Dimension
					(ViewsController.verticalBarWidth, ViewsController.staveHeight),
					Color.white, "this.notUsed"));
		addPanel(new NotUsedPanel(new Dimension
				(ViewsController.verticalBarWidth, ViewsController.chordHeight),
				Color.white, "this.notUsed"));
	}

	/**
	 * Adds the panel at the current cell and moves to the row below.
	 */
	private void addPanel(JnzPanel panel) {
		add(panel, gbc);
		subPanels.add(panel);
		gbc.gridy++;
	}

	public static int getTickIdx(ItemPanel itemPanel) {
		return itemPanels.indexOf(itemPanel) / VoicesController.voicesSize();
	}

	public static int getVoiceIdx(ItemPanel itemPanel) {
		return itemPanels.indexOf(itemPanel) % VoicesController.voicesSize();
	}

	public static int getMeasureTickIdx(MeasurePanel measurePanel) {
		return measurePanels.indexOf(measurePanel);
	}

	/**
	 * Marks the measure panel of column tickIdx (the one being played) and clears the others.
	 * A column outside the view marks nothing.
	 */
	public static void focusOnMeasurePanel(int tickIdx) {
		unFocusMeasurePanels();
		if (tickIdx >= 0 && tickIdx < measurePanels.size())
			measurePanels.get(tickIdx).setBackground(Color.LIGHT_GRAY);
	}

	public static void unFocusMeasurePanels() {
		for (JnzPanel measurePanel : measurePanels)
			measurePanel.setBackground(Color.white);
	}

	/**
	 * Gives back its white background to the item cell chosen for MIDI input.
	 */
	public static void removeBorders() {
		for (JnzPanel itemPanel : itemPanels)
			itemPanel.setBackground(Color.white);
	}

	/**
	 * Draws every item again in the default tone colour.
	 */
	public static void clearAllErrors() {
		for (JnzPanel itemPanel : itemPanels)
			((ItemPanel) itemPanel).itemColor = ViewsController.defaultToneColor;
	}

	@Override
	public void scaleImage() {
	}
}
