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
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.panels.JnzPanel;

/**
 * Classe pour créer un JPanel avec les commentaires des règles.
 */
public class UserCommentPanel extends JnzPanel implements ActionListener {
	/* JScrollPane telle qu'affichée dans le panel. */
	protected JScrollPane scrollPane;
	/* Panel d'affichage des erreurs. */
	ItemPanel itemPanel;
	/* Erreur. */
	RuleError ruleError;
	/* commentaires de l'erreur. */
	JTextArea userCommentTA;
	String buttonFocus;

	/**
	 * fillPanel must run before fixBounds, because fixBounds writes to the text area.
	 * CenterPanel.itemPanels must hold at least one panel at construction. The error is null here,
	 * so the text area stays empty.
	 */
	public UserCommentPanel(Dimension itemDimension, Color itemBackgroundColor,
			String itemTitle) {
		super(itemDimension, itemBackgroundColor, itemTitle);
		this.setBackground(itemBackgroundColor);
		this.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.black));
		this.setOpaque(true);
		fillPanel();
		this.fixBounds((ItemPanel) CenterPanel.itemPanels.get(0), null);
		this.setVisible(false);
	}

	/**
	 * Fixe les limites d'affichage du panel par rapport à la partie centrale de la
	 * fenêtre (positions en x et y, et ses dimensions.).
	 * 
	 * @param panel
	 * @param ruleError
	 */
	public void fixBounds(ItemPanel panel, RuleError ruleError) {
		// The error is kept for the OK button. With a null error, the text from the previous error
		// stays in the text area.
		itemPanel = panel;
		this.ruleError = ruleError;
		if (ruleError != null)
			userCommentTA.setText(ruleError.userComment);
		// The size is three message widths wide and one staff plus two line spacings high, then
		// scaled.
		this.setBounds(userCommentPanelXaxis(panel), userCommentPanelYaxis(panel),
				(int) (ViewsController.messageWidth * 3 * ViewsController.scale),
				(int) ((ViewsController.staveHeight + 2 * ViewsController.lineSpacing) * ViewsController.scale));
	}

	/**
	 * Calcul la position en x du panel par rapport à la fenêtre.
	 * 
	 * @param panel
	 */
	private int userCommentPanelXaxis(ItemPanel panel) {
		// While the intervals panel is shown, this panel lines up with it horizontally.
		if (SongController.showIntervalsPanel) {
			return IntervalsPanel.intervalsPanelXaxis(panel);
		}
		int tonHeight = 0;
		// Item panels go tick by tick with one per voice, so the index divided by the voice count
		// is the column. With 4 voices, index 9 gives column 2 and x = 3 * agregateWidth.
		final int x = (CenterPanel.itemPanels.indexOf(panel) / VoicesController.voicesSize()
				+ 1) * ViewsController.agregateWidth;
		// Despite its name, tonHeight sums the widths of the fixed left-hand columns.
		tonHeight += ViewsController.defaultDurationWidth + ViewsController.verticalBarWidth
				+ ViewsController.keyWidth + ViewsController.timeWidth + ViewsController.accidentWidth;
		// For columns in the right half of a page, the panel moves 11 aggregate widths to the left
		// so it opens toward the left.
		if ((CenterPanel.itemPanels.indexOf(panel) / VoicesController.voicesSize()) >= (ViewsController.maxTicks / 2)) {
			return (int) ((x + tonHeight - 11 * ViewsController.agregateWidth) * ViewsController.scale);
		} else {
			return (int) ((x + tonHeight) * ViewsController.scale);
		}
	}

	/**
	 * Calcul la position en y du panel par rapport à la fenêtre.
	 * 
	 * @param panel
	 */
	private int userCommentPanelYaxis(ItemPanel panel) {
		if (SongController.showIntervalsPanel) {
			// Below the intervals panel, the offset is one message height per voice.
			return IntervalsPanel.intervalsPanelYaxis(panel) + (int) (VoicesController.voicesSize()
					* ViewsController.messageHeight * ViewsController.scale);
		}
		// The index modulo the voice count is the voice row. With 4 voices, index 9 is row 1, one
		// staff height down. The duration and tonality rows are added below.
		int y = (CenterPanel.itemPanels.indexOf(panel) % VoicesController.voicesSize())
				* ViewsController.staveHeight;
		y += ViewsController.defaultDurationHeight + ViewsController.tonHeight;
		return (int) (y * ViewsController.scale);
	}

	/**
	 * Remplit le panel avec la zone de commentaire et les boutons.
	 */
	private void fillPanel() {
		/* Le panel est déclaré comme verticalBox. */
		JPanel panel = new JPanel();
		this.add(panel);
		panel.setBackground(Color.WHITE);
		panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
		/* Un panel vide sert de séparateur; pour le centrage dans le panel. */
		JPanel emptyPanel = new JPanel();
		emptyPanel.setBackground(Color.WHITE);
		panel.add(emptyPanel);
		/* Le panel recueillant le commentaire. */
		JPanel comPanel = new JPanel();
		comPanel.setBorder(
				BorderFactory.createTitledBorder(null, LanguagesBuilder.messages.getString("rule_user_comment"),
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
		/* Un autre panel vide sert de séparateur; pour le centrage. */
		emptyPanel = new JPanel();
		emptyPanel.setBackground(Color.WHITE);
		/* Le text area de recueil des commentaires de règle. */
		userCommentTA = new JTextArea();
		userCommentTA.setBackground(Color.WHITE);
		userCommentTA.setToolTipText(LanguagesBuilder.messages.getString("rule_user_comment"));
		comPanel.add(userCommentTA);
		/* Inscription des boutons "OK" et "Cancel". */
		JLabel tmp = new JLabel("");
		buttonsPanel.add(tmp);
		tmp = new JLabel("");
		buttonsPanel.add(tmp);
		JButton okButton = new JButton(LanguagesBuilder.messages.getString("ok"));
		buttonsPanel.add(okButton);
		JButton cancelButton = new JButton(LanguagesBuilder.messages.getString("cancel"));
		buttonsPanel.add(cancelButton);
		tmp = new JLabel("");
		buttonsPanel.add(tmp);
		tmp = new JLabel("");
		buttonsPanel.add(tmp);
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
			// OK needs a non-null error from an earlier fixBounds call, because after construction
			// alone ruleError is null.
			ruleError.userComment = userCommentTA.getText();
			// On ferme le panel.
			Jniz.view.frame.userCommentPanel.setVisible(false);
		}
		// Cancel hides the panel and leaves the error's comment unchanged.
		if ("cancel".equals(ae.getActionCommand())) {
			// On ferme le panel.
			Jniz.view.frame.userCommentPanel.setVisible(false);
		}
	}
}
