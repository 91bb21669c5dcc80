/*
 * Starts the application on the Swing event thread and keeps every shared service in static
 * fields, which other classes reach through the class name. init builds these services in a fixed
 * order. It reads the IOController configuration, then creates the builders and the model,
 * controller and view. Next it creates a rules model bound to that model, then one builder, model,
 * rules model and solver set for each parallel thread. Finally it copies the configured limits,
 * opens the cadence file and saves a first undo state.
 */
package jniz;

import java.util.ArrayList;

import javax.swing.SwingUtilities;

import jniz.controllers.IOController;
import jniz.controllers.JController;
import jniz.controllers.views.ViewsController;
import jniz.decorator.symbols.SymbolsDecoratorsBuilder;
import jniz.model.JModel;
import jniz.rules.RulesBuilder;
import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.solvers.Solver;
import jniz.solvers.TonalitiesSimulationSolver;
import jniz.solvers.cadences.CadencesBuilder;
import jniz.tools.ToolsBuilder;
import jniz.tools.debug.Debug;
import jniz.tools.io.CadenceFileBuilder;
import jniz.tools.io.JnizCadencesIO;
import jniz.tools.io.JnizIO;
import jniz.tools.player.PlayerBuilder;
import jniz.tools.tarsos.PitchDetector;
import jniz.tools.undoredo.UndoRedoBuilder;
import jniz.view.JView;
import jniz.ware.WareBuilder;

/**
 * Main class
 *
 */
public class Jniz {

	/**
	 * The main model, controller and view, created together by initMVC; recreateScreen replaces
	 * the view.
	 */
	public static JModel model;
	public static JController controller;
	public static JView view;

	public static RulesModel rulesModel;
	public static RulesBuilder rulesBuilder;

	/**
	 * Solver over the main rules builder and rules model; recreateScreen rebuilds it from the same
	 * two objects.
	 */
	public static Solver solverBuilder;

	/**
	 * Per-thread pools filled by initSolvers, kept index-aligned with one another.
	 */
	public static ArrayList<RulesModel> rulesModels;
	public static ArrayList<RulesBuilder> rulesBuilders;
	public static ArrayList<Solver> solvers;
	public static ArrayList<JModel> models;

	public static TonalitiesSimulationSolver tonalitiesSimulationSolver;

	public static CadencesBuilder cadencesBuilder;
	public static CadenceFileBuilder cadenceFileBuilder;

	public static ErrorsBuilder errorsBuilder;
	public static ToolsBuilder toolsBuilder;

	public static PlayerBuilder playerBuilder;

	public static SymbolsDecoratorsBuilder decoratorsBuilder;

	public static JnizIO jnizIO;
	public static JnizCadencesIO jnizCadencesIO;

	public static PitchDetector pitchDetector;

	public static WareBuilder wareBuilder;

	/**
	 * True only when enabled in the configuration and more than one processor is available.
	 */
	public static boolean multicores;

	public static int maxParallelThreads;
	public static int maxSerializedSolvers;

	/**
	 * Undo counters, zeroed in init before the first state is saved.
	 */
	public static int currentState;
	public static int statesMax;
	public static int statesSaved;

	public static Jniz jniz;

	public static Debug debug;

	public static int maxVoices;

	/**
	 * Create Jniz main class and initialize it
	 */
	public Jniz(String[] args) {
		// Set before init runs, so Jniz.jniz already refers to this instance during
		// initialisation; main assigns it again once the constructor returns.
		jniz = this;

		init();
	}

	/**
	 * Initialize main class variables, read configuration file, create model,
	 * view and controller
	 */
	public void init() {
		debug = new Debug("Jniz debug");

		pitchDetector = new PitchDetector();

		// Runs before any IOController setting is copied into the fields below.
		IOController.readConfigFile();

		wareBuilder = new WareBuilder();

		toolsBuilder = new ToolsBuilder();

		decoratorsBuilder = new SymbolsDecoratorsBuilder();

		playerBuilder = new PlayerBuilder();

		cadencesBuilder = new CadencesBuilder();
		cadenceFileBuilder = new CadenceFileBuilder();

		initMVC();

		errorsBuilder = new ErrorsBuilder();

		rulesBuilder = new RulesBuilder();
		// Needs the model created by initMVC just above; before that call, model is still null.
		rulesModel = new RulesModel(model);

		solverBuilder = new Solver(rulesBuilder, rulesModel);

		// Created empty here so that initSolvers can fill them.
		rulesBuilders = new ArrayList<RulesBuilder>();
		rulesModels = new ArrayList<RulesModel>();
		models = new ArrayList<JModel>();
		solvers = new ArrayList<Solver>();

		tonalitiesSimulationSolver = new TonalitiesSimulationSolver();

		maxParallelThreads = IOController.maxParallelThreads;

		// With a configured value of 4, each of the four pools ends with 4 entries.
		initSolvers(maxParallelThreads);

		maxSerializedSolvers = IOController.maxSerializedSolvers;

		// A single-core machine turns multicore work off whatever the configuration says.
		multicores = IOController.multiCores;
		if (cores() == 1)
			multicores = false;

		jnizIO = new JnizIO();
		jnizCadencesIO = new JnizCadencesIO();
		// Opened only after both IO helpers exist.
		cadenceFileBuilder.open();

		// Counters are reset before saveState, so the starting song is the first stored state.
		statesMax = IOController.statesMax;
		statesSaved = 0;
		currentState = 0;
		UndoRedoBuilder.saveState();

		maxVoices = 16;

		ViewsController.scaleJnzFrame();
	}

	/**
	 * One builder, model, rules model and solver per parallel thread, added until there are n of
	 * each. The four lists stay index-aligned, and solver i uses the entries at index i; they never
	 * shrink.
	 */
	public static void initSolvers(int n) {
		// Starts at the current pool size, so repeated calls only add entries. From size 2 with n
		// = 4, indices 2 and 3 are added, and an n at or below the size adds nothing.
		for (int i = solvers.size(); i < n; i++) {
			rulesBuilders.add(new RulesBuilder());
			models.add(new JModel());
			// Binds the new rules model to the model added on the previous line, which is the last
			// entry.
			rulesModels.add(new RulesModel(models.get(models.size() - 1)));
			solvers.add(new Solver(rulesBuilders.get(rulesBuilders.size() - 1),
					rulesModels.get(rulesModels.size() - 1)));
		}
	}

	/**
	 * Init MVC
	 */
	private void initMVC() {
		// JModel
		model = new JModel();

		// JController
		controller = new JController();

		// JView
		view = new JView();
	}

	/**
	 * Recreate interface view
	 */
	public static void recreateScreen() {
		// Open frames are closed only when a frame exists.
		if (view.frame != null)
			view.frame.closeAllFrames();

		// The views controller is replaced before the new view is built.
		controller.viewsCtrl = new ViewsController();
		view = new JView();

		// Rebuilt against the current shared rules builder and rules model.
		solverBuilder = new Solver(rulesBuilder, rulesModel);
	}

	/**
	 * Return number of cores
	 * 
	 * @return number of cores
	 */
	public static int cores() {
		return Runtime.getRuntime().availableProcessors();
	}

	public void saveData() {
		jnizIO.save();
	}

	/**
	 * After restoring, intervals are rebuilt and the model is updated, so data derived from the
	 * items matches the restored state.
	 */
	public void restoreData() {
		jnizIO.restore();

		Jniz.model.intervalCREATE.recreateIntervals();
		Jniz.model.update();
	}

	public static void main(final String[] args) {
		// Construction, including all UI creation, runs on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				jniz = new Jniz(args);
			}
		});
	}
}
