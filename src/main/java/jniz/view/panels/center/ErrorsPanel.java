/*
 * Lists the rule errors of one item as clickable labels in a pop-up beside that item. fillPanels
 * fetches the errors from ItemsController and builds one SingleErrorLabel per error. Each label
 * carries the panel's position and its own list index so hovering can place ErrorInfoPanel beside
 * it. A left click toggles the error's confirmation on every item that holds it, and a right click
 * on a confirmed error opens the user comment panel. The position follows the intervals panel when
 * that is shown. Otherwise it uses the item's index: index / voicesSize() is the column and index
 * % voicesSize() the stave row.
 */
package jniz.view.panels.center;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jniz.Jniz;
import jniz.controllers.items.ItemsController;
import jniz.controllers.song.SongController;
import jniz.controllers.views.ViewsController;
import jniz.model.items.Item;
import jniz.rules.errors.RuleError;
import jniz.view.panels.JnzPanel;
import jniz.view.panels.MainPanel;

@SuppressWarnings("serial")
public class ErrorsPanel
extends JnzPanel {

	public ErrorsPanel(Dimension d, Color bg, String name) {

		super(d, bg, name);

		this.setBackground(bg);

		this.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.blue));

		this.setOpaque(true);

	}

	public boolean fillPanels(ItemPanel itemPanel, int itemPanelYaxis) {

		// A null or empty error list returns false and leaves the panel's previous content and
		// bounds untouched.
		ArrayList<RuleError> errors = ItemsController.errorsFromItem(itemPanel);

		if (errors == null)
			return false;

		if (errors.size() <= 0)
			return false;

		this.setLayout(
				new GridLayout(
						errors.size(),
						1
						));

		this.removeAll();

		int xAxis = errorsPanelXaxis(itemPanel);

		int yAxis = errorsPanelYaxis(itemPanel, itemPanelYaxis);

		for (RuleError r : errors) {

			// The column index is passed as itemPanelIdx. The label's idx comes from indexOf,
			// which finds the first equal error.
			SingleErrorLabel sel =

				new SingleErrorLabel(
					new Dimension(ViewsController.messageWidth*2, ViewsController.messageHeight),
					Color.WHITE,
					r.ruleViolation.errorMessage+r.ruleViolation.errorSuffix,
					r,
					xAxis,
					yAxis,
					errors.indexOf(r),
					CenterPanel.itemPanels.indexOf(itemPanel)/Jniz.model.voicesBuilder.voicesSize(),
					itemPanel,
					false,
					true
					);

			this.add(sel);

		}

		// Centred vertically on the item: the panel moves up by errors.size()/2 rows (3 errors
		// gives 1 row) and is one row taller than the error count.
		this.setBounds(
				xAxis,
				yAxis - (int) ((errors.size()/2)*ViewsController.messageHeight*ViewsController.scale),
				(int) ((ViewsController.messageWidth*2)*ViewsController.scale),
				(int) (((errors.size()+1)*ViewsController.messageHeight)*ViewsController.scale)
				);

		return true;

	}

	/**
	 * Uses column + 1 aggregate widths plus the left margins. With maxTicks 16, column 10 is in
	 * the right half and shifts left by 6 aggregate widths.
	 */
	private int errorsPanelXaxis(ItemPanel itemPanel) {

		if (SongController.showIntervalsPanel) {

			return IntervalsPanel.intervalsPanelXaxis(itemPanel);

		}

		int x =
			(CenterPanel.itemPanels.indexOf(itemPanel)/Jniz.model.voicesBuilder.voicesSize() + 1) * ViewsController.agregateWidth
			+
			ViewsController.defaultDurationWidth + ViewsController.verticalBarWidth +
			ViewsController.keyWidth + ViewsController.timeWidth + ViewsController.accidentWidth;

		// items in the right half open the panel towards the left
		if (CenterPanel.itemPanels.indexOf(itemPanel)/Jniz.model.voicesBuilder.voicesSize() >= ViewsController.maxTicks/2)
			x -= (6 * ViewsController.agregateWidth);

		x = (int) (x*ViewsController.scale);

		return x;

	}

	private int errorsPanelYaxis(ItemPanel itemPanel, int itemPanelYaxis) {

		// Placed below the intervals panel, voicesSize() scaled message rows down.
		if (SongController.showIntervalsPanel) {

			return
					IntervalsPanel.intervalsPanelYaxis(itemPanel) +
					(int) (Jniz.model.voicesBuilder.voicesSize() *
							ViewsController.messageHeight*ViewsController.scale);

		}

		int y =
			(
					CenterPanel.itemPanels.indexOf(itemPanel)%Jniz.model.voicesBuilder.voicesSize()
			) *
			ViewsController.staveHeight;

		y += ViewsController.defaultDurationHeight + ViewsController.tonHeight;
		// itemPanelYaxis is added before scaling, so it is expected in unscaled units.
		y += itemPanelYaxis;

		y = (int) (y*ViewsController.scale);

		return y;

	}

	@Override
	public void scaleImage() {

	}

	public class SingleErrorLabel
	extends JLabel
	implements MouseListener {

		/**
		 * The error whose items are toggled, highlighted and described by this label.
		 */
		public RuleError ruleError;

		/**
		 * The parent errors panel's position, handed on to ErrorInfoPanel for placement.
		 */
		public int errorsPanelXaxis, errorsPanelYaxis;
		public int idx;
		public int itemPanelIdx;
		public ItemPanel itemPanel;

		public SingleErrorLabel(
				Dimension d,
				Color bg,
				String text,
				RuleError ruleError,
				int errorsPanelXaxis,
				int errorsPanelYaxis,
				int idx,
				int itemPanelIdx,
				ItemPanel itemPanel,
				boolean bold,
				boolean center
				) {

			super(text);

			this.setPreferredSize(d);
			this.setBackground(bg);

			if (center)
				this.setHorizontalAlignment(SwingConstants.CENTER);

			if (bold) {

				Font labelFont = new Font(this.getFont().getFontName(), Font.BOLD, this.getFont().getSize());
				int size = (int) (labelFont.getSize()*ViewsController.scale);
				this.setFont(new Font(labelFont.getName(), Font.BOLD, size));

			}

			else {

				int size = (int) (this.getFont().getSize()*ViewsController.scale);
				this.setFont(new Font(this.getFont().getName(), Font.PLAIN, size));

			}

			this.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.blue));

			this.ruleError = ruleError;

			// ruleError must be assigned before this call, since the colour is derived from it.
			this.setForeground(setForegroundColor());

			this.errorsPanelXaxis = errorsPanelXaxis;
			this.errorsPanelYaxis = errorsPanelYaxis;

			this.idx = idx;

			this.itemPanelIdx = itemPanelIdx;

			this.itemPanel = itemPanel;

			this.addMouseListener(this);

		}

		// red while any item still has this error unconfirmed, blue otherwise
		private Color setForegroundColor() {

			// errorsConfirmed is read by the same index as errors. Items that do not list this
			// error are skipped.
			for (Item item : ruleError.items)
				if (item.errors.indexOf(ruleError) >= 0)
					if (!item.errorsConfirmed.get(item.errors.indexOf(ruleError)))
						return Color.RED;

			return Color.BLUE;

		}

		@Override
		public void mouseClicked(MouseEvent e) {

			switch (e.getModifiers()) {

			case InputEvent.BUTTON3_MASK:

				// The identity check works because setForegroundColor returns the Color.BLUE
				// constant itself, so only fully confirmed errors open the comment panel.
				if (this.getForeground() == Color.BLUE)
					showUserCommentPanel();

				break;

			case InputEvent.BUTTON1_MASK:

				// Each item flips independently. If one item is confirmed and another is not, both
				// flip, and the label stays red.
				for (Item item : ruleError.items) {

					if (item.errors.indexOf(ruleError) >= 0) {

						if (!item.errorsConfirmed.get(item.errors.indexOf(ruleError)))
							item.errorsConfirmed.set(item.errors.indexOf(ruleError), true);
						else
							item.errorsConfirmed.set(item.errors.indexOf(ruleError), false);

					}
					
				}

				this.setForeground(setForegroundColor());

				// Redraws the view so the new confirmation state is shown.
				SongController.updateViewFromModel(false);

				break;

			}

		}

		@Override
		public void mousePressed(MouseEvent e) { }

		@Override
		public void mouseReleased(MouseEvent e) { }

		@Override
		public void mouseEntered(MouseEvent e) {

			// Clears any highlighting, then highlights only this error's items.
			CenterPanel.clearAllErrors();
			MainPanel.centerPanel.repaint();

			ItemsController.showSpecificErrors(ruleError.items);

			showErrorInfoPanel();

		}

		@Override
		public void mouseExited(MouseEvent e) {

			// Counts as inside only when the pointer leaves across the right edge, at or below the
			// top. Then the info panel stays open unless the pointer is below the bottom edge.
			boolean isInside = (e.getX() >= this.getWidth()) & (e.getY() >= 0);

			if (!isInside | e.getY() > this.getHeight())
				hideErrorInfoPanel();

			SongController.updateViewFromModel(false);

		}

		public void showErrorInfoPanel() {

			if (
					Jniz.view.frame.errorInfoPanel.fillPanels(
							this,
							errorsPanelXaxis,
							errorsPanelYaxis,
							idx,
							itemPanelIdx
							)) {

				Jniz.view.frame.errorInfoPanel.setVisible(true);

			}

		}

		public void hideErrorInfoPanel() {

			Jniz.view.frame.errorInfoPanel.setVisible(false);

		}

		public void showUserCommentPanel() {

			// Positions the comment panel for this item and error before showing it.
			Jniz.view.frame.userCommentPanel.fixBounds(itemPanel, ruleError);

			Jniz.view.frame.userCommentPanel.setVisible(true);

		}

		public void hideEUserCommentPanel() {

			Jniz.view.frame.userCommentPanel.setVisible(false);

		}

	}

}
