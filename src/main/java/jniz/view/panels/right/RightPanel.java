/*
 * Builds a single grid column of fixed-width rows, top to bottom: a tempo display, the undo/redo
 * buttons, one stave row per voice and a bottom row sized to the chord height. The constructor's
 * preferred height is the sum of those row heights, so the column fills the panel exactly. Each
 * row is also appended to the inherited subPanels list.
 */
package jniz.view.panels.right;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.view.panels.JnzPanel;
import jniz.view.panels.NotUsedPanel;
import jniz.view.panels.left.VoicePanel;

public class RightPanel extends JnzPanel
{	

	private static final long serialVersionUID = 1L;
	protected GridBagLayout gridbag;
	protected GridBagConstraints gbc;
	protected JnzPanel notUsed;

	public RightPanel(Color color)
	{
		// Height comes from the same constants the rows use: with 3 voices it is tempo height +
		// undo/redo height + 3 stave heights + chord height.
		super(new Dimension( ViewsController.defaultDurationWidth,
				(ViewsController.defaultDurationHeight +
				ViewsController.tonHeight + ViewsController.staveHeight*VoicesController.voicesSize() + 
				ViewsController.chordHeight)),
				color, "RightPanel");

		setBackground(color);
		gridbag = new GridBagLayout();
		setLayout(gridbag);
		gbc = new GridBagConstraints();
		buildPanels();
	}
	
	private void buildPanels()
	{
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		buildTempoColumn();
	}

	private void buildTempoColumn()
	{
		gbc.gridx = 1;
		gbc.gridy = 0;
		
		JnzPanel tempoPanel = new TempoPanel(new Dimension(ViewsController.defaultDurationWidth,
				ViewsController.defaultDurationHeight),
				Color.white, "Tempo");
		add(tempoPanel, gbc);
		subPanels.add(tempoPanel);
		// Each row increments gridy, so the next component lands directly below it and rows keep
		// the order in which they are added.
		gbc.gridy++;
		
		notUsed = new UndoRedoPanel(new Dimension(ViewsController.defaultDurationWidth,
				ViewsController.tonHeight), 
				Color.white, "this.notUsed");
		add(notUsed, gbc);
		subPanels.add(notUsed);
		gbc.gridy++;
		
		for (int i=0; i < VoicesController.voicesSize(); i++)
		{	
			JnzPanel stavePanel = new VoicePanel( i, 
					new Dimension(ViewsController.defaultDurationWidth,
					ViewsController.staveHeight),
					Color.white, "Voice", false);
			add(stavePanel, gbc);
			subPanels.add(stavePanel);
			gbc.gridy++;
		}
		
		notUsed = new NotUsedPanel(new Dimension(ViewsController.defaultDurationWidth,
				ViewsController.chordHeight), 
				Color.white, "this.notUsed");
		add(notUsed, gbc);
		subPanels.add(notUsed);
	}
	
	@Override
	public void scaleImage() {
		
	}
}
