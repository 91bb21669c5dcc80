package jniz.view.panels;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.view.panels.center.CenterPanel;
import jniz.view.panels.left.LeftPanel;
import jniz.view.panels.right.RightPanel;

/**
 * The whole sheet: left header, score and right panel side by side, with no gaps, so the
 * overlays can place themselves from the left header width.
 */
public class MainPanel extends JnzPanel {

	private static final long serialVersionUID = 1L;

	public static LeftPanel leftPanel;
	public static CenterPanel centerPanel;
	public static RightPanel rightPanel;

	public MainPanel(Color color) {
		super(new Dimension(ViewsController.mainPanelWidth, ViewsController.mainPanelHeight), color, "MainPanel");

		setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		leftPanel = new LeftPanel(color);
		add(leftPanel);
		subPanels.add(leftPanel);

		centerPanel = new CenterPanel(color);
		add(centerPanel);
		subPanels.add(centerPanel);

		rightPanel = new RightPanel(color);
		add(rightPanel);
		subPanels.add(rightPanel);
	}

	/**
	 * Resizes every panel to the given scale and lets each one scale its images.
	 */
	public void setScale(double scale) {
		scalePanel(this, scale);
		revalidate();
	}

	private void scalePanel(JnzPanel panel, double scale) {
		panel.setPreferredSize(new Dimension((int) (panel.dimension.width * scale), (int) (panel.dimension.height * scale)));
		panel.scaleImage();
		for (JnzPanel subPanel : panel.subPanels)
			scalePanel(subPanel, scale);
	}

	/**
	 * Updates the panels after a change of the first shown voice.
	 */
	public void repaintPanels() {
		leftPanel.repaintPanels();
		// The closing bars of the score, the last voicesSize panels but one of centerPanel, show
		// only on the rows of shown voices, as the bars of leftPanel do.
		int startIdx = centerPanel.subPanels.size() - 1 - VoicesController.voicesSize();
		for (int i = 0; i < VoicesController.voicesSize(); i++)
			centerPanel.subPanels.get(startIdx + i).setVisible(i < VoicesController.voicesSize() - ViewsController.firstVoice);
		repaint();
	}

	@Override
	public void scaleImage() {
	}
}
