/*
 * Chains several solvers, one per tick, and searches them depth first so that every solution of
 * one solver is installed into the next before it is checked. check() swaps each solver's model
 * for a cut-down clone, then run() on its own thread walks the chain and restores the saved models
 * at the end. At the last solver, complete chains go to solutions, either directly or, when
 * Jniz.multicores is set, by queuing the last solver's work in Jniz.solvers slots on the fork-join
 * pool. Results are sent to the observer as lists of done flag, solution count and combination
 * count.
 */
package jniz.solvers;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JOptionPane;

import jniz.Jniz;
import jniz.model.JModel;
import jniz.observerable.Observerable;
import jniz.rules.RulesBuilder;
import jniz.rules.RulesModel;
import jniz.tools.solvers.SolverX;

@SuppressWarnings("unchecked")
public class SerialSolvers implements Runnable {
	public ArrayList<Solver> solvers;
	public ArrayList<SerialSolversSolution> solutions;
	public SerialSolversSolution solution;
	public SerialSolversSolution realSolution;
	public Observerable observer;
	public ArrayList<Object> values;
	public Thread thread;
	public ArrayList<Long> combinations;
	public boolean stop;
	public JModel model;
	public SolverX solverX;
	public ForkJoinPoolSolver fjps;
	private int solversCount;
	public int firstTickIdx;
	
	public SerialSolvers(Observerable obs) {
		solvers = new ArrayList<Solver>();
		combinations = new ArrayList<Long>();
		solutions = new ArrayList<SerialSolversSolution>();
		observer = obs;
		solverX = new SolverX();
	}

	/**
	 * Solvers past Jniz.maxSerializedSolvers are silently ignored, and their combinations are not
	 * counted.
	 */
	public void addSolver(Solver solver, int tickIdx) {
		if (solvers.size()<Jniz.maxSerializedSolvers) {
			solver.tickIdx = tickIdx;
			solvers.add(solver);
			// The combination count is stored in the same position as the solver, so
			// countCombinations can multiply the entries in chain order.
			combinations.add(solver.solverX.countCombinations(solver, tickIdx).longValue());
			showResult(false,0,countCombinations());
		}
	}
	
	private void showResult(boolean done, int solutionsSize,long combinations) {
		if (observer!=null) {
			values = new ArrayList<Object>();
			values.add(done); // last solver
			values.add(solutionsSize);
			values.add(combinations);
			observer.update(values);
		}
		
	}

	/**
	 * Does nothing when no solver was added; otherwise the running prefix, the batch counter and
	 * the pool are reset before the thread starts.
	 */
	public void check(int fTickIdx) {
		firstTickIdx = fTickIdx;
		solutions = new ArrayList<SerialSolversSolution>();
		
		if (solvers.size()>0) {
			solution = new SerialSolversSolution(); 
			updateSolverModels();
			solversCount = 0;
			fjps = new ForkJoinPoolSolver();
			stop = false;
			thread = null;
			thread = new Thread(this);
			thread.start();
		}					
	}
	@Override
	public void run() {
	
		// An empty voices, ticks, tonalities or items builder in any solver stops the run and
		// shows an error, because the search would otherwise finish with no solutions.
		if (modelsSolversIntegrity()) {
			solversCheck(solvers.get(0),0);
			while (solverAlive()) {}
			// Runs the last, partly filled batch; a full batch has already run inside
			// lastSolverCheckMC, and after a stop the queued tasks are left unrun.
			if (Jniz.multicores) if (!stop) if (solversCount>0) runSolvers();
			restoreSolverModels();
			Collections.sort(solutions);
		 	showResult(true,solutions.size(),countCombinations());
		}
		else JOptionPane.showMessageDialog(null, "The Jniz Solver encountered a major issue, please restart.", "Serial Solvers",JOptionPane.ERROR_MESSAGE);
	}
	/**
	 * Only the first maxParallelThreads slots of Jniz.solvers are checked, since those are the
	 * slots lastSolverCheckMC fills.
	 */
	public boolean  solverAlive() {
		for (int i=0;i<Jniz.maxParallelThreads;i++) {
			if (Jniz.solvers.get(i).isAlive()) return true;
		};
		return false;
	}
	
	public boolean isAlive() {
		if (thread==null) return false;
		return thread.isAlive();
	}
	
