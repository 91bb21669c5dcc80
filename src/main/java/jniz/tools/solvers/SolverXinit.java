/*
 * Prepares a Solver's settings and voice list for a tick. init allows only the tick's chord root,
 * resets the lists and marks which voices to ignore based on their items. update then recounts the
 * active voices and derives the allowed chord levels, inversions and levelMax. Levels read the
 * voice count, and inversions and levelMax read the levels, so the order matters. initSimulation
 * does the same without reading a chord, clearing every root. buildVoices turns the non-ignored
 * voices into Voice objects, and setTicks fixes the tick window that the check and install steps
 * refresh.
 */
package jniz.tools.solvers;

import java.util.ArrayList;

import jniz.controllers.IOController;
import jniz.model.chords.Chord;
import jniz.model.items.Item;
import jniz.solvers.Solver;
import jniz.solvers.Voice;
import jniz.ware.symbols.durations.Duration;

public class SolverXinit {

    /**
     * Scratch reference to the item last visited by searchIgnoredVoices or buildVoices.
     */
    public Item item;
    public Chord chord;
    /**
     * Active voice count. update recounts it from ignoredVoices, buildVoices recounts it from the
     * voices it builds, and initChordLevels reads it.
     */
    public int nbrVoices;

    public void init(Solver solver, int tickIdx) {
        this.initChordRoots(solver, tickIdx);
        this.initLists(solver);
        this.searchIgnoredVoices(solver, tickIdx);
        this.update(solver);
    }

    public void initSimulation(Solver solver, int tickIdx) {
        // With every root cleared, allowedRoots rejects every chord until a root is set again.
        for(int i = 0; i < solver.settings.chordRoots.length; i++)
            solver.settings.chordRoots[i] = false;

        this.initLists(solver);
        this.update(solver);
    }

    public void update(Solver solver) {
        this.nbrVoices = 0;
        for(Boolean ignoredVoice : solver.settings.ignoredVoices)
            if(!ignoredVoice)
                this.nbrVoices++;

        this.initChordLevels(solver);
        this.initInversions(solver);
        this.setLevelMax(solver);

    }

    private void initChordRoots(Solver solver, int tickIdx) {
        for (int i = 0; i < solver.settings.chordRoots.length; i++)
            solver.settings.chordRoots[i] = false;
        // Only the tick's own root, reduced mod 7, stays allowed.
        solver.settings.chordRoots[solver.rmodel.model.chordCRUD.get(tickIdx).root % 7] = true;
    }

    private void initLists(Solver solver) {
        solver.solutions = new ArrayList<>();
        solver.voices = new ArrayList<>();
        solver.settings.initIgnoredVoices(solver.rmodel.model.voicesBuilder.voicesSize());
    }

    private void searchIgnoredVoices(Solver solver, int tickIdx) {
        // Outside the score, the ignored list keeps the state initIgnoredVoices gave it.
        if(tickIdx < 0 || tickIdx >= solver.rmodel.model.ticksBuilder.ticksSize())
            return;

        int startIdx = tickIdx * solver.rmodel.model.voicesBuilder.voicesSize();

        for(int i  = 0; i < solver.rmodel.model.voicesBuilder.voicesSize(); i++) {
            item = solver.rmodel.model.itemCRUD.itemREAD.get(i + startIdx);
            // Each voice starts as kept, or as ignored when reverseIgnoredVoices is on, and the
            // flagged items below get the opposite value, so the reverse switch swaps the two
            // sets.
            if(IOController.reverseIgnoredVoices)
                solver.settings.ignoredVoices.set(i, true);
            else
                solver.settings.ignoredVoices.set(i, false);
            // Voices are flagged for a non-harmonic tone, an accident difference, a tie either
            // way, a missing note, or a shared Item. indexOf returns the first match, so a
            // differing index means the same Item object is stored earlier in the list.
            if(item.nonHarmonicTone != null
                    || item.accidentDiff != 0
                    || solver.rmodel.model.itemCRUD.itemREAD.indexOf(item) != i + startIdx
                    || item.prevTie
                    || item.nextTie
                    || item.kbNote == null) {
                if(IOController.reverseIgnoredVoices)
                    solver.settings.ignoredVoices.set(i, false);
                else
                    solver.settings.ignoredVoices.set(i, true);
            }
        }
    }

