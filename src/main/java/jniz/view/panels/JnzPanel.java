package jniz.view.panels;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.ArrayList;

import javax.swing.JPanel;

import jniz.controllers.views.ViewsController;

/**
 * Base of every panel of the main window. The dimension is kept unscaled; the preferred size is
 * that dimension times ViewsController.scale, and MainPanel.setScale resizes it again.
 * The panel listens to its own clicks and wheel; mouse motion is left to the subclasses that
 * register it.
 */
@SuppressWarnings("serial")
public abstract class JnzPanel extends JPanel implements MouseListener, MouseMotionListener, MouseWheelListener {

	/** Unscaled dimension given at construction. */
	Dimension dimension;

	/** Panels added to this one that follow its scale. */
	public ArrayList<JnzPanel> subPanels;

	public JnzPanel(Dimension d, Color c, String name) {
		dimension = d;
		subPanels = new ArrayList<JnzPanel>();
		setPreferredSize(new Dimension((int) (d.width * ViewsController.scale), (int) (d.height * ViewsController.scale)));
		setBackground(c);
		setName(name);
		addMouseListener(this);
		addMouseWheelListener(this);
	}

	/**
	 * Called after each change of scale.
	 */
	public abstract void scaleImage();

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mouseDragged(MouseEvent e) {
	}

	@Override
	public void mouseMoved(MouseEvent e) {
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
	}
}
