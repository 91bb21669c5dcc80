/*
 * Tests the notes of one tick against every tonality, then plays a short simulated progression in
 * a chosen one. chordAnotherTonalities fills compatibleTonalities and a matching list of labels;
 * the t given to updateWithCompatibleTonality and playCompatibleTonality indexes
 * compatibleTonalities, not the full tonality list. Each path builds a fresh JModel with copies of
 * the voices and the tick's items, moving each note by that voice's accident offset plus the
 * item's accidentDiff. Playing appends solversNumber ticks, runs SerialSolvers on a background
 * thread, then plays the first solution or notifies the observer. The fields voice, item and
 * kbNote are loop state that every method reuses.
 */
package jniz.solvers;

import java.util.ArrayList;

import jniz.Jniz;
import jniz.controllers.chords.ChordsController;
import jniz.controllers.items.ItemsController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.tonalities.TonalitiesController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.accidents.AccidentsDecoratorsBuilder;
import jniz.decorator.symbols.durations.NoteDecorator;
import jniz.decorator.symbols.tonalities.TonalitiesDecoratorsBuilder;
import jniz.decorator.symbols.tonalities.TonalityDecorator;
import jniz.model.JModel;
import jniz.model.items.Item;
import jniz.observerable.Observerable;
import jniz.rules.RulesBuilder;
import jniz.rules.RulesModel;
import jniz.view.panels.MainPanel;
import jniz.ware.keyboard.KeyboardBuilder;
import jniz.ware.keyboard.notes.KbNote;
import jniz.ware.keyboard.notes.KbNotesBuilder;
import jniz.ware.symbols.tonalities.Tonality;

public class TonalitiesSimulationSolver implements Runnable {
	public Thread thread;
	public Observerable observer;
	public KbNote kbNote;
	public JModel model;
	public RulesModel rulesModel;
	public RulesBuilder rulesBuilder;
	public ArrayList<TonalityDecorator> compatibleTonalities;
	public SerialSolvers serialSolvers;
	public int notesNumber;
	public int solversNumber;
	public ArrayList<Object> values;
	public Item item;
	public Item tempItem;
	public int voice;
	
	
	public TonalitiesSimulationSolver() {
		// Default number of appended ticks and solvers; updateSolversNumber changes it.
		this.solversNumber = 2;
	}
	
	public ArrayList<String> chordAnotherTonalities(int tickIdx, ArrayList<Integer> accidents) {		
		ArrayList<String>infos = new ArrayList<String>();
		this.compatibleTonalities = new ArrayList<TonalityDecorator>();
		boolean find = false;
		
		// A tick outside the range returns an empty list, and compatibleTonalities has already
		// been reset to empty.
		if (tickIdx < 0 || TicksController.ticksSize() <= tickIdx) {
			return infos;
		}
		
		for (int t = 0; t < TonalitiesDecoratorsBuilder.tonalities.size(); t++) {
			find = false;
			for (this.voice = 0; this.voice < VoicesController.voicesSize(); this.voice++) {
				// Items are stored tick by tick: with 4 voices, voice 1 at tick 2 is item 9.
				this.item = ItemsController.get(this.voice + tickIdx * VoicesController.voicesSize());
				if (this.item.kbNote != null) {
					find = true;
					// Steps through the note list by the voice's accident offset plus the item's
					// accidentDiff, so accidents needs one entry per voice.
					this.kbNote = KbNotesBuilder.notes.get(KbNotesBuilder.notes.indexOf(this.item.kbNote) + accidents.get(this.voice) + this.item.accidentDiff);
					// A chord entry of -1 for tonality t means this note rejects the tonality.
					if (this.kbNote.chords.get(t) == -1) {
						// Moving voice past the end stops the loop with find false, so a single
						// rejected note drops the tonality.
						this.voice = VoicesController.voicesSize();
						find = false;
					}
				}	
			}
			// find is true only when at least one voice holds a note and no note was rejected.
			if (find) {
				this.addInfo(infos, tickIdx, t, accidents);
			}
		}
		return infos;
	}

