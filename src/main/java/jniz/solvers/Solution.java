/*
 * Holds one solver result as a list of range values with a score. Solutions compare by ascending
 * score, and cloning gives each copy its own range list.
 */
package jniz.solvers;

import java.util.ArrayList;

public class Solution implements Comparable<Solution>, Cloneable   {
	
	public ArrayList<Integer> ranges;
	public int score;

	public Solution() {
		ranges = new ArrayList<Integer>();
		score = 0;
	}

	@Override
	public int compareTo(Solution o) {
		if (o.score < score) return 1;
		if (o.score == score) return 0;
		return -1;
	}

	/**
	 * The shallow clone from Object would share the ranges list, so a new list is built and
	 * filled. Changes to a clone's ranges then do not reach the source.
	 */
	public Solution clone() {
		 Solution s = null;

		try {
			s = (Solution) super.clone();
		} 
		catch (CloneNotSupportedException cnse)   {              
			cnse.printStackTrace(System.err);
		}
		s.score = this.score;
		s.ranges = new ArrayList<Integer>();
		for(Integer n : this.ranges) {
			s.ranges.add(n);
		} 		
		return s;
	}

}
