/*
 * Wraps a Solver as a fork/join task: compute runs check for the stored tick and observer and
 * returns null, and stop forwards to the solver.
 */
package jniz.solvers;

import java.util.concurrent.RecursiveTask;

import jniz.observerable.Observerable;

public class SolverTask extends RecursiveTask<Object> {
	private static final long serialVersionUID = 1L;
	private Solver solver;
	private int tickIdx;
	public Observerable observer;
	
	public SolverTask(Solver solver, int tickIdx, Observerable obs) {
		this.solver = solver;
		this.tickIdx = tickIdx;
		this.observer = obs;
	}

	@Override
	protected Object compute() {
		this.solver.check(this.tickIdx, this.observer, false);
		return null;
	}
	
	public void stop() {
		this.solver.stop();
	}
}
