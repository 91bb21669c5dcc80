/*
 * Lays out the panels for one or more Solver instances that work back from a given tick index,
 * inside a scrollable white window. The constructor stores the tick, registers the first solver
 * and calls buildFrame(), which stacks a navigation panel, an optional keys panel, a cadences
 * panel and one settings panel from top to bottom. The add and remove methods rebuild that stack
 * so it reads navigation, keys, cadences, then one settings panel per solver. They also refresh
 * the cadences panel from the whole solver list. Index i of settingsSolverPanels belongs to index
 * i of solvers.
 */
package jniz.view.frames;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jniz.Jniz;
import jniz.controllers.IOController;
import jniz.controllers.tonalities.TonalitiesController;
import jniz.solvers.Solver;
import jniz.view.panels.solvers.CadencesSolverPanel;
import jniz.view.panels.solvers.KeysSolverPanel;
import jniz.view.panels.solvers.NavigateSolverPanel;
import jniz.view.panels.solvers.settings.SettingsSolverPanel;
import jniz.ware.symbols.tonalities.Tonality;

/**
 * 
 * Class for main solver panel.
 * 
 * 
 */
public class SolverFrame extends JFrame {

	public SolverFrame(Solver solver, Dimension d, String wmsg, Color color,
			int tickIdx, boolean customized) {
		super(wmsg);

		this.tickIdx = tickIdx;
		settingsSolverPanels = new ArrayList<SettingsSolverPanel>();
		solvers = new ArrayList<Solver>();
		solvers.add(solver);
		// A customized solver is taken as already initialized. Any other solver is set up for this
		// frame's tick before a panel reads it.
		if (!customized)
			solver.solverXinit.init(solver, this.tickIdx);

		buildFrame();

		pack();
	}

