package jniz.view.panels;

import java.awt.Color;
import java.awt.Dimension;

/**
 * Blank cell that fills a place of the grid.
 */
@SuppressWarnings("serial")
public class NotUsedPanel extends JnzPanel {

	public NotUsedPanel(Dimension d, Color color, String name) {
		super(d, color, name);
	}

	@Override
	public void scaleImage() {
	}
}