    public void initChordLevels(Solver solver) {
        for(int i = 0; i < solver.settings.chordLevels.length; i++)
            solver.settings.chordLevels[i] = false;
        // Higher levels need more active voices: third, fifth and seventh need 2, ninth needs 3,
        // eleventh needs 4 and thirteenth needs 7, each also gated by its IOController switch. For
        // example, 3 voices allow entries 0 to 3 at most.
        if(nbrVoices > 1) {
            if(IOController.solverThirdEnabled)
                solver.settings.chordLevels[0] = true;
            if(IOController.solverFifthEnabled)
                solver.settings.chordLevels[1] = true;
            if(IOController.solverSeventhEnabled)
                solver.settings.chordLevels[2] = true;
        }
        if(nbrVoices > 2)
            if(IOController.solverNinthEnabled)
                solver.settings.chordLevels[3] = true;
        if(nbrVoices > 3)
            if(IOController.solverEleventhEnabled)
                solver.settings.chordLevels[4] = true;
        if(nbrVoices >= 7)
            if(IOController.solverThirteenthEnabled)
                solver.settings.chordLevels[5] = true;
    }

    public void initInversions(Solver solver) {
        for(int i = 0; i < solver.settings.inversions.length; i++)
            solver.settings.inversions[i] = false;
        // Root position, entry 0, needs just one active voice. Each enabled level opens one more
        // inversion, from entry 1 for the third to entry 6 for the thirteenth. With no voices,
        // every entry stays false.
        if(nbrVoices >= 1)
            solver.settings.inversions[0] = true;
        if(solver.settings.chordLevels[0]) {
            solver.settings.inversions[0] = true;
            solver.settings.inversions[1] = true;
        }
        if(solver.settings.chordLevels[1])
            solver.settings.inversions[2] = true;
        if(solver.settings.chordLevels[2])
            solver.settings.inversions[3] = true;
        if(solver.settings.chordLevels[3])
            solver.settings.inversions[4] = true;
        if(solver.settings.chordLevels[4])
            solver.settings.inversions[5] = true;
        if(solver.settings.chordLevels[5])
            solver.settings.inversions[6] = true;
    }

    public void buildVoices(Solver solver, int tickIdx) {
        nbrVoices = 0;
        // The list is replaced before the range test, so an out-of-range tick yields no voices and
        // countCombinations returns 0.
        solver.voices = new ArrayList<>();
        if(tickIdx < 0 || tickIdx >= solver.rmodel.model.ticksBuilder.ticksSize())
            return;

        int startIdx = tickIdx * solver.rmodel.model.voicesBuilder.voicesSize();

        for(int i  = 0; i < solver.rmodel.model.voicesBuilder.voicesSize(); i++) {
            item = solver.rmodel.model.itemCRUD.itemREAD.get(i + startIdx);
            // Voices are added in id order, and that order fixes the index used in
            // solution.ranges.
            if(!solver.settings.ignoredVoices.get(i)) {
                solver.voices.add(new Voice(solver, i, item));
                nbrVoices++;
            }
        }
    }

    public void setTicks(Solver solver, int tickIdx) {
        solver.firstTickIdx = tickIdx;
        solver.lastTickIdx = tickIdx;
        // The window starts one tick earlier when the previous tick's chord has a non-negative
        // root.
        if (tickIdx > 0 && solver.rmodel.model.chordCRUD.get(tickIdx - 1).root >= 0)
            solver.firstTickIdx--;

        float durationLength = 0f;
        // biggerDuration is the longest of the tick's duration and every voice item's duration,
        // compared by float value.
        solver.biggerDuration = solver.rmodel.model.tickCRUD.get(tickIdx).duration;
        for (Voice voice : solver.voices) {
            if (((Duration)voice.item.duration.absd).getFloatValue() > ((Duration)solver.biggerDuration.absd).getFloatValue())
                solver.biggerDuration = voice.item.duration;
        }

        // The window extends forward until the summed tick durations exceed biggerDuration,
        // keeping the tick that crosses it, or runs to the last tick. For example, with
        // biggerDuration 1.0 and ticks of 0.5, the sums 0.5, 1.0, 1.5 stop at tickIdx + 2, because
        // equality does not stop the loop.
        for (int i = tickIdx; i < solver.rmodel.model.ticksBuilder.ticksSize(); i++) {
            durationLength += ((Duration)solver.rmodel.model.tickCRUD.get(i).duration.absd).getFloatValue();
            solver.lastTickIdx = i;
            if (durationLength > ((Duration)solver.biggerDuration.absd).getFloatValue())
                break;
        }
    }

    public void setLevelMax(Solver solver) {
        // levelMax is one more than the highest enabled level index, or 0 when none is enabled;
        // for example, entries 0 to 2 give 3.
        solver.settings.levelMax = 0;
        for(int i  = 0; i < solver.settings.chordLevels.length; i++)
            if(solver.settings.chordLevels[i])
                solver.settings.levelMax = i + 1;
    }

}
