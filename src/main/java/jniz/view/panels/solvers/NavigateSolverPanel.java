package jniz.view.panels.solvers;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jniz.Jniz;
import jniz.controllers.IOController;
import jniz.controllers.intervals.IntervalsController;
import jniz.controllers.items.ItemsController;
import jniz.controllers.song.SongController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.tonalities.TonalitiesController;
import jniz.decorator.symbols.tonalities.TonalityDecorator;
import jniz.observerable.Observerable;
import jniz.solvers.ParallelSolvers;
import jniz.solvers.SerialSolvers;
import jniz.solvers.Solver;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.panels.MainPanel;
import jniz.view.panels.left.PlaySongPanel;

/**
 * This panel represents a solver with navigation options.
 */
public class NavigateSolverPanel extends JPanel implements Observerable, ItemListener, ChangeListener, ActionListener {

  private static final long serialVersionUID = 1L;

  // Observerable attributes
  protected Observerable observed;
  protected Observerable observer;

  // Solver
  public Solver solver;
  public SerialSolvers serialSolvers;
  public ParallelSolvers parallelSolvers;
  public int tickIdx;
  public int solutionIdx;
  public long startTime;
  /**
   * Each search sets only one of the three running flags. While any flag is true, the search
   * button acts as a stop button.
   */
  public boolean solverRunning;
  public boolean serialSolversRunning;
  public boolean parallelSolversRunning;
  public int solutionsCount;
  public long solverCombinations;

  // Buttons and labels
  public JButton nextSolutionB;
  public JButton previousSolutionB;
  public JButton playB;
  public JCheckBox playCB;
  public JButton initialStateB;
  public JLabel solutionL;
  public JLabel currentSolutionL;
  public JLabel currentKeyL;
  public JButton searchB;
  public JLabel timeL;
  public JLabel numberL;
  public JLabel numberSolutionsL;
  public TonalityDecorator initialKey;
  public TonalityDecorator currentKey;

  public NavigateSolverPanel(Solver solver, int tick) {
    super();

    // The current data is saved before any solution is shown; restoreInitialState brings it back
    // with restoreData, so this call must stay ahead of anything that changes the song.
    Jniz.jniz.saveData();

    // Solver
    this.solver = solver;
    this.tickIdx = tick;

    // Tonality
    this.currentKey = TonalitiesController.getTonality(this.tickIdx);
    // Both keys start as the tonality at this tick; nextSolution and previousSolution write
    // currentKey back before showing a solution.
    this.initialKey = this.currentKey;

    // General panel
    this.setBackground(Color.WHITE);
    this.setBorder(BorderFactory.createTitledBorder(null, LanguagesBuilder.messages.getString("solver_solutions_explorer") + " - " + LanguagesBuilder.messages.getString("position") + ": " + tick, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, this.getFont(), Color.blue));

    // Tonality name
    this.currentKeyL = new JLabel(this.currentKey.label + " ");
    this.currentKeyL.setToolTipText(this.currentKey.label);
    this.currentKeyL.setBackground(Color.WHITE);
    this.add(this.currentKeyL);

    // Search button
    this.searchB = new JButton(LanguagesBuilder.messages.getString("solver_search_all_solutions"));
    this.searchB.setBackground(Color.WHITE);
    this.searchB.addActionListener(this);
    this.searchB.setToolTipText(LanguagesBuilder.messages.getString("solver_search_all_solutions_tip"));
    this.add(this.searchB);

    // Number of solutions
    this.numberL = new JLabel("  " + LanguagesBuilder.messages.getString("solver_solutions_number"));
    this.numberL.setBackground(Color.WHITE);
    this.add(this.numberL);
    this.numberSolutionsL = new JLabel(LanguagesBuilder.messages.getString("unknown"));
    this.numberSolutionsL.setBackground(Color.WHITE);
    if (this.solver != null) {
      // Without a solver the label keeps the "unknown" text. With one, it shows "?/total" until a
      // search reports.
      this.numberSolutionsL.setText("?/" + this.solver.solverX.countCombinations(this.solver, tick));
    }
    this.add(this.numberSolutionsL);

    // Time to compute all the solutions
    this.timeL = new JLabel("        ");
    this.timeL.setBackground(Color.WHITE);
    this.add(this.timeL);

    // Play
    this.playCB = new JCheckBox(LanguagesBuilder.messages.getString("solver_sound"));
    this.playCB.setMnemonic(KeyEvent.VK_P);
    this.playCB.setToolTipText(LanguagesBuilder.messages.getString("solver_sound_tip"));
    this.playCB.addItemListener(this);
    this.playCB.setHorizontalTextPosition(SwingConstants.LEFT);
    this.playCB.setBackground(Color.WHITE);
    // The check box mirrors the global sound flag. If selecting it fires itemStateChanged, that
    // only writes the same value back.
    if (IOController.sound_solver) {
      this.playCB.setSelected(true);
    } else {
      this.playCB.setSelected(false);
    }
    this.add(this.playCB);
    playB = new JButton("Play");
    playB.setToolTipText("Play");
    playB.setBackground(Color.WHITE);
    playB.addActionListener(this);
    this.add(playB);

    // Next solution
    this.nextSolutionB = new JButton(LanguagesBuilder.messages.getString("solver_next_solution"));
    this.nextSolutionB.setToolTipText(LanguagesBuilder.messages.getString("solver_next_solution_tip"));
    this.nextSolutionB.setBackground(Color.WHITE);
    this.nextSolutionB.addActionListener(this);
    this.add(this.nextSolutionB);

    // Previous solution
    this.previousSolutionB = new JButton(LanguagesBuilder.messages.getString("solver_previous_solution"));
    this.previousSolutionB.setToolTipText(LanguagesBuilder.messages.getString("solver_previous_solution_tip"));
    this.previousSolutionB.setBackground(Color.WHITE);
    this.previousSolutionB.addActionListener(this);
    this.add(this.previousSolutionB);

    // Initial state
    this.initialStateB = new JButton(LanguagesBuilder.messages.getString("solver_initial_state"));
    this.initialStateB.setToolTipText(LanguagesBuilder.messages.getString("solver_initial_state_tip"));
    this.initialStateB.setBackground(Color.WHITE);
    this.initialStateB.addActionListener(this);
    this.add(this.initialStateB);

    // Current solution
    this.solutionL = new JLabel(LanguagesBuilder.messages.getString("solver_current_solution"));
    this.solutionL.setBackground(Color.WHITE);
    this.add(this.solutionL);

    // Current solution
    this.currentSolutionL = new JLabel(LanguagesBuilder.messages.getString("solver_restore_initial_state"));
    this.currentSolutionL.setBackground(Color.WHITE);
    this.add(this.currentSolutionL);
  }

