/*
 * Runs one chord search for a tick on its own thread: check() stores the tick and observer, then
 * starts run(). run() hands the search to solverXcheck and may append the results to
 * masterSolution. It then reports a done flag, solution count and combination value to the
 * observer. The saved model, rules, tick bounds and serialSolversSolution fields are filled in and
 * read by SerialSolvers and ParallelSolvers.
 */
package jniz.solvers;

import java.util.ArrayList;

import jniz.decorator.symbols.durations.DurationDecorator;
import jniz.observerable.Observerable;
import jniz.rules.RulesBuilder;
import jniz.rules.RulesModel;
import jniz.tools.debug.Debug;
import jniz.tools.solvers.SolverX;
import jniz.tools.solvers.SolverXcheck;
import jniz.tools.solvers.SolverXinit;
import jniz.ware.keyboard.KeyboardBuilder;

public class Solver  implements Runnable {
	public ArrayList<Solution> solutions;
	public RulesBuilder rbuilder;
	public RulesModel rmodel;
	public ArrayList<Voice> voices;
	public int tickIdx;
	public boolean single;
	public Thread thread;
	public Debug debug;
	public Observerable observer;
	public ArrayList<Object> values;
	public DurationDecorator biggerDuration;
	public Long combinations;
	public int firstTickIdx; // usefull for serial solvers
	public int lastTickIdx; // usefull for serial solvers
	public RulesBuilder savedRbuilder; // usefull for serial solvers
	public RulesModel savedRmodel; // usefull for serial solvers
	public SerialSolversSolution serialSolversSolution; // usefull for solvers running in paralel
	public SolverXinit solverXinit;
	public SolverXcheck solverXcheck;
	public ArrayList<Solution> masterSolution;
	/**
	 * Made at construction, so copySettingsFrom can be called on a solver before initSettingsFrom
	 * ever runs.
	 */
	public SolverSettings settings = new SolverSettings();
	public SolverX solverX;
	
	
	
	public Solver(RulesBuilder rbuilder, RulesModel rmodel) {
		this.rmodel = rmodel;
		this.rbuilder = rbuilder;
		solverX = new SolverX();		
		solverXinit = new SolverXinit();
		solverXcheck = new SolverXcheck();
 	}
	public void check(int tickIdx,Observerable obs,boolean single) {
		this.tickIdx = tickIdx;
		observer = obs;
		values = new ArrayList<Object>();
		// A new Thread is made on each call, so isAlive and stop always refer to the latest
		// search.
		this.single = single; // true for solve chord, false for solverSerial
		thread = new Thread(this);
		thread.start();		
	}
	public void initSettingsFrom(SolverSettings set) {
		settings = new SolverSettings();
		// The ignored-voices list is sized from the source before copying, so the copy has room
		// for each entry.
		settings.initIgnoredVoices(set.ignoredVoices.size());
		settings.copySettingsFrom(set);
	}
		
	@Override
	public void run() {
		solverXcheck.check(this,tickIdx,thread);
		// Appends references, not clones, so the master list shares Solution objects with this
		// solver.
		if (masterSolution!=null) for (Solution solu : solutions) masterSolution.add(solu); 		

		// Marks the thread interrupted after the search ends, so loops that test isInterrupted on
		// this thread stop.
		thread.interrupt();
		if (observer!=null) {
			// A single solve reports done with the real combination count. A serial step reports
			// not done, with -1 in place of a count.
			if (single) {
				values.add(true);
				values.add(solutions.size());
				values.add(combinations.longValue());
				observer.update(values);
			}
			else { // serial solver integration
				values.add(false);
				values.add(solutions.size());
				values.add(-1L);
				observer.update(values);
			}
			
		}
		
	}
	public boolean isAlive() {
		if (thread==null) return false;
		return thread.isAlive();
	}
	/**
	 * Does nothing if the solver was never started or has finished; otherwise it only sets the
	 * interrupt flag, which the search must check to end early.
	 */
	public void stop() {
		if (isAlive()) thread.interrupt();
	}
	/**
	 * Prints the tick bounds, chord levels, roots paired with note degrees, inversions, each
	 * voice's ranges and the ignored and repeated-tone settings; voices must be non-null.
	 */
	public void show(String msg) {
		System.out.println("SolverController show("+msg+"): "+"begin ------------> tickIdx: "+tickIdx+" firstTickIdx: "+firstTickIdx+" lasstTickIdx: "+lastTickIdx);
		String s = "Chord levels:";
		for (int i=0;i<settings.chordLevels.length;i++) {
			s = s + " "+settings.chordLevels[i];
		}
		System.out.println(s);
		s = "Roots:";
		for (int i=0;i<settings.chordRoots.length;i++) {
			s = s + " "+KeyboardBuilder.notesDegree[i]+":"+settings.chordRoots[i];
		}
		System.out.println(s);
		s = "Inversions:";
		for (int i=0;i<settings.inversions.length;i++) {
			s = s + " "+settings.inversions[i];
		}
		System.out.println(s);
		for (int i=0;i<voices.size();i++) {
			s = "V"+i+":"+voices.get(i).id+ " rangeRef:"+voices.get(i).rangeRef +" rangeMin:"+ voices.get(i).rangeMin+" rangeMax:"+ voices.get(i).rangeMax;
			System.out.println(s);
		}
		s = "Ignored:";
		for (int i=0;i<settings.ignoredVoices.size();i++) {
			s = s + " V"+i+": "+settings.ignoredVoices.get(i);
		}
		System.out.println(s);
		System.out.println("repeated:"+settings.repeatedTones+ " "+settings.repeatedTonesComparator);
		System.out.println("SolverController show("+msg+"): "+"end ------------<");
	}
}
