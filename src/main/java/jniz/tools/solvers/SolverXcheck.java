/*
 * Searches the voicings of one tick and keeps those that pass the solver's filters. check first
 * sets the tick window, turns rests into plain notes and clears non-harmonic markings. checkVoice
 * then walks the same non-increasing range grid as SolverX, writing each candidate pitch straight
 * into the model items. At each full chord it recomputes the chord and applies the repeated-tone,
 * coherence, root, level and inversion filters. It then refreshes intervals and runs the rule
 * check over the window before recording a scored Solution. The items are left holding the last
 * candidate tried, not the original notes.
 */
package jniz.tools.solvers;

import java.util.ArrayList;
import java.util.Collections;

import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.accidents.AccidentsDecoratorsBuilder;
import jniz.decorator.symbols.durations.DurationsDecoratorsBuilder;
import jniz.decorator.symbols.durations.RestDecorator;
import jniz.model.items.Item;
import jniz.solvers.Solution;
import jniz.solvers.Solver;
import jniz.solvers.Voice;
import jniz.ware.symbols.keys.Key;
import jniz.ware.symbols.tonalities.Tonality;

public class SolverXcheck {

    public void check(Solver solver, int tickIdx, Thread thread) {
        // setTicks runs before rests are converted, so the window is measured with the original
        // durations.
        solver.solverXinit.setTicks(solver, tickIdx);

        for(Voice voice : solver.voices) {
            // A rest is turned into a note so that the solver can place a pitch on it
            if(voice.item.duration instanceof RestDecorator) {
                // The reference pitch defaults to the voice key's C0Range plus 4. It is both the
                // pitch the rest is given and the target for scoring.
                voice.rangeRef = ((Key) VoicesController.getKeyDecorator(voice.id).absd).C0Range + 4;
                int itemIdx = solver.rmodel.model.itemCRUD.itemREAD.indexOf(voice.item);
                // itemIdx minus voicesSize is the same voice one tick earlier. The first test
                // skips items on tick 0 and an item not found, for which indexOf gives -1. If that
                // earlier item has a note, its tonRange becomes the reference.
                if(itemIdx >= solver.rmodel.model.voicesBuilder.voicesSize() && solver.rmodel.model.itemCRUD.itemREAD.get(itemIdx - solver.rmodel.model.voicesBuilder.voicesSize()).kbNote != null)
                    voice.rangeRef = solver.rmodel.model.itemCRUD.itemREAD.get(itemIdx - solver.rmodel.model.voicesBuilder.voicesSize()).tonRange;
                voice.item.duration = DurationsDecoratorsBuilder.durations.get(DurationsDecoratorsBuilder.durations.indexOf(voice.item.duration) - 1);
                // kbNote is looked up in the item's tonality at rangeRef, so the former rest
                // starts on the reference pitch.
                voice.item.kbNote = ((Tonality) voice.item.tonality.absd).notes.get(voice.rangeRef);
                voice.item.accident = AccidentsDecoratorsBuilder.noAccidentDecorator;
                voice.item.rest = false;
            } else {
                // Existing notes have their non-harmonic tone marking and accident difference
                // reset before the search.
                if(voice.item.nonHarmonicTone != null) {
                    voice.item.nonHarmonicTone = null;
                    voice.item.accidentDiff = 0;
                }
            }
        }
        if(solver.voices.size() > 0) {
            // The list is replaced on each call; with no voices the previous solutions list is
            // left as it was.
            solver.solutions = new ArrayList<>();
            checkVoice(solver, tickIdx, 0, solver.voices.get(0).rangeMax, thread);
            // Only single mode sorts, using Solution's natural order.
            if(solver.single)
                Collections.sort(solver.solutions);
        }
    }