  /**
   * Event listener for the search, play, next solution, previous solution and initial state buttons.
   * 
   * @param e ActionEvent
   */
  @Override
  public void actionPerformed(ActionEvent e) {

    // Source
    Object source = e.getSource();

    if (source == this.searchB) {
      this.search();
    } else if (source == this.playB) {
      PlaySongPanel.playSong();
    } else if (source == this.nextSolutionB) {
      this.nextSolution();
    } else if (source == this.previousSolutionB) {
      this.previousSolution();
    } else if (source == this.initialStateB) {
      this.restoreInitialState();
    }
  }

  /**
   * Search all the solutions.
   */
  public void search() {
    // Stop the solver.
    if (this.solverToStop()) {
      return;
    }

    // Restore initial values.
    this.timeL.setText("");
    // From here on the solver must not be null. Counters are reset so partial results start from
    // zero.
    this.numberSolutionsL.setText("0/" + this.solver.combinations);
    this.solutionsCount = 0;
    this.solverCombinations = this.solver.combinations;
    this.repaint();

    this.startTime = System.currentTimeMillis();

    // Execute the serial solvers or the single solver
    if (Jniz.view.frame.solverFrame.settingsSolverPanels.size() > 1) {
      this.launchSerialSolvers();
    } else {
      this.launchSolver();
    }
  }

  public void launchSolver() {
    if (Jniz.multicores) {
      // Launch the parallel solvers
      this.parallelSolvers = new ParallelSolvers(this.solver, this.tickIdx);
      // The running flag and the "Stop" label are set before the search starts, as a short search
      // can report its end before check returns; check starts nothing when solvers is null.
      if (this.parallelSolvers.solvers != null) {
        this.searchB.setText("Stop");
        this.parallelSolversRunning = true;
      }
      this.parallelSolvers.check(this);
    } else {
      // Launch the solver
      this.searchB.setText("Stop");
      this.solverRunning = true;
      this.solver.check(this.tickIdx, this, true);
    }
  }