	private void addInfo(ArrayList<String> infos, int tickIdx, int t, ArrayList<Integer> accidents) {
		// Recorded after the root check below, so compatibleTonalities and infos stay aligned.
		this.model = new JModel();
		
		for (this.voice = 0; this.voice < VoicesController.voicesSize(); this.voice++) {
			this.model.voiceCRUD.create(Jniz.model.voiceCRUD.get(this.voice));
		}
		
		for (this.voice = 0; this.voice < VoicesController.voicesSize(); this.voice++) {
			this.item = ItemsController.get(this.voice + tickIdx * VoicesController.voicesSize());
			// Writes the item at the same index with its tonality, duration and range but no
			// accident; updateSimulation below sets the shifted note and ties.
			this.model.itemCRUD.update(
					this.item.tonality,
					this.item.duration,
					AccidentsDecoratorsBuilder.noAccidentDecorator,
					this.voice + tickIdx * VoicesController.voicesSize(),
					true,
					this.voice,
					this.item.range,
					false);
			this.kbNote = this.item.kbNote;
			if (this.kbNote != null) {
				this.kbNote = KbNotesBuilder.notes.get(KbNotesBuilder.notes.indexOf(this.item.kbNote) + accidents.get(this.voice) + this.item.accidentDiff);
			}
			this.model.itemCRUD.itemREAD.get(this.voice).updateSimulation(
					this.model,
					this.kbNote,
					TonalitiesDecoratorsBuilder.tonalities.get(t), 
					this.item.prevTie,
					this.item.nextTie);
			}
			

			// The simulation fills chord 0 of the temporary model; a negative root skips this
			// tonality.
			if (this.model.chordCRUD.get(0).root < 0) {
				return;
			}
			this.compatibleTonalities.add(TonalitiesDecoratorsBuilder.tonalities.get(t));

			// Takes the first item of the root degree; the chord entry of its note at its own
			// tonality index selects the label text.
			this.item = this.model.chordCRUD.get(0).degrees.get(this.model.chordCRUD.get(0).root).get(0);
			
			// Incoherent chords get a leading dot in their label.
			String incoherent = "";
			if (this.model.chordCRUD.get(0).incoherent == true) {
				incoherent = ".";
			}
			if (ChordsController.romanNotation) {
				infos.add(
						incoherent + " " + 
						TonalitiesDecoratorsBuilder.tonalities.get(t).label + " " +
						ChordsController.romanNotations[this.item.kbNote.chords.get(this.item.tonalityIdx)]);
			} else {
				infos.add(
						incoherent + " " + 
						TonalitiesDecoratorsBuilder.tonalities.get(t).label + " " +
						KeyboardBuilder.notesDegree[this.item.kbNote.chords.get(this.item.tonalityIdx)]);	
			}
	}
	
