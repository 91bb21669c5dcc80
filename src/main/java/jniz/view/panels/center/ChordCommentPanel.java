package jniz.view.panels.center;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

import jniz.Jniz;
import jniz.controllers.song.SongController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.panels.JnzPanel;

/**
 * Panel to write the comment of a tick, which its chord panel shows. Opened by a right click on
 * the chord panel.
 */
public class ChordCommentPanel extends JnzPanel implements ActionListener {
	/* JScrollPane telle qu'affichée dans le panel. */
	protected JScrollPane scrollPane;
	/* Tick commenté. */
	int tickIdx;
	/* Commentaire du tick. */
	JTextArea chordCommentTA;

	/**
	 * Built hidden; fixBounds chooses the tick before it is shown.
	 */
	public ChordCommentPanel(Dimension itemDimension, Color itemBackgroundColor,
			String itemTitle) {
		super(itemDimension, itemBackgroundColor, itemTitle);
		this.setBackground(itemBackgroundColor);
		this.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.black));
		this.setOpaque(true);
		fillPanel();
		this.setVisible(false);
	}

	/**
	 * Keeps the tick, shows its comment and places the panel over the chord panel's column.
	 * 
	 * @param panel
	 * @param tickIdx absolute tick index
	 */
	public void fixBounds(ChordPanel panel, int tickIdx) {
		this.tickIdx = tickIdx;
		chordCommentTA.setText(TicksController.get(tickIdx).comment);
		this.setBounds(chordCommentPanelXaxis(panel), chordCommentPanelYaxis(),
				(int) (ViewsController.messageWidth * 3 * ViewsController.scale),
				(int) ((ViewsController.staveHeight + 2 * ViewsController.lineSpacing) * ViewsController.scale));
	}

	/**
	 * Calcul la position en x du panel par rapport à la fenêtre.
	 * 
	 * @param panel
	 */
	private int chordCommentPanelXaxis(ChordPanel panel) {
		// Right of the column, or 11 aggregate widths to the left for columns in the right half.
		int x = (CenterPanel.chordPanels.indexOf(panel) + 1) * ViewsController.agregateWidth
				+ ViewsController.defaultDurationWidth + ViewsController.verticalBarWidth
				+ ViewsController.keyWidth + ViewsController.timeWidth + ViewsController.accidentWidth;
		if (CenterPanel.chordPanels.indexOf(panel) >= (ViewsController.maxTicks / 2))
			x -= 11 * ViewsController.agregateWidth;
		return (int) (x * ViewsController.scale);
	}

	/**
	 * Calcul la position en y du panel par rapport à la fenêtre: sur la dernière voix, au-dessus
	 * des accords.
	 */
	private int chordCommentPanelYaxis() {
		int y = ViewsController.defaultDurationHeight + ViewsController.tonHeight
				+ (VoicesController.voicesSize() - 1) * ViewsController.staveHeight;
		return (int) (y * ViewsController.scale);
	}

	/**
	 * Remplit le panel avec la zone de commentaire et les boutons.
	 */
	private void fillPanel() {
		JPanel panel = new JPanel();
		this.add(panel);
		panel.setBackground(Color.WHITE);
		panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
		JPanel emptyPanel = new JPanel();
		emptyPanel.setBackground(Color.WHITE);
		panel.add(emptyPanel);
		/* Le panel recueillant le commentaire. */
		JPanel comPanel = new JPanel();
		comPanel.setBorder(
				BorderFactory.createTitledBorder(null, LanguagesBuilder.messages.getString("chord_comment"),
						TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, this.getFont(), Color.BLUE));
		comPanel.setLayout(new GridLayout(3, 1));
		comPanel.setBackground(Color.WHITE);
		scrollPane = new JScrollPane(comPanel);
		panel.add(scrollPane);
		/* Un panel pour les boutons. */
		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setBackground(Color.WHITE);
		panel.add(buttonsPanel);
		buttonsPanel.setBorder(BorderFactory.createMatteBorder(4, 4, 4, 4, Color.white));
		/* Le text area du commentaire. */
		chordCommentTA = new JTextArea();
		chordCommentTA.setBackground(Color.WHITE);
		chordCommentTA.setToolTipText(LanguagesBuilder.messages.getString("chord_comment"));
		comPanel.add(chordCommentTA);
		/* Inscription des boutons "OK" et "Cancel". */
		buttonsPanel.add(new JLabel(""));
		buttonsPanel.add(new JLabel(""));
		JButton okButton = new JButton(LanguagesBuilder.messages.getString("ok"));
		buttonsPanel.add(okButton);
		JButton cancelButton = new JButton(LanguagesBuilder.messages.getString("cancel"));
		buttonsPanel.add(cancelButton);
		buttonsPanel.add(new JLabel(""));
		buttonsPanel.add(new JLabel(""));
		// These command strings must match the ones tested in actionPerformed.
		okButton.addActionListener(this);
		okButton.setActionCommand("ok");
		cancelButton.addActionListener(this);
		cancelButton.setActionCommand("cancel");
	}

	@Override
	public void scaleImage() {
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		if ("ok".equals(ae.getActionCommand())) {
			// The tick keeps the comment; ChordPanel draws it and the .jnz file saves it.
			TicksController.get(tickIdx).comment = chordCommentTA.getText();
			SongController.changeFlag = true;
			Jniz.view.frame.chordCommentPanel.setVisible(false);
			SongController.updateViewFromModel(true);
		}
		// Cancel hides the panel and leaves the comment unchanged.
		if ("cancel".equals(ae.getActionCommand())) {
			Jniz.view.frame.chordCommentPanel.setVisible(false);
		}
	}
}
