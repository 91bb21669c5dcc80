package jniz.solvers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ForkJoinTask;
import java.util.concurrent.Future;

/**
 * Both fields are static, so each construction replaces the shared list and pool; tasks submitted
 * afterwards belong to the newest instance.
 */
public class ForkJoinPoolSolver {
	public static List<ForkJoinTask<?>> futuresList;
	public static ForkJoinPool fjPool;
	
	public ForkJoinPoolSolver() {
		futuresList = Collections.synchronizedList(new ArrayList<ForkJoinTask<?>>());	
		if (fjPool != null) {
			fjPool.shutdown();
		}
		fjPool = new ForkJoinPool();
	}
	
	/**
	 * Waits on each task in list order; task failures are swallowed and an interruption is kept on
	 * the thread, so this returns once every task has finished, failed or been cancelled, or on interrupt.
	 */
	public void run() {
		for (Object obj : futuresList) {
			Future<?> futureObj = (Future<?>) obj;
		      try {
		    	  futureObj.get();
		      }
		      catch (InterruptedException ie) {
		    	  Thread.currentThread().interrupt();
		      }
		      catch (ExecutionException ee) {
		      }
		      catch (CancellationException ce) {
		      }
		}		
	}
	
	/**
	 * Every entry must be a SolverTask, or the cast throws.
	 */
	public void cancelAllTasks() {
    	for (ForkJoinTask<?> obj : new ArrayList<ForkJoinTask<?>>(futuresList)) {
    		SolverTask st = (SolverTask) obj;
    		st.stop();
    		st.cancel(true);
    	}		
	}

}