    /**
     * Candidates run from the highest allowed range down. Each level writes its pitch into the
     * model before descending, so deeper levels and the final checks see the whole chord.
     */
    private void checkVoice(Solver solver, int tickIdx, int voiceIdx, int currentRange, Thread thread) {
        int rangeMax;
        rangeMax = currentRange;
        if(rangeMax > solver.voices.get(voiceIdx).rangeMax)
            rangeMax = solver.voices.get(voiceIdx).rangeMax;
        for(int i =  rangeMax; i >= solver.voices.get(voiceIdx).rangeMin; i--) {
                Item item = solver.rmodel.model.itemCRUD.itemREAD.get(tickIdx * solver.rmodel.model.voicesBuilder.voicesSize() + solver.voices.get(voiceIdx).id);
                item.update(solver.rmodel.model, i);
                solver.voices.get(voiceIdx).currentRange = i;
                if(voiceIdx < solver.voices.size() - 1) {
                    // isInterrupted leaves the flag set, so after this return each enclosing level
                    // also returns at its next candidate. Solutions found so far stay in the list.
                    if (thread.isInterrupted())
                        return;
                    this.checkVoice(solver, tickIdx, voiceIdx + 1, i, thread);
                } else {
                    // The chord must be recomputed from the new pitches before any filter reads
                    // it.
                    solver.rmodel.model.chordCRUD.update(tickIdx);
                    // Any failing filter drops the candidate. The chord lookups come first, and
                    // the interval refresh and rule check over the whole window run only when all
                    // of them pass.
                    if (this.repeatedTones(solver, tickIdx)) {
                        // Incoherent chords pass only when the settings allow them.
                        if (solver.settings.incoherentChord || !solver.rmodel.model.chordCRUD.get(tickIdx).incoherent) {
                            if (this.allowedRoots(solver, tickIdx)) {
                                if (this.allowedLevels(solver, tickIdx)) {
                                    if (this.allowedInversions(solver, tickIdx)) {
                                        solver.rmodel.model.intervalUPDATE.update(solver.firstTickIdx, solver.lastTickIdx);
                                        if (solver.rbuilder.solverCheck(solver.firstTickIdx, solver.lastTickIdx, solver.rmodel)) {
                                            Solution solution = new Solution();
                                            int startItemIdx = tickIdx * solver.rmodel.model.voicesBuilder.voicesSize();
                                            for (int j = 0; j < solver.voices.size(); j++)
                                                solution.ranges.add(solver.rmodel.model.itemCRUD.itemREAD.get(solver.voices.get(j).id + startItemIdx).tonRange);

                                            for(int j = 0; j < solver.voices.size(); j++) {
                                                // The score is the total distance from each voice's
                                                // reference pitch. For example, ranges 10 and 7
                                                // against references 9 and 7 give 1.
                                                solution.score = solution.score + Math.abs(solver.voices.get(j).currentRange - solver.voices.get(j).rangeRef);
                                            }

                                            solver.solutions.add(solution);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }

    private boolean allowedRoots(Solver solver, int tickIdx) {
        // chordRoots is indexed by the chord's root as stored; SolverXinit allows only root % 7.
        return solver.settings.chordRoots[solver.rmodel.model.chordCRUD.get(tickIdx).root];
    }

    private boolean allowedLevels(Solver solver, int tickIdx) {
        // A specificLevel above -1 decides alone: only a chord whose level minus one equals it
        // passes.
        if(solver.settings.specificLevel > -1) {
            if (solver.rmodel.model.chordCRUD.get(tickIdx).level - 1 == solver.settings.specificLevel)
                return true;
            else
                return false;
        }
        // For example, with levelMax 3 a chord of level 6 fails, since 6 - 2 > 3.
        if (solver.rmodel.model.chordCRUD.get(tickIdx).level - 2 > solver.settings.levelMax)
            return false;
        // Entry i checks the degree (i + 1) * 2 steps above the root, mod 7, which gives 2, 4, 6,
        // then 1, 3, 5 for i = 3 to 5. SolverXinit fills these entries from the third to
        // thirteenth switches. An enabled entry needs notes on that degree, and a disabled one
        // needs none.
        for(int i = 0; i < solver.settings.chordLevels.length; i++) {
            if(solver.settings.chordLevels[i] && solver.rmodel.model.chordCRUD.get(tickIdx).degrees.get((solver.rmodel.model.chordCRUD.get(tickIdx).root + (i + 1) * 2) % 7).size() == 0)
                return false;
            if(!solver.settings.chordLevels[i] && solver.rmodel.model.chordCRUD.get(tickIdx).degrees.get((solver.rmodel.model.chordCRUD.get(tickIdx).root + (i + 1) * 2) % 7).size() > 0)
                return false;
        }
        return true;
    }

    private boolean allowedInversions(Solver solver, int tickIdx) {
        // inversions is indexed by the chord's bass value and filled by
        // SolverXinit.initInversions.
        return solver.settings.inversions[solver.rmodel.model.chordCRUD.get(tickIdx).bass];
    }

    private boolean repeatedTones(Solver solver, int tickIdx) {
        // Tick 0 has no previous tick, so it always passes.
        if (tickIdx > 0) {
            int repeatedTones = 0;
            for (int i = 0; i < solver.voices.size(); i++) {
                // A voice counts as repeated when its kbNote on the previous and current tick is
                // the same object reference.
                if (solver.rmodel.model.itemCRUD.itemREAD.get((tickIdx - 1) * solver.rmodel.model.voicesBuilder.voicesSize() + solver.voices.get(i).id).kbNote
                        == solver.rmodel.model.itemCRUD.itemREAD.get(tickIdx * solver.rmodel.model.voicesBuilder.voicesSize() + solver.voices.get(i).id).kbNote)
                    repeatedTones++;
            }

            // Comparator 0 means at most, 1 exactly and 2 at least repeatedTones; any other value
            // passes. For example, a limit of 1 with comparator 0 rejects two repeats.
            if (solver.settings.repeatedTonesComparator == 0 && repeatedTones > solver.settings.repeatedTones)
                return false;
            if (solver.settings.repeatedTonesComparator == 1 && repeatedTones != solver.settings.repeatedTones)
                return false;
            if (solver.settings.repeatedTonesComparator == 2 && repeatedTones < solver.settings.repeatedTones)
                return false;
            return true;
        } else
            return true;
    }

}
