/*
 * Manages saved cadences for the solver at one tick position. It lets the user grow or shrink the
 * run of solvers in the shared solver window, open the solver settings window, and pick, save,
 * delete or restore cadences. Choosing a cadence copies its per-solver settings into each solver
 * and refreshes the matching settings panel; a saved cadence also rebuilds that solver's voices.
 * The combo box lists only cadences whose size equals cadenceSize and whose voice count matches
 * this panel's solver. cadencesIdx maps each listed entry back to the builder's cadence list, and
 * every change to saved cadences is written out through cadenceFileBuilder.
 */
package jniz.view.panels.solvers;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import jniz.Jniz;
import jniz.controllers.tonalities.TonalitiesController;
import jniz.controllers.views.ViewsController;
import jniz.solvers.Solver;
import jniz.solvers.cadences.Cadence;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.frames.SolverSettingsFrame;
import jniz.ware.symbols.tonalities.Tonality;

public class CadencesSolverPanel extends JPanel
	implements ActionListener
{
	private static final long serialVersionUID = 1L;

	public Solver solver;
	/**
	 * Tick this panel edits; when a saved cadence is applied, solver i has its voices built for
	 * tick tickIdx - i.
	 */
	public int tickIdx;
	/**
	 * Number of settings a cadence must have to be listed; updated to the solver count after a
	 * tick is added or removed.
	 */
	public int cadenceSize;
	/**
	 * Combo entry k (k >= 1) maps to cadencesIdx.get(k-1), the cadence's index in
	 * Jniz.cadencesBuilder.cadences; entry 0 is the "-" placeholder.
	 */
	public ArrayList<Integer> cadencesIdx;
	
	/**
	 * Cadence built at construction from the given solvers and the tonality range at tickIdx;
	 * selecting "-" applies its settings to the solvers.
	 */
	public Cadence cadenceRef;
	
	public JButton addTickB;
	public JButton delTickB;
	public JButton solverSettingsB;
	public JComboBox<String> cadencesJCBox;
	public JButton saveCadenceB;
	public JButton removeCadenceB;
	public JButton defaultCadencesB;
	public ImageIcon img;
	
	
	public CadencesSolverPanel(Solver solver,
			ArrayList<Solver> solvers, 
			int tickIdx,
			int cadenceSize)
	{
		this.solver = solver;
		this.tickIdx = tickIdx;
		this.cadenceSize = cadenceSize;
		
		this.setBackground(Color.WHITE);
		this.setBorder(BorderFactory.createTitledBorder(null,
				new StringBuilder(LanguagesBuilder.messages.getString("solver_cadences_manager"))
				.append(" - ").append(LanguagesBuilder.messages.getString("position")).append(": ").append(tickIdx).toString(),
				TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION,
				this.getFont(),
				Color.blue));
		
		solverSettingsB = new JButton();
		solverSettingsB.setBorder(BorderFactory.createEmptyBorder());
		img = new ImageIcon("ressources/settings.png");
		// Width -1 means the local image failed to load, so the icon is fetched from a remote
		// address; a malformed address only prints a stack trace.
		if(img.getIconWidth()==-1)
			try
		{
			URL buttonUrl = new URL("http://www.score-app.example/jwsV2/ressources/settings.png");
			img = new ImageIcon(buttonUrl);
		}
		catch (MalformedURLException e) 
		{
			e.printStackTrace();
		}
		solverSettingsB.setIcon(img);
		solverSettingsB.setBackground(Color.WHITE);
		solverSettingsB.addActionListener(this);
		solverSettingsB.setToolTipText("Solver settings");
		add(solverSettingsB); 
		
		addTickB = new JButton("+");
		addTickB.setBackground(Color.WHITE);
		addTickB.addActionListener(this);
		addTickB.setToolTipText("Add the previous Tick");
		add(addTickB);
		
		delTickB = new JButton("-");
		delTickB.setBackground(Color.WHITE);
		delTickB.addActionListener(this);
		delTickB.setToolTipText("Remove the previous Tick");
		add(delTickB);
		
		// Cadences
		Vector<String> list = new Vector<String>();
		cadenceRef = Jniz.cadencesBuilder.create(
				"-", // cadence label
				solvers,
				((Tonality) TonalitiesController.getTonality(
						tickIdx).absd).C0Range);
		
		cadencesJCBox = new JComboBox<String>(list);
		updateCadencesList(this.cadenceSize);
		// The listener is registered only after the first fill, so the selection set here by
		// updateCadencesList applies no settings to the solvers.
		cadencesJCBox.addActionListener(this);   
		add(cadencesJCBox);
		
		saveCadenceB = new JButton();
		saveCadenceB.setBorder(BorderFactory.createEmptyBorder());
		img = new ImageIcon("ressources/save.png");
		if(img.getIconWidth()==-1)
			try
		{
			URL buttonUrl = new URL("http://www.score-app.example/jwsV2/ressources/save.png");
			img = new ImageIcon(buttonUrl);
		}
		catch (MalformedURLException e) 
		{
			e.printStackTrace();
		}
		saveCadenceB.setIcon(img);
		saveCadenceB.setBackground(Color.WHITE);
		saveCadenceB.addActionListener(this);
		saveCadenceB.setToolTipText("Save");
		add(saveCadenceB); 
		
		removeCadenceB = new JButton();
		removeCadenceB.setBorder(BorderFactory.createEmptyBorder());
		img = new ImageIcon("ressources/delete.png");
		if(img.getIconWidth()==-1)
			try
		{
			URL buttonUrl = new URL("http://www.score-app.example/jwsV2/ressources/delete.png");
			img = new ImageIcon(buttonUrl);
		}
		catch (MalformedURLException e) 
		{
			e.printStackTrace();
		}
		removeCadenceB.setIcon(img);
		removeCadenceB.setBackground(Color.WHITE);
		removeCadenceB.addActionListener(this);
		removeCadenceB.setToolTipText("Delete");
		add(removeCadenceB); 
		
		defaultCadencesB = new JButton("Default cadences");
		defaultCadencesB.setBackground(Color.WHITE);
		defaultCadencesB.addActionListener(this);
		defaultCadencesB.setToolTipText("Restore the default cadences");
		add(defaultCadencesB);
	}
	
	@Override
	public void actionPerformed( ActionEvent e )
	{   
	    Object source = e.getSource();
	    
	    // For example, with firstTick 0, tickIdx 4 and 3 solvers, 2 < 4 lets a solver be added.
	    // With 5 solvers, 4 < 4 fails and the click falls through the remaining checks without
	    // matching any.
	    if (source == addTickB
	    		// check the availability of a previous solver setting
	    		// else, it is not possible to add a Tick
	    		&& Jniz.view.frame.solverFrame.solvers.size()-1 <
	    			this.tickIdx - ViewsController.firstTick)
	    {
	    	// The window is hidden, changed, packed to its new content size and shown again.
	    	// cadenceSize follows the new solver count, so later list refreshes filter on it.
	    	Jniz.view.frame.solverFrame.setVisible(false);
	    	Jniz.view.frame.solverFrame.addSolver();
	    	cadenceSize = Jniz.view.frame.solverFrame.solvers.size();
	    	Jniz.view.frame.solverFrame.pack();	    	
	    	Jniz.view.frame.solverFrame.setVisible(true);
	    	return;
	    }

	    if (source == delTickB)
	    {
	    	Jniz.view.frame.solverFrame.setVisible(false);
	    	Jniz.view.frame.solverFrame.removeSolver();
	    	cadenceSize = Jniz.view.frame.solverFrame.solvers.size();
	    	Jniz.view.frame.solverFrame.pack();
	    	Jniz.view.frame.solverFrame.setVisible(true);
	    	return;
	    }
	    
	    if (source == solverSettingsB)
	    {
	    	// A new settings window is built only when none exists or the old one is hidden. It is
	    	// then centred horizontally at the top of the screen: a 400-pixel window on a
	    	// 1920-pixel screen sits at x = 760.
	    	if( Jniz.view.frame.solverSettingsFrame == null
	    			|| !Jniz.view.frame.solverSettingsFrame.isVisible())
	    	{
	    		Jniz.view.frame.solverSettingsFrame = new SolverSettingsFrame(
	    				LanguagesBuilder.messages.getString("jnzmenu_general_settings"));
	    		Jniz.view.frame.solverSettingsFrame.setBackground(Color.WHITE);
	    		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	    		Jniz.view.frame.solverSettingsFrame.setLocation(
	    				(screenSize.width-Jniz.view.frame.solverSettingsFrame.getWidth())/2,0);
	    		Jniz.view.frame.solverSettingsFrame.setVisible(true);
	    	}
		    return;
	    }
	    
	    // Index -1 occurs while removeAllItems empties the list, so that state is ignored.
	    if (source == cadencesJCBox && cadencesJCBox.getSelectedIndex() >= 0)
		{
	    	if ( cadencesJCBox.getSelectedIndex() == 0) // no selection
			{
	    		for (int i=0; i<Jniz.view.frame.solverFrame.solvers.size(); i++)
				{
					Jniz.view.frame.solverFrame.solvers.get(i).
						initSettingsFrom(cadenceRef.settings.get(i));
					Jniz.view.frame.solverFrame.solvers.get(i).settings.
						initChordRootsRead(
							((Tonality) TonalitiesController.getTonality(
								this.tickIdx).absd).C0Range);
					
					// The init flag is raised only around updateFromSolver and cleared right after
					// it.
					Jniz.view.frame.solverFrame.settingsSolverPanels.get(i).chordLevelsPanel.init = true;
					Jniz.view.frame.solverFrame.settingsSolverPanels.get(i).updateFromSolver();
					Jniz.view.frame.solverFrame.settingsSolverPanels.get(i).chordLevelsPanel.init = false;
				}
			}
			else
			{
				// Settings are applied by position: settings i go to solver i, whose voices are
				// rebuilt for tick tickIdx - i, so solver 2 of a panel at tick 10 uses tick 8.
				int realCadenceIdx = cadencesIdx.get(cadencesJCBox.getSelectedIndex()-1);
				
				for (int i=0; i<Jniz.view.frame.solverFrame.solvers.size(); i++)
				{
					Jniz.view.frame.solverFrame.solvers.get(i).
						initSettingsFrom(Jniz.cadencesBuilder.get(realCadenceIdx)
							.settings.get(i));
					Jniz.view.frame.solverFrame.solvers.get(i).settings.
						initChordRootsRead(
								((Tonality) TonalitiesController.getTonality(
										this.tickIdx).absd).C0Range);

					Jniz.view.frame.solverFrame.settingsSolverPanels.get(i).chordLevelsPanel.init = true;
					Jniz.view.frame.solverFrame.settingsSolverPanels.get(i).updateFromSolver();
					Jniz.view.frame.solverFrame.settingsSolverPanels.get(i).chordLevelsPanel.init = false;

					Jniz.view.frame.solverFrame.solvers.get(i).solverXinit.
						buildVoices( 
								Jniz.view.frame.solverFrame.solvers.get(i), this.tickIdx - i);
				}
			}
			return;
		}
	    
	    if ( source == this.saveCadenceB)
		{
	    	// save the cadence
	    	if (cadencesJCBox.getSelectedIndex() == 0) // no selection
			{
				// Cancel returns null and adds nothing; any other text, including an empty one,
				// becomes the new cadence's label.
				String str = JOptionPane.showInputDialog(null, "Cadence: ",
						"", JOptionPane.INFORMATION_MESSAGE); 
				if (str != null)
				{
					Jniz.cadencesBuilder.addCadence(
							str,
							Jniz.view.frame.solverFrame.solvers,
							((Tonality) TonalitiesController.getTonality(
									this.tickIdx).absd).C0Range);

					// Refills the list for the new cadence's size and selects its last entry.
					updateCadencesList(Jniz.cadencesBuilder.lastCadenceSettingsSize());
					cadencesJCBox.setSelectedIndex(cadencesJCBox.getItemCount()-1);
					Jniz.cadenceFileBuilder.save();
				}
			}
			else // existing selection
			{
				int realCadenceIdx = cadencesIdx.get(cadencesJCBox.getSelectedIndex()-1);
				// The combo index is kept before refreshing because updateCadencesList resets the
				// selection to 0; it is restored afterwards.
				int idx = cadencesJCBox.getSelectedIndex();
				String cadenceLabel = Jniz.cadencesBuilder.getLabel(realCadenceIdx);
				if (cadenceLabel != null)
				{
					Jniz.cadencesBuilder.updateCadence(
							realCadenceIdx,
							Jniz.view.frame.solverFrame.solvers,
							((Tonality) TonalitiesController.getTonality(
									this.tickIdx).absd).C0Range);

					updateCadencesList(Jniz.cadencesBuilder.getSettingsSize(realCadenceIdx));
					cadencesJCBox.setSelectedIndex(idx);
					Jniz.cadenceFileBuilder.save();
				}
			}
			return;
		}
	    
	    if ( source == this.removeCadenceB )
		{
			// Index 0 is the "-" placeholder, so it can never be removed.
			if ( cadencesJCBox.getSelectedIndex() > 0)
			{	
				if (JOptionPane.showConfirmDialog(null, 
							"This cadence will be erased, do you wish to continue?")
								== JOptionPane.YES_OPTION)
				{
					// remove the cadence
					int realCadenceIdx = cadencesIdx.get(cadencesJCBox.getSelectedIndex()-1);

					Jniz.cadencesBuilder.remove( 
							realCadenceIdx);

					// update
					updateCadencesList(this.cadenceSize);
					Jniz.cadenceFileBuilder.save();
				}
			}
			return;
		}
	    
	    if (source==this.defaultCadencesB)
		{
			Jniz.cadenceFileBuilder.restoreDefault();
			Jniz.cadenceFileBuilder.save();
			updateCadencesList(this.cadenceSize);
			
		}
	}
	
	/**
	 * Rebuilds the list from scratch: "-" first, then each cadence whose settings count equals
	 * cadenceSize and whose voice count matches this panel's solver. Each listed cadence's builder
	 * index is recorded in cadencesIdx in the same order. If only cadences 1 and 3 of five match,
	 * the box holds "-", label 1, label 3 and cadencesIdx is [1, 3]. The parameter shadows the
	 * field, so callers choose which size to filter on.
	 */
	public void updateCadencesList(int cadenceSize)
	{
		cadencesJCBox.removeAllItems();
		cadencesJCBox.addItem("-");

		cadencesIdx = new ArrayList<Integer>();

		for(Cadence cadence : Jniz.cadencesBuilder.cadences )
		{
			if (cadence.settings.size() == cadenceSize
					&& cadence.sameNumberVoices(this.solver.settings))
			{
				cadencesJCBox.addItem(cadence.label);
				cadencesIdx.add(Jniz.cadencesBuilder.cadences.indexOf(cadence));
			}
		}
		cadencesJCBox.setSelectedIndex(0);
	}
}