  public void launchSerialSolvers() {
    // Create the serial solvers
    this.serialSolvers = new SerialSolvers(this);
    // Add solvers
    for (int i = Jniz.view.frame.solverFrame.solvers.size() - 1; i >= 0; i--) {
      this.serialSolvers.addSolver(Jniz.view.frame.solverFrame.solvers.get(i), this.tickIdx - i);
    }
    // Launch from the tick of the first solver
    this.searchB.setText("Stop");
    this.serialSolversRunning = true;
    this.serialSolvers.check(this.tickIdx + 1 - Jniz.view.frame.solverFrame.solvers.size());
  }

  public boolean solverToStop() {
    // Solver
    if (this.solverRunning) {
      this.solver.stop();
      this.solverRunning = false;
      this.searchB.setText(LanguagesBuilder.messages.getString("solver_search_all_solutions"));
      this.restoreInitialState();
      return true;
    } // Serial solver
    else if (this.serialSolversRunning) {
      this.serialSolvers.stop();
      this.serialSolversRunning = false;
      this.searchB.setText(LanguagesBuilder.messages.getString("solver_search_all_solutions"));
      this.restoreInitialState();
      return true;
    } // Parallel solver
    else if (this.parallelSolversRunning) {
      this.parallelSolvers.stop();
      this.parallelSolversRunning = false;
      this.searchB.setText(LanguagesBuilder.messages.getString("solver_search_all_solutions"));
      this.restoreInitialState();
      return true;
    } else {
      return false;
    }
  }

  /**
   * Shows the next solution.
   */
  public void nextSolution() {

    // Restore current key
    TonalitiesController.update(this.tickIdx, this.currentKey);

    // Update intervals
    IntervalsController.update(0, TicksController.ticksSize());

    // The serial list is used only after a serial search has created it. Otherwise the single
    // solver's list is used. At the last solution the index stays put and the same solution is
    // shown again.
    if (Jniz.view.frame.solverFrame.settingsSolverPanels.size() > 1 && this.serialSolvers != null) {
      if (this.solutionIdx < this.serialSolvers.solutions.size() - 1) {
        // One more solution
        this.solutionIdx++;
        // Show solution
        this.serialSolvers.solverX.showSerialSolution(this.serialSolvers, this.solutionIdx);
      }
    } else if (this.solutionIdx < this.solver.solutions.size() - 1) {
      // One more solution
      this.solutionIdx++;
      // Show solution
      this.solver.solverX.showSolution(this.solver, this.tickIdx, this.solutionIdx, this.currentKey);
    }

    SongController.updateViewFromModel(false);

    if (IOController.sound_solver) {
      PlaySongPanel.playSong();
    }

    // The index is 0-based but the label shows it 1-based, so index 0 shows "1".
    if (this.solutionIdx >= 0) {
      this.currentSolutionL.setText(String.valueOf(this.solutionIdx + 1));
    }
    this.currentSolutionL.repaint();

    // At tick 0 the left panel is repainted as well.
    if (this.tickIdx == 0) {
      MainPanel.leftPanel.repaint();
    }
  }

  /**
   * Shows the previous solution.
   */
  public void previousSolution() {
    // Stepping back from the first solution (index 0) returns to the initial state and does not
    // stop there.
    if (Jniz.view.frame.solverFrame.settingsSolverPanels.size() > 1 && this.serialSolvers != null) {
      if (this.solutionIdx > 0) {
        // One less solution
        this.solutionIdx--;
        // Show solution
        this.serialSolvers.solverX.showSerialSolution(this.serialSolvers, this.solutionIdx);
        SongController.updateViewFromModel(false);
        if (IOController.sound_solver) {
          PlaySongPanel.playSong();
        }
        // Show current solution idx
        this.currentSolutionL.setText(String.valueOf(this.solutionIdx + 1));
      } else // Initial state.
      {
        this.restoreInitialState();
      }
    } else if (this.solutionIdx > 0) {
      // One less solution
      this.solutionIdx--;
      // Update Tonality
      TonalitiesController.update(this.tickIdx, this.currentKey);
      // Update intervals
      IntervalsController.update(0, TicksController.ticksSize());
      // Show solution
      this.solver.solverX.showSolution(this.solver, this.tickIdx, this.solutionIdx, this.currentKey);
      SongController.updateViewFromModel(false);
      if (IOController.sound_solver) {
        PlaySongPanel.playSong();
      }
      // Show current solution idx
      this.currentSolutionL.setText(String.valueOf(this.solutionIdx + 1));
    } else // Initial state.
    {
      this.restoreInitialState();
    }

    this.currentSolutionL.repaint();

    if (this.tickIdx == 0) {
      MainPanel.leftPanel.repaint();
    }
  }

