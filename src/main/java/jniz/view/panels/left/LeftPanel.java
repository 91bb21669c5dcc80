package jniz.view.panels.left;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;

import jniz.controllers.timeSignatures.TimeSignaturesController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.accidents.AccidentsDecoratorsBuilder;
import jniz.view.panels.JnzPanel;
import jniz.view.panels.NotUsedPanel;
import jniz.view.panels.VerticalBarPanel;

/**
 * Left header of the sheet: five columns (durations, vertical bars, keys, time signatures,
 * accidents), each with a top row, a ton row, one row per voice and a chord row.
 */
public class LeftPanel extends JnzPanel {

	private static final long serialVersionUID = 1L;
	
	protected GridBagLayout gridbag;
	protected GridBagConstraints gbc;
	protected JnzPanel notUsed;
	public static DurationPanel durationPanel;
	public static RecordPanel recordPanel;

	public LeftPanel(Color color) {
		
		// Preferred size is the sum of the five column widths by the sum of the row heights, so it
		// grows with the voice count.
		super(new Dimension(ViewsController.defaultDurationWidth
								+ ViewsController.verticalBarWidth
								+ ViewsController.keyWidth
								+ ViewsController.timeWidth
								+ ViewsController.accidentWidth, 
							ViewsController.defaultDurationHeight 
								+ ViewsController.tonHeight 
								+ (ViewsController.staveHeight * VoicesController.voicesSize()) 
								+ ViewsController.chordHeight),
				color,"LeftPanel");

		
		
		setBackground(color);

		// GridBagLayout allows us to create rows with unequal numbers of components.
		gridbag = new GridBagLayout();
		setLayout(gridbag);	
		gbc = new GridBagConstraints();

		buildPanels();
	}

	/**
	 * Build all JPanels for managing music sheet graphical part.
	 * A gridBagLayout puts them all together.
	 * For reviewing the panels, just search private build* functions.
	 */
	private void buildPanels() {

		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;

		// The call order fixes subPanels indexes: with n voices each column adds n+3 panels, so
		// column c starts at c*(n+3). removeBorders and repaintPanels depend on this.
		buildStavesColumn();

		buildVerticalBarsColumn();

		buildKeysColumn();

		buildTimeSignatureColumn();

		buildAccidentsColumn();

	}

	/**
	 * Called by buildPanels()
	 * Create and add panels for the first part of the music sheet
	 */
	private void buildStavesColumn() {
		durationPanel = new DurationPanel(new Dimension
				(ViewsController.defaultDurationWidth,
				 ViewsController.defaultDurationHeight),
				Color.white, "Duration",
				TimeSignaturesController.firstTimeSignature().durationDecorator,
				AccidentsDecoratorsBuilder.noAccidentDecorator);
		add(durationPanel, gbc);
		subPanels.add(durationPanel);

		// Line between durations and voices (and accident keys)
		gbc.gridy++;
		notUsed = new SpeakerPanel(new Dimension
				(ViewsController.defaultDurationWidth,
				 ViewsController.tonHeight),
				Color.white, "this.notUsed");
		add(notUsed, gbc);
		subPanels.add(notUsed);

		gbc.gridy++;
		// gridy advances after each voice, leaving it on the row for the chord panel.
		for (int i = 0; i < VoicesController.voicesSize(); i++) {
			JnzPanel stavePanel = new VoicePanel(i, new Dimension
					(ViewsController.defaultDurationWidth,
					 ViewsController.staveHeight), 
					Color.white,"Voice" + String.valueOf(i), true);
			add(stavePanel, gbc);
			subPanels.add(stavePanel);
			gbc.gridy++;
		}

		// Chord panel
		recordPanel = new RecordPanel(new Dimension
				(ViewsController.defaultDurationWidth, ViewsController.chordHeight),
				Color.white, "Record panel");
		add(recordPanel, gbc);
		subPanels.add(recordPanel);
		gbc.gridy++;


	}

