package jniz.view.panels;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import jniz.controllers.views.ViewsController;

/**
 * Bar line cell of a staff row, drawn from the top to the bottom staff line as
 * ItemPanel draws its measure bars.
 */
@SuppressWarnings("serial")
public class VerticalBarPanel extends JnzPanel {

	public VerticalBarPanel(Dimension d, Color color, String name) {
		super(d, color, name);
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2D = (Graphics2D) g.create();
		g2D.scale(ViewsController.scale, ViewsController.scale);
		g2D.setColor(Color.black);
		g2D.drawLine(ViewsController.verticalBarWidth - 1, (ViewsController.extraLines + 1) * ViewsController.lineSpacing, ViewsController.verticalBarWidth - 1, (ViewsController.extraLines + 5) * ViewsController.lineSpacing);
		g2D.drawLine(ViewsController.verticalBarWidth - 2, (ViewsController.extraLines + 1) * ViewsController.lineSpacing, ViewsController.verticalBarWidth - 2, (ViewsController.extraLines + 5) * ViewsController.lineSpacing);
		g2D.dispose();
	}

	@Override
	public void scaleImage() {
	}
}
