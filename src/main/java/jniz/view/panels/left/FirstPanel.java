package jniz.view.panels.left;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import jniz.controllers.song.SongController;
import jniz.controllers.views.ViewsController;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.panels.JnzPanel;

/**
 * Classe qui crée un JPanel contenant les boutons de retour au début et à la
 * page précédente.
 */
public class FirstPanel extends JnzPanel {
	/* Bouton. */
	private static JButton buttonFirst;

	/* Bouton. */
	private static JButton buttonPrevious;

	/* Image affichée sur le bouton. */
	private static ImageIcon imgFirst;

	/* Image affichée sur le bouton. */
	private static ImageIcon imgPrevious;

	public FirstPanel(Dimension itemDimension, Color itemBackgroundColor, String itemTitle) {
		super(itemDimension, itemBackgroundColor, itemTitle);
		// The buttons and icons are static, so the latest instance's buttons are the ones
		// scaleImage updates.
		this.setLayout(new GridLayout(1, 2));
		imgFirst = new ImageIcon("ressources/first.png");
		// The icon width is -1 when the local file could not be loaded. The code then tries a
		// remote copy.
		if (imgFirst.getIconWidth() == -1) {
			/* A partir du web. */
			try {
				URL buttonUrl = new URL("http://www.downloads.example/jwsV2/ressources/first.png");
				imgFirst = new ImageIcon(buttonUrl);
			} catch (MalformedURLException e) {
				// URL incorrecte, un log sera mieux.
				e.printStackTrace();
			}
		}
		buttonFirst = new JButton(imgFirst);
		buttonFirst.setToolTipText(LanguagesBuilder.messages.getString("firstpanel_startsong_tooltip"));
		// Par défaut, le bouton est opaque.
		buttonFirst.setOpaque(false);
		// Désactiver le remplissage du bouton.
		buttonFirst.setContentAreaFilled(false);
		// Désactiver l'affichage des bordures du bouton.
		buttonFirst.setBorderPainted(false);
		this.add(buttonFirst);
		buttonFirst.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				// Jumps back to the first tick and redraws from the model.
				ViewsController.firstTick = 0;
				SongController.updateViewFromModel(false);
			}
		});
		imgPrevious = new ImageIcon("ressources/tab_first.png");
		if (imgPrevious.getIconWidth() == -1) {
			/* A partir du web. */
			try {
				URL buttonUrl = new URL("http://www.downloads.example/jwsV2/ressources/tab_first.png");
				imgPrevious = new ImageIcon(buttonUrl);
			} catch (MalformedURLException e) {
				// URL incorrecte, un log sera mieux.
				e.printStackTrace();
			}
		}
		buttonPrevious = new JButton(imgPrevious);
		buttonPrevious.setToolTipText(LanguagesBuilder.messages.getString("firstpanel_prevpage_tooltip"));
		// Par défaut, le bouton est opaque.
		buttonPrevious.setOpaque(false);
		// Désactiver le remplissage du bouton.
		buttonPrevious.setContentAreaFilled(false);
		// Désactiver l'affichage des bordures du bouton.
		buttonPrevious.setBorderPainted(false);
		this.add(buttonPrevious);
		buttonPrevious.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				// The view moves back only by a whole page that stays at or above 0. With maxTicks
				// 20, firstTick 30 becomes 10, but firstTick 10 does not move.
				if ((ViewsController.firstTick - ViewsController.maxTicks) >= 0) {
					ViewsController.firstTick -= ViewsController.maxTicks;
					SongController.updateViewFromModel(false);
				}
			}
		});
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
	}

	@Override
	public void scaleImage() {
		// Each call scales the original images, so repeated zooms do not compound the loss.
		Image scaledImage = imgFirst.getImage().getScaledInstance((int) (ViewsController.scale * imgFirst.getIconWidth()),
				(int) (ViewsController.scale * imgFirst.getIconHeight()), Image.SCALE_FAST);
		ImageIcon icon = new ImageIcon(scaledImage);
		buttonFirst.setIcon(icon);
		scaledImage = imgPrevious.getImage().getScaledInstance((int) (ViewsController.scale * imgPrevious.getIconWidth()),
				(int) (ViewsController.scale * imgPrevious.getIconHeight()), Image.SCALE_FAST);
		icon = new ImageIcon(scaledImage);
		buttonPrevious.setIcon(icon);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Clicks on the panel itself do nothing. The buttons handle their own actions.
		switch (e.getModifiers()) {
		}
	}
}
