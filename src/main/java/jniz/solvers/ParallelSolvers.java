/*
 * Splits one chord search across several solvers so they can run at once on a fork-join pool. The
 * constructor runs only when the master solver has voices and the chord at the given tick has a
 * root of 0 or more; it prepares one cloned solver per range and a fresh pool. check() resets the
 * per-range voices, submits every solver as a SolverTask and starts a watcher thread. run(), on
 * that thread, waits for all tasks, merges their solutions into the master solver, sorts them and
 * reports to the observer.
 */
package jniz.solvers;

import java.util.ArrayList;
import java.util.Collections;

import jniz.Jniz;
import jniz.controllers.views.ViewsController;
import jniz.observerable.Observerable;
import jniz.rules.RulesBuilder;

@SuppressWarnings("unchecked")
public class ParallelSolvers implements Runnable {
	public Solver masterSolver;
	public ArrayList<Solver> solvers;
	public Observerable observer;
	public ArrayList<Object> values;
	public Thread thread;
	public Long combinations;
	public int firstTickIdx;
	public int tickIdx;
	/**
	 * Static, so the newest instance's pool handler is the one every instance uses; each
	 * construction also shuts down the previous pool and replaces the shared task list.
	 */
	public static ForkJoinPoolSolver fjps;
	public int rangeMax;

	
	public ParallelSolvers(Solver solver, int tidx) {
		// When either guard fails, solvers stays null and check() returns at once, so nothing is
		// submitted for this tick.
		if (solver.voices.size()>0) {
			if (solver.rmodel.model.chordsBuilder.chords.get(tidx).root>=0) { 
				solvers = new ArrayList<Solver>();
				tickIdx = tidx;
				masterSolver = solver;
				combinations = masterSolver.combinations;
				initSolvers();
				// Created after initSolvers so the pool and the empty task list are fresh before
				// check() submits anything.
				fjps = new ForkJoinPoolSolver();
			}
		}
	}
	/**
	 * Builds rangesNumber()+1 solvers (0 to rangesNumber inclusive), adding any that Jniz.models
	 * and Jniz.solvers lack. Solver i fixes voice 0 to the single value rangeMax - i: with
	 * rangeMax 60, solver 2 tries only 58. Solvers without voices are left out.
	 */
	private void initSolvers() {
		// create solvers for each range
		Jniz.initSolvers(ViewsController.rangesNumber()+1);
		for (int i=0;i<=ViewsController.rangesNumber();i++) {
			Jniz.models.get(i).cloneFrom(masterSolver.rmodel.model, firstTickIdx, masterSolver.rmodel.model.ticksBuilder.ticksSize());
			Jniz.solvers.get(i).rbuilder = new RulesBuilder();
			Jniz.solvers.get(i).settings.copySettingsFrom(masterSolver.settings);
			Jniz.solvers.get(i).solverXinit.setLevelMax(Jniz.solvers.get(i));
			Jniz.solvers.get(i).solverXinit.buildVoices(Jniz.solvers.get(i),tickIdx);
			if (Jniz.solvers.get(i).voices.size()>0) {
				rangeMax = Jniz.solvers.get(i).voices.get(0).rangeMax;
				Jniz.solvers.get(i).voices.get(0).rangeMax = rangeMax -i;
				Jniz.solvers.get(i).voices.get(0).rangeMin = rangeMax -i;
				solvers.add(Jniz.solvers.get(i));
			}
		}
	}
	public boolean  solverAlive() {
		for (Solver s:solvers) {
			if (s.isAlive()) return true;
		}
		return false;
	}
	public boolean isAlive() {
		if (thread==null) return false;
		return thread.isAlive();
	}
	public void stop() {
		if (thread.isAlive()) {
			thread.interrupt();
			fjps.cancelAllTasks();
		}
	}
	public void check(Observerable obs) {
		if (solvers==null) return;

		// The master's solution list is replaced here, not appended to, so results from an earlier
		// run are dropped before the merge in buildSolutions.
		masterSolver.solutions = new ArrayList<Solution>();
		observer = obs;
		values = new ArrayList<Object>();
		masterSolver.solverXinit.setTicks(masterSolver, tickIdx);
		// set up the solvers for each range
		for (int i=0;i<=ViewsController.rangesNumber();i++) {
			Jniz.solvers.get(i).settings.copySettingsFrom(masterSolver.settings);
			Jniz.solvers.get(i).solverXinit.buildVoices(Jniz.solvers.get(i),tickIdx);
			if (Jniz.solvers.get(i).voices.size()==0) continue;
			rangeMax = Jniz.solvers.get(i).voices.get(0).rangeMax;
			Jniz.solvers.get(i).voices.get(0).rangeMax = rangeMax -i;
			Jniz.solvers.get(i).voices.get(0).rangeMin = rangeMax -i;
			for (int j=1; j<Jniz.solvers.get(i).voices.size();j++) {  
				if (Jniz.solvers.get(i).voices.get(j).rangeMax >Jniz.solvers.get(i).voices.get(0).rangeMax)  Jniz.solvers.get(i).voices.get(j).rangeMax = Jniz.solvers.get(i).voices.get(0).rangeMax;
			}
		}
	
		for (Solver solver : solvers) {
			// The task goes into the static list that fjps.run() later waits on, so every
			// submission must happen before the watcher thread starts.
			ForkJoinPoolSolver.futuresList.add(ForkJoinPoolSolver.fjPool.submit(new SolverTask(solver,tickIdx,observer)));
		}
		thread = new Thread(this);
		thread.start();				 
	}
	public void run() {
		fjps.run();
		// Spins until no per-range solver thread is alive, because a finished future does not show
		// that a solver's own thread has ended.
		while (solverAlive()) {}
		thread.interrupt();						
		buildSolutions();
		// Solution sorts by ascending score, so the lowest-scoring result comes first.
		Collections.sort(masterSolver.solutions);

		// The observer reads a three-entry list: a done flag (true here), the number of merged
		// solutions and the master's combination count.
		values = new ArrayList<Object>();
		values.add(true);
		values.add(masterSolver.solutions.size());
		values.add(masterSolver.combinations.longValue());
		observer.update(values);
	}
	private void buildSolutions() {
		for (Solver solver : solvers) {
			for (Solution solution:solver.solutions) {
				masterSolver.solutions.add(solution);
			}
		}			
	}
}
