/*
 * Shows the full text of one rule error in a scrollable pop-up next to the errors panel. The text
 * labels go into messagesPanel, which is nested inside center, then inside a GridBagLayout main
 * panel, then inside a scroll pane. fillPanels rebuilds the labels from the error message and
 * resets scrolling to the top-left. It then sets bounds from the errors panel's position and from
 * which half of the view the item is in.
 */
package jniz.view.panels.center;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import jniz.controllers.views.ViewsController;
import jniz.view.panels.JnzPanel;

@SuppressWarnings("serial")
public class ErrorInfoPanel extends JnzPanel {

	protected JScrollPane scrollPane;

	protected JPanel main;
	protected JPanel center;
	protected JPanel messagesPanel;

	public ErrorInfoPanel(Dimension d, Color bg, String name) {

		super(d, bg, name);

		this.setBackground(bg);

		messagesPanel = new JPanel();
		messagesPanel.setBackground(Color.WHITE);

		center = new JPanel();
		center.add(messagesPanel);

		center.setBackground(Color.WHITE);
		center.setOpaque(true);

		// GridBagLayout with default constraints keeps the center panel centred inside main.
		main = new JPanel(new GridBagLayout());
		main.add(center, new GridBagConstraints());

		main.setBackground(Color.WHITE);

		scrollPane = new JScrollPane(main);

		this.add(scrollPane);

		this.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.blue));

		this.setOpaque(true);

	}

	public boolean fillPanels(
			ErrorsPanel.SingleErrorLabel sel,
			int errorsPanelXaxis,
			int errorsPanelYaxis,
			int errorsPanelIdx, int itemPanelIdx
			) {

		this.messagesPanel.removeAll();

		JScrollBar vScrollBar = scrollPane.getVerticalScrollBar();
		JScrollBar hScrollBar = scrollPane.getHorizontalScrollBar();

		// Scrolling is reset so each new message starts at the top-left.
		vScrollBar.setValue(vScrollBar.getMinimum());
		hScrollBar.setValue(hScrollBar.getMinimum());

		// message parts are separated by '@', the last part holds the rules separated by '%'
		String[] m = sel.ruleError.message.split("@");

		// For "A@B@r1%r2", A and B are blue and r1 and r2 are red. A message with no '@' has a
		// single part, which is split as rules and shown all red.
		for(int i = 0; i < m.length-1; i++)
			fillMessage("   "+m[i], Color.WHITE, Color.BLUE, false, false);

		String[] m2 = m[m.length-1].split("%");

		for (int i = 0; i < m2.length; i++)
				fillMessage("   "+m2[i], Color.WHITE, Color.RED, false, false);

		// Rows equal the labels added. With "A@B@r1%r2" there are 3 + 2 parts, so a label at
		// errorsPanelIdx 1 gets y shifted by (1 - 5)/2 = -2 message rows and a height of 6 rows.
		messagesPanel.setLayout(
				new GridLayout(
						m.length-1 + m2.length, 
						1
						));

		// Width, height and the y offset are scaled.
		this.setBounds(
				errorInfoPanelXaxis(
						errorsPanelXaxis,
						itemPanelIdx
						),
						errorsPanelYaxis+(int)((((errorsPanelIdx-m.length-m2.length)/2)*ViewsController.messageHeight)*ViewsController.scale),
						(int) ((ViewsController.messageWidth*2)*ViewsController.scale),
						(int)(((m.length+m2.length+1)*ViewsController.messageHeight)*ViewsController.scale)
						);

		return true;

	}

	@Override
	public void scaleImage() {

	}

	/**
	 * Opens to the left of the errors panel in the right half of the ticks, and to the right
	 * otherwise, offset by its own scaled width of two message widths.
	 */
	public static int errorInfoPanelXaxis(int errorsPanelXaxis, int itemPanelIdx) {

		if (itemPanelIdx >= ViewsController.maxTicks/2) {

			return errorsPanelXaxis-(int)((ViewsController.messageWidth*2)*ViewsController.scale);

		}

		return errorsPanelXaxis+(int)((ViewsController.messageWidth*2)*ViewsController.scale);

	}

	/**
	 * The same label styling as the chord info panel, but without the red rule for lines ending in
	 * "."; labels go to messagesPanel.
	 */
	public void fillMessage(String s, Color bg, Color color, boolean center, boolean bold) {

		JLabel message = new JLabel(s);

		if (center)
			message = new JLabel(s, SwingConstants.CENTER);

		message.setBackground(bg);
		message.setForeground(color);

		if (bold) {

			Font labelFont = new Font(message.getFont().getFontName(), Font.BOLD, message.getFont().getSize());
			int size = (int) (labelFont.getSize()*ViewsController.scale);
			message.setFont(new Font(labelFont.getName(), Font.BOLD, size));

		}

		else {

			int size = (int) (message.getFont().getSize()*ViewsController.scale);
			message.setFont(new Font(message.getFont().getName(), Font.PLAIN, size));

		}

		messagesPanel.add(message);

	}

}