	/**
	 * Simulates the tick in compatibleTonalities[t] in a temporary model, then writes each
	 * simulated note and its ties back into the live items of the global model and sets that
	 * tonality at the tick.
	 */
	public void updateWithCompatibleTonality(int tickIdx, int t, ArrayList<Integer> accidents) {
		this.model = new JModel();
		
		for (this.voice = 0; this.voice < VoicesController.voicesSize(); this.voice++) {
			this.model.voiceCRUD.create(Jniz.model.voiceCRUD.get(this.voice));
		}
		
		for (this.voice = 0; this.voice < VoicesController.voicesSize(); this.voice++) {
			this.item = ItemsController.get(this.voice + tickIdx * VoicesController.voicesSize());
			this.model.itemCRUD.update(
					this.item.tonality,
					this.item.duration,
					AccidentsDecoratorsBuilder.noAccidentDecorator,
					this.voice + tickIdx * VoicesController.voicesSize(),
					true,
					this.voice,
					this.item.range,
					false);
			this.kbNote = this.item.kbNote;
			if (this.kbNote != null) {
				this.kbNote = KbNotesBuilder.notes.get(KbNotesBuilder.notes.indexOf(this.item.kbNote) + accidents.get(this.voice) + this.item.accidentDiff);
			}
			this.model.itemCRUD.itemREAD.get(this.voice).updateSimulation(
					this.model,
					this.kbNote,
					this.compatibleTonalities.get(t), 
					this.item.prevTie,
					this.item.nextTie);
			}

		for (this.voice = 0; this.voice < VoicesController.voicesSize(); this.voice++) {
			this.item = ItemsController.get(this.voice + tickIdx * VoicesController.voicesSize());
			this.tempItem = this.model.itemCRUD.itemREAD.get(this.voice);
			// tempItem.kbNote already includes the accident shift, so the live item gets the
			// shifted note directly.
			this.item.updateSimulation(Jniz.model, this.tempItem.kbNote, this.compatibleTonalities.get(t), this.tempItem.prevTie, this.tempItem.nextTie);
		}
			
		Jniz.view.frame.disposeSolverFrames();
		TonalitiesController.update(tickIdx, this.compatibleTonalities.get(t));
		// Only the first tick triggers a repaint of the left panel.
		if (tickIdx == 0) {
			MainPanel.leftPanel.repaint();
		}
		
			
	}
	
	/**
	 * The first call builds the solvers; later calls reuse them through init until
	 * updateSolversNumber clears serialSolvers. Every call starts a new thread that runs run.
	 */
	public void playCompatibleTonality(
		int tickIdx,
		int t,
		ArrayList<Integer> accidents,
		Observerable obs) {
		if (this.serialSolvers == null) {
			this.buildSolvers(tickIdx, t, accidents);
		} else {
			this.init(tickIdx, t, accidents);
		}
		this.observer = obs;
		this.thread = null;
		this.thread = new Thread(this);
        this.thread.start();
    }  
	
	@Override
    public void run() {
		// Starts the serial solvers with argument 1, then waits until they finish or this thread
		// is interrupted.
		this.serialSolvers.check(1);
		
		// Busy wait with an empty body; it ends only when the solvers finish or stop interrupts
		// this thread.
		while (this.serialSolvers.isAlive() && !Thread.currentThread().isInterrupted()) {
		}
		// After an interrupt, the panels and playback are left untouched.
		if (Thread.currentThread().isInterrupted()) {
			return;
		}
    	
    	Jniz.view.frame.tonalitiesSimulationPanel.updatePanels();
    	this.playTonalityWithChords(this.serialSolvers);
    }
	
	/**
	 * Returns false before the first play call.
	 */
	public boolean isAlive() {
        if (this.thread == null) {
            return false;
        } else {
            return this.thread.isAlive();
        }
    }
	
	/**
	 * Interrupts this thread first, which may still be waiting in run, then stops the solvers.
	 */
	public void stop() {
		// thread is read without a null check, so stop is valid only after playCompatibleTonality;
		// it does nothing once the thread has ended.
		if (this.thread.isAlive()) {
			this.thread.interrupt();
			this.serialSolvers.stop();			
		}
	}
	
	/**
	 * The order matters: solvers are built from the model, and preferred roots must be assigned
	 * before updatePreferredRoots marks chordRoots from them using the tonality's C0Range.
	 */
	public void buildSolvers(int tickIdx, int t, ArrayList<Integer> accidents) {
		this.buildAndFillModel(tickIdx, t, accidents);
		this.createAndInitSolvers();
		
		this.initPreferredRoots();
		this.updatePreferredRoots(((Tonality) this.model.tonalityCRUD.get(0).absd).C0Range);
		
	}