	/**
	 * Called by buildPanels()
	 * Create and add vertical bar panels for the first part of the music sheet
	 */
	private void buildVerticalBarsColumn() {

		// Each column restarts at row 0 and adds rows with the same heights in the same order, so
		// rows line up across columns.
		gbc.gridx = 1;
		gbc.gridy = 0;
		
		notUsed = new NotUsedPanel(new Dimension
				(ViewsController.verticalBarWidth,
				 ViewsController.defaultDurationHeight),
				Color.white, "this.notUsed");
		add(notUsed, gbc);
		subPanels.add(notUsed);

		// Line between durations and voices (and accident keys)
		gbc.gridy++;
		notUsed = new NotUsedPanel(new Dimension
				(ViewsController.verticalBarWidth,
				 ViewsController.tonHeight),
				Color.white, "this.notUsed");
		add(notUsed, gbc);
		subPanels.add(notUsed);

		gbc.gridy++;
		for (int i = 0; i < VoicesController.voicesSize(); i++) {
			notUsed = new VerticalBarPanel(new Dimension
					(ViewsController.verticalBarWidth,
					 ViewsController.staveHeight),
					Color.white, "this.notUsed");
			add(notUsed, gbc);
			subPanels.add(notUsed);
			gbc.gridy++;
		}

		// Chord panel
		notUsed = new NotUsedPanel(new Dimension
				(ViewsController.verticalBarWidth, ViewsController.chordHeight),
				Color.white, "this.notUsed");
		add(notUsed, gbc);
		subPanels.add(notUsed);
	
	}
	
	/**
	 * Called by buildPanels()
	 * Create and add key panels for the first part of the music sheet
	 */
	private void buildKeysColumn() {
		gbc.gridx = 2;
		gbc.gridy = 0;
		
		notUsed = new PlaySongPanel(new Dimension
				(ViewsController.keyWidth,
				 ViewsController.defaultDurationHeight),
				Color.white, "this.notUsed");
		add(notUsed, gbc);
		subPanels.add(notUsed);

		// Line between durations and voices (and accident keys)
		gbc.gridy++;
		notUsed = new FirstPanel(new Dimension
				(ViewsController.keyWidth,
				 ViewsController.tonHeight),
				Color.white, "this.notUsed");
		add(notUsed, gbc);
		subPanels.add(notUsed);

		gbc.gridy++;
		for (int i = 0; i < VoicesController.voicesSize(); i++) {
			// Starts on voice i; repaintPanels reassigns the decorator when the first shown voice
			// changes.
			JnzPanel keyPanel = new KeyPanel(i, new Dimension
					(ViewsController.keyWidth,
					 ViewsController.staveHeight),
					Color.white, "Key", VoicesController.getKeyDecorator(i));
			add(keyPanel, gbc);
			subPanels.add(keyPanel);
			gbc.gridy++;
		}

		// Chord panel
		notUsed = new NotUsedPanel(new Dimension
				(ViewsController.keyWidth, ViewsController.chordHeight),
				Color.white, "this.notUsed");
		add(notUsed, gbc);
		subPanels.add(notUsed);

	}
	
	/**
	 * Called by buildPanels()
	 * Create and add time signature panels for the first part of the music sheet
	 */
	private void buildTimeSignatureColumn() {
		gbc.gridx = 3;
		gbc.gridy = 0;
		
		notUsed = new PauseSongPanel(new Dimension
				(ViewsController.timeWidth,
				 ViewsController.defaultDurationHeight),
				Color.white, "this.notUsed");
		add(notUsed, gbc);
		subPanels.add(notUsed);

		// Line between durations and voices (and accident keys)
		gbc.gridy++;
		notUsed = new PrevNextPanel(new Dimension
				(ViewsController.timeWidth,
				 ViewsController.tonHeight),
				Color.white, "this.notUsed");
		add(notUsed, gbc);
		subPanels.add(notUsed);

		gbc.gridy++;
		for (int i = 0; i < VoicesController.voicesSize(); i++) {
			JnzPanel signaturePanel = new TimeSignaturePanel(new Dimension
					(ViewsController.timeWidth,
					 ViewsController.staveHeight),
					Color.white, "Signature", 
					TimeSignaturesController.firstTimeSignature());
			add(signaturePanel, gbc);
			subPanels.add(signaturePanel);
			gbc.gridy++;
		}

		// Chord panel
		notUsed = new NotUsedPanel(new Dimension
				(ViewsController.timeWidth, ViewsController.chordHeight),
				Color.white, "this.notUsed");
		add(notUsed, gbc);
		subPanels.add(notUsed);

	}
	
