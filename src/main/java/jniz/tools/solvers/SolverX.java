/*
 * Counts and installs voicings for one tick of the score. countCombinations walks the same
 * non-increasing range grid that SolverXcheck searches, but tests no rules. The show and install
 * methods write a chosen Solution back into the tick's items, one range per voice in the order of
 * solver.voices. They then refresh intervals over the solver's tick window and the chord at the
 * tick. Items are addressed as tickIdx * voicesSize + voice id.
 */
package jniz.tools.solvers;

import jniz.controllers.items.ItemsController;
import jniz.decorator.symbols.accidents.AccidentsDecoratorsBuilder;
import jniz.decorator.symbols.durations.DurationsDecoratorsBuilder;
import jniz.decorator.symbols.durations.RestDecorator;
import jniz.decorator.symbols.tonalities.TonalityDecorator;
import jniz.solvers.SerialSolvers;
import jniz.solvers.Solution;
import jniz.solvers.Solver;

public class SolverX {

    /**
     * The result is the number of range tuples, one per built voice, in which no voice sits above
     * the voice before it; it is zero when no voice is built. Example: voice 0 over 2..4 and voice
     * 1 over 1..3 give 3 + 3 + 2 = 8.
     */
    public Long countCombinations(Solver solver, int tickIdx) {
        solver.combinations = 0L;
        solver.solverXinit.buildVoices(solver, tickIdx);
        if(solver.voices.size()>0)
            solver.solverX.countVoiceCombinations(solver, tickIdx, 0, solver.voices.get(0).rangeMax);
        return solver.combinations;
    }

    /**
     * currentRange is the value chosen for the previous voice. Clipping rangeMax to it keeps
     * ranges non-increasing while still allowing equal values. A voice whose rangeMin is above
     * that bound adds nothing.
     */
    private void countVoiceCombinations(Solver solver, int tickIdx, int voiceIdx, int currentRange) {
        int rangeMax;
        rangeMax = currentRange;
        if(rangeMax > solver.voices.get(voiceIdx).rangeMax)
            rangeMax = solver.voices.get(voiceIdx).rangeMax;
        for (int i = rangeMax; i >= solver.voices.get(voiceIdx).rangeMin; i--) {
            if (voiceIdx < solver.voices.size() - 1)
                solver.solverX.countVoiceCombinations(solver, tickIdx, voiceIdx + 1, i);
            else
                solver.combinations++;
        }
    }

    public void showSolution(Solver solver, int tickIdx, int solutionIdx, TonalityDecorator currentKey) {
        // The tonality at tickIdx is replaced before the solution is written, and errors are
        // checked only after the items, intervals and chord are updated.
        solver.rmodel.model.tonalityCRUD.update(tickIdx, currentKey);
        installSolution(solver, solver, tickIdx, solver.solutions.get(solutionIdx));
        ItemsController.checkErrors();
    }

    public void showSerialSolution(SerialSolvers serialSolvers, int solutionIdx) {
        for (Solver solver : serialSolvers.solvers) {
            // Each solver takes the per-solver Solution at its own position in
            // serialSolvers.solvers, found by indexOf, and installs it at its own tickIdx.
            installSolution(solver,
                    solver,
                    solver.tickIdx,
                    serialSolvers.solutions.get(solutionIdx).solutions.get(serialSolvers.solvers.indexOf(solver)));
        }
        ItemsController.checkErrors();
    }

    public void installSolution(Solver solver, Solver prevSolver, int tickIdx, Solution solution) {
        // Items are stored tick by tick, voicesSize per tick, so this is the first item of the
        // tick.
        int startIdx = tickIdx * solver.rmodel.model.voicesBuilder.voicesSize();
        for(int i = 0; i < prevSolver.voices.size(); i++) {
            // An item still marked as a rest gets the duration just before it in the durations
            // list and loses its rest flag, as SolverXcheck does before the search. This relies on
            // a rest never being the first entry in that list.
            if(prevSolver.voices.get(i).item.duration instanceof RestDecorator) {
                prevSolver.voices.get(i).item.duration = DurationsDecoratorsBuilder.durations.get(DurationsDecoratorsBuilder.durations.indexOf(prevSolver.voices.get(i).item.duration) - 1);
                prevSolver.voices.get(i).item.rest = false;
            }
            // solution.ranges was filled in voice order, so index i matches voice i. Accidents are
            // cleared, and the voice's own rest and confirmed flags are passed through.
            solver.rmodel.model.itemCRUD.itemREAD.get(prevSolver.voices.get(i).id+startIdx).update(solver.rmodel.model,
                    solution.ranges.get(i),
                    prevSolver.voices.get(i).item.duration,
                    null,
                    0,
                    AccidentsDecoratorsBuilder.noAccidentDecorator,
                    prevSolver.voices.get(i).rest,
                    prevSolver.voices.get(i).confirmed);
        }
        // Intervals are refreshed over the whole window set by setTicks, then the chord at the
        // tick is recomputed from the new pitches.
        solver.rmodel.model.intervalUPDATE.update(solver.firstTickIdx, solver.lastTickIdx);
        solver.rmodel.model.chordCRUD.update(tickIdx);
    }

}
