/*
 * Holds a chain of per-tick solutions with a running total score. Adding or removing a solution
 * updates the score, so the depth-first search can push and pop solutions without summing again.
 */
package jniz.solvers;

import java.util.ArrayList;

public class SerialSolversSolution implements Comparable<SerialSolversSolution> {
	public ArrayList<Solution> solutions;
	public int score;

	public SerialSolversSolution() {
		solutions = new ArrayList<Solution>();
		score = 0;	
	}
	public void addSolution(Solution solu) {
		solutions.add(solu);
		score = score + solu.score;
	}
	/**
	 * The score is reduced before removal, while the index still points to the solution being
	 * dropped.
	 */
	public void removeSolution(int solIdx) {
		score = score - solutions.get(solIdx).score;
		solutions.remove(solIdx);				
	}
	public int getSize() {
		return solutions.size();
	}
	/**
	 * Orders by ascending total score, so after Collections.sort the lowest total comes first.
	 */
	@Override
	public int compareTo(SerialSolversSolution o) {
		if (o.score < score) return 1;
		if (o.score == score) return 0;
		return -1;
	}
}