	/**
	 * Called by buildPanels()
	 * Create and add accident panels for the first part of the music sheet
	 */
	private void buildAccidentsColumn() {
		gbc.gridx = 4;
		gbc.gridy = 0;
		
		notUsed = new StopSongPanel(new Dimension
				(ViewsController.accidentWidth,
				 ViewsController.defaultDurationHeight),
				Color.white, "this.notUsed");
		add(notUsed, gbc);
		subPanels.add(notUsed);

		// Line between durations and voices (and accident keys)
		gbc.gridy++;
		notUsed = new LastPanel(new Dimension
				(ViewsController.accidentWidth,
				 ViewsController.tonHeight),
				Color.white, "this.notUsed");
		add(notUsed, gbc);
		subPanels.add(notUsed);

		gbc.gridy++;
		for (int i = 0; i < VoicesController.voicesSize(); i++) {
			JnzPanel accidentPanel = new AccidentPanel(i, new Dimension
					(ViewsController.accidentWidth,
					 ViewsController.staveHeight),
					Color.white, "Accident");
			add(accidentPanel, gbc);
			subPanels.add(accidentPanel);
			gbc.gridy++;
		}

		// Chord panel
		notUsed = new NotUsedPanel(new Dimension
				(ViewsController.accidentWidth, ViewsController.chordHeight),
				Color.white, "this.notUsed");
		add(notUsed, gbc);
		subPanels.add(notUsed);

	}

	/**
	 * Gives every panel of the first column a plain white left border,
	 * then restores the duration panel's own border.
	 */
	public void removeBorders() {
		// n+3 is exactly the first column's panel count.
		for (int i = 0; i < 2 + VoicesController.voicesSize() + 1; i++) {
			subPanels.get(i).setBorder(BorderFactory.createMatteBorder(0, 2, 0, 0, Color.white));
		}
		// Must follow the loop, which also overwrote the duration panel at index 0.
		durationPanel.setFreeStyleBorder();

	}
	
	/**
	 * Updates left panels with the new view.
	 * Hide panels not used by the current view and set actives the others.
	 */
	public void repaintPanels() {
		// Update duration and ton panels => nothing to do

		int startIdx;
		// Columns 1 to 4 only; the voice panels of column 0 are left as they are. startIdx skips
		// each column's top and ton rows, and firstVoice must lie in 0..n to stay inside the
		// column.
		for (int k = 1; k < 5; k++) {
			startIdx = (3+VoicesController.voicesSize()) * k + 2;

			// The first n-firstVoice voice rows stay visible; with n 4 and firstVoice 1 the key
			// column shows indices 16 to 18 as voices 1 to 3 and hides 19.
			for (int i = startIdx; i < startIdx+VoicesController.voicesSize()-ViewsController.firstVoice; i++) {
				// Only column 2 holds KeyPanels; row r takes voice firstVoice+r.
				if (k == 2) {
					((KeyPanel)subPanels.get(i)).keyDecorator = VoicesController.getKeyDecorator(i - startIdx + ViewsController.firstVoice);
					((KeyPanel)subPanels.get(i)).voiceIdx = i - startIdx + ViewsController.firstVoice;
				}
				subPanels.get(i).setVisible(true);
			}

			startIdx += VoicesController.voicesSize()-ViewsController.firstVoice;
			
			// The last firstVoice rows are hidden, so the shown voices stay packed at the top.
			for (int i = startIdx; i < startIdx+ViewsController.firstVoice; i++) {
				subPanels.get(i).setVisible(false);
			}
		}
		repaint();
	}

	@Override
	public void scaleImage() {
	
	}
}