  /**
   * Restore the original state.
   */
  public void restoreInitialState() {
    // Restore old values
    Jniz.jniz.restoreData();

    // Restore errors
    ItemsController.checkErrors();

    // Update view
    SongController.updateViewFromModel(false);

    // Show initial state
    this.solutionIdx = -1;
    // The index was set to -1 above, so the next "next" press moves to index 0, the first
    // solution.
    this.currentSolutionL.setText(LanguagesBuilder.messages.getString("solver_restore_initial_state"));
    this.currentSolutionL.repaint();
  }

  /**
   * Final result with the last message from a solver.
   * @param solutions Number of solutions
   * @param combinations Number of combinations
   */
  public void finalSolverResult(int solutions, long combinations) {
    // The last report of a stopped search is ignored, as in partialSolverResult: solverToStop has
    // already gone back to the initial state.
    if (!this.solverRunning && !this.serialSolversRunning && !this.parallelSolversRunning) {
      return;
    }
    // Once a search ends, the model goes back to the saved data and the index to -1. Solutions are
    // then browsed with next/previous.
    this.restoreInitialState();
    this.searchB.setText(LanguagesBuilder.messages.getString("solver_search_all_solutions"));
    long endTime = System.currentTimeMillis();
    // The elapsed milliseconds are divided by 1000f, so 2500 ms shows as "(2.5s)".
    this.timeL.setText("(" + ((endTime - this.startTime) / 1000f) + "s)");
    this.solutionIdx = -1;
    this.solutionsCount = solutions;
    this.numberSolutionsL.setText(solutions + "/" + combinations);
    // All three flags are cleared because the caller does not say which kind of search finished.
    this.solverRunning = false;
    this.serialSolversRunning = false;
    this.parallelSolversRunning = false;
  }

  /**
   * Partial result for a solver.
   * @param solutions Number of solutions
   * @param combinations Number of combinations
   */
  public void partialSolverResult(int solutions, long combinations) {
    // Results that arrive after a stop are ignored, because solverToStop has already cleared the
    // flags.
    if (this.solverRunning || this.serialSolversRunning || this.parallelSolversRunning) {
      this.solutionsCount = this.solutionsCount + solutions;
      // A negative count means the total is not known here, so the total recorded when the search
      // started is used.
      if (combinations < 0) {
        combinations = this.solverCombinations;
      }
      // Each parallel range solver reports its own count, so those are summed; serial reports
      // already carry the running total.
      this.numberSolutionsL.setText((this.parallelSolversRunning ? this.solutionsCount : solutions) + "/" + combinations);
    }
  }

  /**
   * Change event, not handled.
   * @param e ChangeEvent
   */
  @Override
  public void stateChanged(ChangeEvent e) {
  }

  /**
   * Check box event. Check and uncheck.
   * @param e ItemEvent
   */
  @Override
  public void itemStateChanged(ItemEvent e) {

    // Selectable
    Object source = e.getItemSelectable();

    // Sound check box
    if (source == this.playCB) {
      // This sets the global sound flag that nextSolution and previousSolution read before playing
      // the song.
      if (e.getStateChange() == ItemEvent.DESELECTED) {
        IOController.sound_solver = false;
      } else {
        IOController.sound_solver = true;
      }
    }
  }

  // Observerable methods
  @Override
  public Observerable getObserver() {
    return this.observer;
  }

  @Override
  public void setObserver(Observerable observer) {
    this.observer = observer;
  }

  @Override
  public Observerable getObserved() {
    return this.observed;
  }

  @Override
  public void setObserved(Observerable observed) {
    this.observed = observed;
  }

  /**
   * Update method with a partial or final solver result.
   * @param obj Solver result.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void update(Object obj) {
    // A list of [Boolean final, Integer solutions, Long combinations] is expected. Any other shape
    // or type throws ClassCastException or IndexOutOfBoundsException.
    ArrayList<Object> values = (ArrayList<Object>) obj;
    // Boolean: final result.
    if ((Boolean) values.get(0)) {
      this.finalSolverResult((Integer) values.get(1), (Long) values.get(2));
    } else {
      this.partialSolverResult((Integer) values.get(1), (Long) values.get(2));
    }
  }
}