	/**
	 * Tick 0 of the new model holds the current tick's notes, shifted and simulated in
	 * compatibleTonalities[t]; notesNumber counts the voices whose duration is a NoteDecorator.
	 */
	private void buildAndFillModel(
			int tickIdx,
			int t,
			ArrayList<Integer> accidents) {
		this.model = new JModel();

		for (this.voice = 0; this.voice < VoicesController.voicesSize(); this.voice++) {
			this.model.voiceCRUD.create(Jniz.model.voiceCRUD.get(this.voice));
		}
		
		this.notesNumber = 0;
		
		Item higherItem = null;

		for (this.voice = 0; this.voice < VoicesController.voicesSize(); this.voice++) {
			this.item = ItemsController.get(this.voice + tickIdx * VoicesController.voicesSize());
			if (this.item.duration instanceof NoteDecorator) {
				this.notesNumber++;
			}
			
			this.model.itemCRUD.update(
					this.item.tonality,
					this.item.duration,
					AccidentsDecoratorsBuilder.noAccidentDecorator,
					this.voice + tickIdx * VoicesController.voicesSize(),
					true,
					this.voice,
					this.item.range,
					false);
			this.kbNote = this.item.kbNote;
			if (this.kbNote != null) {
				this.kbNote = KbNotesBuilder.notes.get(KbNotesBuilder.notes.indexOf(this.item.kbNote) + accidents.get(this.voice) + this.item.accidentDiff);
				// Keeps the voice whose unshifted note has the most semitones. At least one voice
				// must hold a note, because higherItem is read after the loop.
				if (higherItem == null || this.item.kbNote.semitones > higherItem.kbNote.semitones) {
					higherItem = this.item;
				}
			}
			this.model.itemCRUD.itemREAD.get(this.voice).updateSimulation(
					this.model,
					this.kbNote,
					this.compatibleTonalities.get(t), 
					this.item.prevTie,
					this.item.nextTie);
			this.model.tonalityCRUD.update(0, this.compatibleTonalities.get(t));
		}
		
		for (int s = 1; s <= this.solversNumber; s++) {
			// Each solver tick takes the highest note's duration and range, no accident, and gets an
			// interval entry for the new last tick.
			this.model.itemCRUD.itemCREATE.createTick(this.compatibleTonalities.get(t), higherItem.duration, AccidentsDecoratorsBuilder.noAccidentDecorator, s, 0, higherItem.range, false, true);
			this.model.intervalCREATE.create(this.model.ticksBuilder.ticksSize() - 1);
		}
	}

	/**
	 * voicesMax is the note count but never less than 3, so with 2 notes every voice from index 3
	 * up is ignored in each solver. Solver s+1 is set up for appended tick s+1 with its own
	 * RulesBuilder and RulesModel.
	 */
	private void createAndInitSolvers() {
		this.rulesModel = new RulesModel(this.model);
		this.rulesBuilder = new RulesBuilder();
		this.serialSolvers = new SerialSolvers(null);
		int voicesMax = this.notesNumber;
		if (this.notesNumber < 3) {
			voicesMax = 3;
		}
		Solver solver;
		
		for (int s = 0; s < this.solversNumber; s++) {
			solver = new Solver(new RulesBuilder(), new RulesModel(this.model));
			solver.solverXinit.initSimulation(solver, s + 1);
			
			for (int a = voicesMax; a < solver.settings.ignoredVoices.size(); a++) {
				solver.settings.ignoredVoices.set(a, true);
			}
			
			solver.solverXinit.update(solver);
			solver.solverXinit.buildVoices(solver, s + 1);
			this.serialSolvers.addSolver(solver, s+1);
		}
	}

	/**
	 * Rebuilds the model so the existing solvers can be reused; here every solver shares one
	 * RulesModel and one RulesBuilder. chordRoots is cleared so that updatePreferredRoots leaves
	 * only the preferred root set, using the preferredRoot values kept from the first build.
	 */
	private void init(
			int tickIdx,
			int t,
			ArrayList<Integer> accidents) {
		this.buildAndFillModel(tickIdx, t, accidents);
		this.rulesModel = new RulesModel(this.model);
		this.rulesBuilder = new RulesBuilder();

		for (Solver solver : this.serialSolvers.solvers) {
			solver.rmodel = this.rulesModel;
			solver.rbuilder = this.rulesBuilder;

			for (int a = 0; a < solver.settings.chordRoots.length; a++) {
				solver.settings.chordRoots[a] = false;
			}
			
			solver.solverXinit.update(solver);
			// A solver's list position plus one gives its tick number, matching
			// createAndInitSolvers.
			solver.solverXinit.buildVoices(solver, this.serialSolvers.solvers.indexOf(solver)+1);
		}
		
		this.updatePreferredRoots(((Tonality) this.model.tonalityCRUD.get(0).absd).C0Range);
	}