	/**
	 * Build the frame.
	 */
	private void buildFrame() {
		closeSolverSettingsFrame();
		center = new JPanel();
		center.setBackground(Color.WHITE);
		center.setOpaque(true);
		main = new JPanel(new GridLayout());
		main.setBackground(Color.WHITE);

		mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.PAGE_AXIS));
		mainPanel.setBackground(Color.WHITE);
		
		// The constructor always adds one solver, so this branch runs. With an empty list the
		// frame would show only the blank white area.
		if (solvers.size()>0) {
			navigatePanel = new NavigateSolverPanel(solvers.get(0),tickIdx);
			mainPanel.add(navigatePanel);
			
			settingsSolverPanels.add(new SettingsSolverPanel(solvers.get(0),tickIdx));
			// The keys panel exists only if expert mode was on when the frame was built, which is
			// why the rebuild methods check keysPanel for null.
			if (IOController.expert_solver_mode) {
				keysPanel = new KeysSolverPanel(navigatePanel,settingsSolverPanels.get(0),settingsSolverPanels,tickIdx);
				mainPanel.add(keysPanel);
			}
			
			cadencesSolverPanel = new CadencesSolverPanel(solvers.get(0),solvers,tickIdx,1);
			mainPanel.add(cadencesSolverPanel);
			mainPanel.add(settingsSolverPanels.get(0));
		}

		center.add(mainPanel);
		add(new JScrollPane(center));
	}

	/**
	 * Add a Solver to the set of solvers.
	 */
	public void addSolver() {
		// Each added solver works one tick earlier than the previous one. With tickIdx 5 and one
		// panel, the new solver gets tick 4, then 3, and so on. A solver is added only if that
		// tick is not negative and its chord has a root of 0 or more, and only while the count
		// stays below Jniz.maxSerializedSolvers.
		if ((tickIdx - settingsSolverPanels.size() >= 0)
				&& Jniz.rulesModel.model.chordCRUD.get(tickIdx - settingsSolverPanels.size()).root >= 0) {
			if ((solvers.size() < Jniz.maxSerializedSolvers)
					&& ((tickIdx - settingsSolverPanels.size() + 1) > 0)) {
				mainPanel.removeAll();

				Solver solver = new Solver(Jniz.rulesBuilder, Jniz.rulesModel);
				
				solver.solverXinit.init(solver, tickIdx - settingsSolverPanels.size());
				
				solvers.add(solver);
				// The tick argument is computed before add() runs, so it still uses the old size
				// and matches the tick given to the solver above.
				settingsSolverPanels.add(new SettingsSolverPanel(solver, tickIdx - settingsSolverPanels.size()));
				
				if (navigatePanel!=null) 
					mainPanel.add(navigatePanel);
				if (IOController.expert_solver_mode && keysPanel != null)
					mainPanel.add(keysPanel);			
				
				mainPanel.add(cadencesSolverPanel);			
				// The cadence reference is rebuilt over all solvers using the C0 range of the
				// tonality at the frame's own tick, not the new solver's tick. The cast needs that
				// tonality's absd to be a Tonality.
				cadencesSolverPanel.cadenceRef = Jniz.cadencesBuilder.create("-",solvers,((Tonality) TonalitiesController.getTonality(tickIdx).absd).C0Range);
				cadencesSolverPanel.updateCadencesList(solvers.size());

				for (SettingsSolverPanel settingsPanel : settingsSolverPanels)
					mainPanel.add(settingsPanel);
			}
		}
	}

	/**
	 * Add a solver to the set (one has been created before).
	 * @param solver
	 */
	public void addSolver(Solver solver) {
		if ((solvers.size() < Jniz.maxSerializedSolvers)
				&& ((tickIdx - settingsSolverPanels.size() + 1) > 0)) {
			// Prepends, so the given solver and its panel both become index 0. No tick or
			// chord-root check is made here, and mainPanel is not cleared. Adding a child that
			// Swing already holds in mainPanel moves it to the end, so the final order matches the
			// other methods.
			solvers.add(0, solver);
			settingsSolverPanels.add(0, new SettingsSolverPanel(solver, settingsSolverPanels.size()));

			if (navigatePanel!=null) 
				mainPanel.add(navigatePanel);
			if (IOController.expert_solver_mode && keysPanel != null)
				mainPanel.add(keysPanel);
			
			mainPanel.add(cadencesSolverPanel);
			cadencesSolverPanel.cadenceRef = Jniz.cadencesBuilder.create("-",solvers,((Tonality) TonalitiesController.getTonality(tickIdx).absd).C0Range);
			cadencesSolverPanel.updateCadencesList(solvers.size());

			for (SettingsSolverPanel settingsPanel : settingsSolverPanels) {
				mainPanel.add(settingsPanel);
			}
		}
	}

	
	/**
	 * Remove last solver of the set.
	 */
	public void removeSolver() {
		// The first panel is never removed, so at least one solver remains.
		if (settingsSolverPanels.size() > 1) {
			mainPanel.removeAll();

			settingsSolverPanels.remove(settingsSolverPanels.size() - 1);
			
			if (navigatePanel!=null) 
				mainPanel.add(navigatePanel);
			if (IOController.expert_solver_mode && keysPanel != null)
				mainPanel.add(keysPanel);
			
			mainPanel.add(cadencesSolverPanel);
			solvers.remove(solvers.size() - 1);
			cadencesSolverPanel.cadenceRef = Jniz.cadencesBuilder.create("-",solvers,((Tonality) TonalitiesController.getTonality(tickIdx).absd).C0Range);
			cadencesSolverPanel.updateCadencesList(solvers.size());

			for (SettingsSolverPanel settingsPanel : settingsSolverPanels) {
				mainPanel.add(settingsPanel);
			}
		}
	}

	/**
	 * Remove all solvers of the set.
	 */
	public void removeAllSolvers() {
		mainPanel.removeAll();
		
		if (navigatePanel!=null) 
			mainPanel.add(navigatePanel);
		if (IOController.expert_solver_mode && keysPanel != null)
			mainPanel.add(keysPanel);
		
		mainPanel.add(cadencesSolverPanel);

		// Pops both lists together, so settingsSolverPanels must hold at least as many entries as
		// solvers. cadenceRef keeps its old value, and the list is refreshed with a count of 0.
		while (solvers.size()>0) {
			settingsSolverPanels.remove(settingsSolverPanels.size() - 1);
			
			solvers.remove(solvers.size() - 1);
		}
		
		cadencesSolverPanel.updateCadencesList(solvers.size());
	}

	/**
	 * Close the settings frame.
	 */
	public void closeSolverSettingsFrame() {
		if (Jniz.view.frame.solverSettingsFrame != null)
			Jniz.view.frame.solverSettingsFrame.dispose();
	}

	/**
	 * Tick of the first solver; each solver added by addSolver() counts one tick back from it.
	 */
	public int tickIdx;
	public JPanel center,main,mainPanel;
	public NavigateSolverPanel navigatePanel;
	public KeysSolverPanel keysPanel;
	public CadencesSolverPanel cadencesSolverPanel;
	public ArrayList<SettingsSolverPanel> settingsSolverPanels;
	public ArrayList<Solver> solvers;
}
