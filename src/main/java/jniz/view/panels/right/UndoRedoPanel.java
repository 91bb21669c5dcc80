/*
 * Holds two side-by-side icon buttons that call UndoRedoBuilder.undo and redo. Each button's
 * enabled state and tooltip are set from the Jniz state counters when the panel is constructed.
 * scaleImage resizes both icons to ViewsController.scale. The buttons and icons are static, so
 * each new panel replaces the ones that every other reference sees.
 */
package jniz.view.panels.right;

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

import jniz.Jniz;
import jniz.controllers.views.ViewsController;
import jniz.tools.languages.LanguagesBuilder;
import jniz.tools.undoredo.UndoRedoBuilder;
import jniz.view.panels.JnzPanel;

public class UndoRedoPanel extends JnzPanel
{
	public static JButton buttonUndo;
	/**
	 * Kept unscaled: scaleImage always derives sizes from these originals, so rescaling several
	 * times does not compound.
	 */
	static ImageIcon imgUndo;
	public static JButton buttonRedo;
	static ImageIcon imgRedo;

	public UndoRedoPanel(Dimension d, Color color, String name)
	{
		super(d, color, name);

		this.setLayout(new GridLayout(1, 2));

		imgUndo = new ImageIcon("ressources/Undo.png");
		// ImageIcon reports width -1 when the local file could not be loaded. The icon is then
		// fetched from a remote address instead, and a malformed address only prints a stack
		// trace, leaving the unloaded icon in place.
		if(imgUndo.getIconWidth()==-1)
			try
		{
			URL buttonUrl = new URL("http://www.score-app.example/jwsV2/ressources/Undo.png");
			imgUndo = new ImageIcon(buttonUrl);
		}
		catch (MalformedURLException e) 
		{
			e.printStackTrace();
		}

		buttonUndo = new JButton(imgUndo);
		buttonUndo.setToolTipText(LanguagesBuilder.messages.getString("undoredopanel_undo_tooltip"));
		buttonUndo.setOpaque(false);
		buttonUndo.setContentAreaFilled(false);
		buttonUndo.setBorderPainted(false);
		buttonUndo.setEnabled(false);
		// Undo is enabled only past the first state, that is when currentState is 2 or more.
		if(Jniz.currentState>1)
		{
			buttonUndo.setEnabled(true);
		}
		
		// Replaces the plain tooltip with one that appends the position; state 3 of a maximum of
		// 20 gives the label followed by " 3/20".
		buttonUndo.setToolTipText(
				new StringBuilder(
				LanguagesBuilder.messages.getString("undoredopanel_undo_tooltip"))
				.append(" ").append(Jniz.currentState).append("/")
				.append(Jniz.statesMax)
				.toString());
		this.add(buttonUndo);

		buttonUndo.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				UndoRedoBuilder.undo();
			} 
		});


		imgRedo = new ImageIcon("ressources/Redo.png");
		if(imgRedo.getIconWidth()==-1)
			try
		{
			URL buttonUrl = new URL("http://www.score-app.example/jwsV2/ressources/Redo.png");
			imgRedo = new ImageIcon(buttonUrl);
		}
		catch (MalformedURLException e) 
		{
			e.printStackTrace();
		}

		buttonRedo = new JButton(imgRedo);
		buttonRedo.setToolTipText(LanguagesBuilder.messages.getString("undoredopanel_redo_tooltip"));
		buttonRedo.setOpaque(false);
		buttonRedo.setContentAreaFilled(false);
		buttonRedo.setBorderPainted(false);
		buttonRedo.setEnabled(false);
		// Redo needs currentState < statesSaved - 1; with 5 states saved, currentState must be 3
		// or less.
		if(Jniz.currentState<Jniz.statesSaved-1)
		{
			buttonRedo.setEnabled(true);
		}
		
		buttonRedo.setToolTipText(
				new StringBuilder(
						LanguagesBuilder.messages.getString("undoredopanel_redo_tooltip"))
						.append(" ").append(Jniz.currentState).append("/")
						.append(Jniz.statesMax)
						.toString());
		this.add(buttonRedo);

		buttonRedo.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				UndoRedoBuilder.redo();
			} 
		});
	}

	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);		
	}
		
    /**
     * Rebuilds both button icons from the unscaled originals, multiplying each size by
     * ViewsController.scale and truncating to int, so a 24-pixel icon at scale 1.5 becomes 36
     * pixels. SCALE_FAST favours speed over smoothness.
     */
    @Override
    public void scaleImage()
    {
    	// Scales the undo icon
    	Image scaledImage = imgUndo.getImage().getScaledInstance(
	    	(int) (ViewsController.scale * imgUndo.getIconWidth()),
	    	(int) (ViewsController.scale * imgUndo.getIconHeight()),
	    	Image.SCALE_FAST);
    	ImageIcon icon = new ImageIcon(scaledImage);
    	buttonUndo.setIcon(icon);
    	
    	// Scales the redo icon
    	scaledImage = imgRedo.getImage().getScaledInstance(
    	    	(int) (ViewsController.scale * imgRedo.getIconWidth()),
    	    	(int) (ViewsController.scale * imgRedo.getIconHeight()),
    	    	Image.SCALE_FAST);
    	icon = new ImageIcon(scaledImage);
    	buttonRedo.setIcon(icon);
	}

	@Override
	public void mouseClicked(MouseEvent e) 
	{
		switch ( e.getModifiers() )
		{
		case MouseEvent.BUTTON3_MASK :
			break;

		case MouseEvent.BUTTON1_MASK :
			break;
		}
	}
}