	private void playTonalityWithChords(SerialSolvers serialSolvers) {
		
		// Shows the first solution and plays every tick of the simulated model from 0; when there
		// is no solution the observer receives a list holding only true.
		if (serialSolvers.solutions != null && serialSolvers.solutions.size() > 0) {
			serialSolvers.solverX.showSerialSolution(serialSolvers, 0);
			Jniz.playerBuilder.playSong(this.model, 0, this.model.ticksBuilder.ticksSize(), false);
		} else {
			if (this.observer != null) {
				this.values = new ArrayList<Object>();
				this.values.add(true);
				this.observer.update(this.values);
			}
		}
	}

	/**
	 * Counts back from the last solver: the last gets 0, then 4, 3 and 1. With the default two
	 * solvers, the first gets 4 and the second 0. Any solvers before the last four keep 0.
	 */
	private void initPreferredRoots() {
		if (this.serialSolvers.solvers.size() > 3) {
			this.serialSolvers.solvers.get(this.serialSolvers.solvers.size() - 4).settings.preferredRoot = 1;
		}
		if (this.serialSolvers.solvers.size() > 2) {
			this.serialSolvers.solvers.get(this.serialSolvers.solvers.size() - 3).settings.preferredRoot = 3;
		}
		if (this.serialSolvers.solvers.size() > 1) {
			this.serialSolvers.solvers.get(this.serialSolvers.solvers.size() - 2).settings.preferredRoot = 4;
		}
		if (this.serialSolvers.solvers.size() > 0) {
			this.serialSolvers.solvers.get(this.serialSolvers.solvers.size() - 1).settings.preferredRoot = 0;
		}
				
	}

	/**
	 * Only sets the flag at (C0Range + preferredRoot) modulo 7 and never clears others: C0Range 5
	 * with preferredRoot 4 sets index 2.
	 */
	private void updatePreferredRoots(int C0Range) {
		if (this.serialSolvers.solvers.size() > 3) {
			this.serialSolvers.solvers.get(this.serialSolvers.solvers.size() - 4).settings.chordRoots[(C0Range + this.serialSolvers.solvers.get(this.serialSolvers.solvers.size() - 4).settings.preferredRoot) % 7] = true;;
		}
		if (this.serialSolvers.solvers.size() > 2) {
			this.serialSolvers.solvers.get(this.serialSolvers.solvers.size() - 3).settings.chordRoots[(C0Range + this.serialSolvers.solvers.get(this.serialSolvers.solvers.size() - 3).settings.preferredRoot) % 7] = true;;
		}
		if (this.serialSolvers.solvers.size() > 1) {
			this.serialSolvers.solvers.get(this.serialSolvers.solvers.size() - 2).settings.chordRoots[(C0Range + this.serialSolvers.solvers.get(this.serialSolvers.solvers.size() - 2).settings.preferredRoot) % 7] = true;;
		}
		if (this.serialSolvers.solvers.size() > 0) {
			this.serialSolvers.solvers.get(this.serialSolvers.solvers.size() - 1).settings.chordRoots[(C0Range + this.serialSolvers.solvers.get(this.serialSolvers.solvers.size() - 1).settings.preferredRoot) % 7] = true;;
		}
	}

	/**
	 * Clearing serialSolvers makes the next playCompatibleTonality rebuild all solvers with the
	 * new count.
	 */
	public void updateSolversNumber(int tickIdx, int n) {
		this.solversNumber = n;
		this.serialSolvers = null;
	}
}
