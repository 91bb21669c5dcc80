/*
 * Groups the settings panels for one solver position, all built on the same Solver instance, under
 * a border titled with the position number tickIdx. update() re-runs the solver's settings
 * initialisation, then asks each child to reread the solver, then refreshes the solution-count
 * label on the solver frame. updateFromSolver forwards to the children without recomputing
 * anything. updateInversions recomputes and refreshes inversions only.
 */
package jniz.view.panels.solvers.settings;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import jniz.Jniz;
import jniz.solvers.Solver;
import jniz.tools.languages.LanguagesBuilder;

public class SettingsSolverPanel extends JPanel {

  private static final long serialVersionUID = 1L;

  public Solver solver;

  public int                  tickIdx;

  public RootsPanel           rootsPanel;
  public DegreesPanel         degreesPanel;
  public ChordLevelsPanel     chordLevelsPanel;
  public InversionsPanel      inversionsPanel;
  public VoicesPanel          voicesPanel;
  public RepeatedTonesPanel   repeatedTonesPanel;
  

  /**
   * The Solver is handed to every child panel. ChordLevelsPanel and VoicesPanel also get this
   * panel, so a change made there can call update().
   */
  public SettingsSolverPanel(Solver solver, int tickIdx) {
    // creation
    super();
    
    this.solver = solver;
    
    this.tickIdx=tickIdx;

    this.setBackground(Color.WHITE);
    this.setBorder(BorderFactory.createTitledBorder(null, LanguagesBuilder.messages.getString("position")+": " + tickIdx,
        TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
        this.getFont(), Color.blue));
    
    //---------------------------------------------
    // ROOTS
    rootsPanel = new RootsPanel(solver,tickIdx);
    this.add(rootsPanel);

    //---------------------------------------------
    // DEGRES
    degreesPanel = new DegreesPanel(solver);
    // Built and added but hidden, and left out of updateFromSolver.
    degreesPanel.setVisible(false);
    this.add(degreesPanel);

    //---------------------------------------------
    // Levels

    chordLevelsPanel=new ChordLevelsPanel(solver,this);
    this.add(chordLevelsPanel);

    //---------------------------------------------
    // INVERSIONS
    inversionsPanel=new InversionsPanel(solver);
    this.add(inversionsPanel);

    //---------------------------------------------
    // VOIX
    voicesPanel=new VoicesPanel(solver,this);
    this.add(voicesPanel);

    //---------------------------------------------
    // NOTES REPETITION
    repeatedTonesPanel=new RepeatedTonesPanel(solver);
    this.add(repeatedTonesPanel);
    
  }

  /**
   * Recomputes the solver state before the children reread it, so they show the recomputed values.
   */
  public void update() {
    solver.solverXinit.update(solver);
    updateFromSolver();
    // Counts combinations for the tick the solver frame is currently on, and shows it as
    // "?/count".
    Jniz.view.frame.solverFrame.navigatePanel.numberSolutionsL.setText("?/"+solver.solverX.countCombinations(solver,Jniz.view.frame.solverFrame.tickIdx)+"         ");
    this.repaint();
  }
  
  /**
   * Refreshes the child panels only, in a fixed order; the degrees panel is not refreshed.
   */
  public void updateFromSolver(){
    rootsPanel.updateFromSolver();
    chordLevelsPanel.updateFromSolver();
    voicesPanel.updateFromSolver();
    inversionsPanel.updateFromSolver();
    repeatedTonesPanel.updateFromSolver();
  }

  /**
   * A narrower update: only inversions are recomputed and redisplayed, and the solution count is
   * left as it was.
   */
  public void updateInversions() {
    solver.solverXinit.initInversions(solver);
    inversionsPanel.updateFromSolver();
    this.repaint();
  }
}