	/**
	 * stop is set only in multicore mode, so only there does it keep run() from running the
	 * leftover batch.
	 */
	public void stop() {
		if (thread.isAlive()) {
			thread.interrupt();
			if (Jniz.multicores) {
				fjps.cancelAllTasks();
				stop = true;
			}
		}
	}
	private boolean modelsSolversIntegrity() {
		/** 
		 * 
		 *  can not start if otherwise it gives no solutions, which is not correct
		 */
		for (Solver solver: solvers) {  // check every solver is initialized
			if (solver.rmodel.model.voicesBuilder.voicesSize()==0) return false;
			if (solver.rmodel.model.ticksBuilder.ticksSize()==0) return false;
			if (solver.rmodel.model.tonalitiesBuilder.tonalitiesSize()==0) return false;
			if (solver.rmodel.model.itemsBuilder.itemsSize()==0) return false;
		}
		return true;
	}
	private void updateSolverModels() {
		for (Solver solver: solvers) {
			//backup am original model and rules
			solver.savedRbuilder = solver.rbuilder;
			solver.savedRmodel = solver.rmodel;
			//create a smaller model till the calling ticks
			model =new JModel();
			// The last solver keeps every tick so that new chords can be added at its tick; each
			// earlier solver's clone ends at solver.tickIdx+1.
			if (solvers.indexOf(solver)==solvers.size()-1) {
				model.cloneFrom(solver.rmodel.model, 0,solver.rmodel.model.ticksBuilder.ticksSize()); // cloning also the last tick, tick that we want to add new chords algo
			}
			else {
				model.cloneFrom(solver.rmodel.model, 0,solver.tickIdx+1);
			}
			solver.rbuilder = new RulesBuilder();			
			solver.rmodel = new RulesModel(model);
			solver.solverXinit.setLevelMax(solver);
			solver.solverXinit.buildVoices(solver,solver.tickIdx);
		}
	}
	private void restoreSolverModels() {
		for (Solver solver: solvers) {
			/** 
			 *  all solvers have set tickIdx originally in order to start with 0 in the new model, so we need to restore those values
			 */
			int tickIdx = solver.tickIdx;
			int firstTickIdx = solver.firstTickIdx;
			int lastTickIdx = solver.lastTickIdx;

			solver.rmodel = solver.savedRmodel;
			solver.rbuilder = solver.savedRbuilder;			
			
			solver.tickIdx = tickIdx;
			solver.firstTickIdx = firstTickIdx;
			solver.lastTickIdx = lastTickIdx;
		}
	}
	/**
	 * Recursion works on the shared solution prefix: a solution is pushed, installed into the next
	 * solver, that solver is searched, then the solution is popped. With three solvers, two
	 * solutions at solver 0 and three at solver 1 for each, the last solver is checked six times.
	 */
	private void solversCheck(Solver solver,int idx) {
		if (idx < solvers.size()-1) {	
			// execute solver for current tickIdx
			solver.solverXcheck.check(solver, firstTickIdx+idx ,thread);			
			// for every solution install it to the next solver
			for (int i=0;i<solver.solutions.size() && !thread.isInterrupted();i++) {
				solution.addSolution(solver.solutions.get(i)); 
				solvers.get(idx+1).solverX.installSolution(solvers.get(idx+1), solver, firstTickIdx+idx,solver.solutions.get(i));
				solversCheck(solvers.get(idx+1),idx+1);
				solution.removeSolution(solution.getSize()-1);
			}
		}
		else { // we reached last solver, the thread may have been interrupted				
			if (thread!=null) if (thread.isInterrupted()) return;
			
			if(Jniz.multicores) lastSolverCheckMC(solver,idx); 
			else lastSolverCheck(solver,idx); 
		}
	}
	private void lastSolverCheck(Solver lastSolver, int idx) {
		/**
		 *  last solver is a special case
		 *  - the last solutions of this solver are not directly added at solution, but, rather are added at solutions global variable
		 *  - solution is instaled only for rcheck purposes at the start, and latter is erased without saving
		*/
		lastSolver.solverXcheck.check(lastSolver, firstTickIdx+idx,thread);
		// Every Solution is cloned, because the shared prefix is popped and changed after this
		// returns.
		for (Solution solu: lastSolver.solutions) {
			realSolution = new SerialSolversSolution();
			for (Solution solui: solution.solutions) realSolution.addSolution(solui.clone());
			realSolution.addSolution(solu.clone());
			solutions.add(realSolution);
		}
		showResult(false,solutions.size(),countCombinations());

	}
	/**
	 * Fills slot solversCount of Jniz.models and Jniz.solvers with a clone of the last solver's
	 * model, settings and the current prefix, then submits it. Slot i lines up with future i in
	 * the shared list, which addSolutionsMC depends on.
	 */
	private void lastSolverCheckMC(Solver solver, int idx) {
		solver.solverXinit.setTicks(solver, solver.tickIdx); // solver.tickIdx is given because in serialized models another offset is used 
		Jniz.models.get(solversCount).cloneFrom(solver.rmodel.model, 0,solver.rmodel.model.ticksBuilder.ticksSize());
		Jniz.solvers.get(solversCount).rbuilder = new RulesBuilder();
		Jniz.solvers.get(solversCount).solverXinit.init(Jniz.solvers.get(solversCount),firstTickIdx+idx);
		Jniz.solvers.get(solversCount).settings.copySettingsFrom(solver.settings);
		Jniz.solvers.get(solversCount).solverXinit.setLevelMax(Jniz.solvers.get(solversCount));
		Jniz.solvers.get(solversCount).solverXinit.buildVoices(Jniz.solvers.get(solversCount),firstTickIdx+idx);
		Jniz.solvers.get(solversCount).serialSolversSolution = new SerialSolversSolution();
		// The prefix is copied into a new SerialSolversSolution, so later pops from solution do
		// not alter the queued one; the Solution objects are cloned when results are collected.
		for (Solution solu: solution.solutions) Jniz.solvers.get(solversCount).serialSolversSolution.addSolution(solu);
		ForkJoinPoolSolver.futuresList.add(ForkJoinPoolSolver.fjPool.submit(new SolverTask(Jniz.solvers.get(solversCount), firstTickIdx+idx, observer)));
		solversCount = solversCount+1;
		// When the batch reaches maxParallelThreads, it is run and collected. The new
		// ForkJoinPoolSolver then shuts down the old pool and empties the shared task list, so
		// slot numbering starts again at 0.
		if (solversCount==Jniz.maxParallelThreads) {
			runSolvers();
			showResult(false,solutions.size(),countCombinations());
			fjps = new ForkJoinPoolSolver();
			solversCount = 0;
		}
	}
	private void runSolvers() {		
		// Batches run only while the search thread is alive.
		if (thread.isAlive()) {
			fjps.run();
			while (solverAlive()) {}
			addSolutionsMC();
		}
		
	}
	private void addSolutionsMC() {
		// The number of submitted futures equals the number of slots filled in this batch, so only
		// those slots are read.
		for (int i=0;i<ForkJoinPoolSolver.futuresList.size();i++) {
			if (Jniz.solvers.get(i).solutions !=null) {
				for (Solution solu: Jniz.solvers.get(i).solutions) {
					realSolution = new SerialSolversSolution();
					for (Solution solu1: Jniz.solvers.get(i).serialSolversSolution.solutions) realSolution.addSolution(solu1.clone());
					realSolution.addSolution(solu.clone());
					solutions.add(realSolution);
				}
			}
		}
		showResult(false,solutions.size(),countCombinations());		
	}
	/**
	 * Multiplies the positive per-solver counts, and counts a leading zero as 1. For [0, 4, 5] the
	 * result is 1*4*5 = 20; for [3, 0, 2] it is 3*2 = 6. At least one solver must have been added.
	 */
	public Long countCombinations() {
		Long solversCombinations = combinations.get(0);
		if (combinations.get(0)==0) solversCombinations = 1L; // at least a solver has been added
		for (int i=1;i<combinations.size();i++) {
			if (combinations.get(i)>0) solversCombinations = solversCombinations * combinations.get(i);
		}
		return solversCombinations;
	}
	public void show(String msg) {
		System.out.println("SerialsSolvers show("+msg+"): "+"begin ------------>");
		int i=0;
		for (SerialSolversSolution serialSolution:solutions) {
			i=i+1;
			String s = Integer.toString(i)+" score: "+serialSolution.score+" ->";
			
			for (Solution solverSolution:serialSolution.solutions) {
				for (Integer range:solverSolution.ranges) s = s + " " + range; 
			}
			System.out.println(s);
		}
		System.out.println("SerialsSolvers show("+msg+"): "+"begin ------------<");
	}	
}
