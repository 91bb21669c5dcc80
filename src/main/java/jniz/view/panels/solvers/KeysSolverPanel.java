/*
 * Lets the user choose which tonalities a harmony solver runs in, and drives the solver across
 * them one key at a time. Key check boxes are built from TonalitiesDecoratorsBuilder.tonalities in
 * list order. Group boxes switch ranges of them by index: major and minor by parity, sharps and
 * flats by halves of the list. Degree boxes forward to the settings panel's roots panel. search
 * gathers the checked indexes into idxs and launches one solver or a serial chain, and each final
 * result returns through update to finalSolverResult. That method either relaunches on the next
 * index or hands over to finalResults, which leaves checked only the keys that gave solutions.
 */
package jniz.view.panels.solvers;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import jniz.Jniz;
import jniz.controllers.IOController;
import jniz.controllers.intervals.IntervalsController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.tonalities.TonalitiesController;
import jniz.decorator.symbols.tonalities.TonalitiesDecoratorsBuilder;
import jniz.decorator.symbols.tonalities.TonalityDecorator;
import jniz.observerable.Observerable;
import jniz.solvers.ParallelSolvers;
import jniz.solvers.SerialSolvers;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.panels.MainPanel;
import jniz.view.panels.solvers.settings.SettingsSolverPanel;

public class KeysSolverPanel extends JPanel implements Observerable, ItemListener, ActionListener{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Read and written only by the Observerable accessors below; nothing else in this class uses
	 * them.
	 */
	protected Observerable observed;
	protected Observerable observer;

	public JPanel center, main, navigatePanel;
	public JPanel keysPanel, noAccidentPanel, sharpsPanel, flatsPanel;
	public NavigateSolverPanel navigSolverPanel;
	public SettingsSolverPanel settingsSolverPanel;
	/**
	 * showKey sends each new key to every panel in this list, while degree selections go only to
	 * settingsSolverPanel.
	 */
	public ArrayList<SettingsSolverPanel> settingsSolverPanels;
	public JButton searchB, initialStateB, playB, prevKeyB, nextKeyB;
	/**
	 * currentKeyIdx indexes both tonalities and keysCB, and being static it is shared by every
	 * instance. keyIdxRef is the fallback used when no key box is checked, and this class never
	 * assigns it.
	 */
	public static int currentKeyIdx, keyIdxRef;;
	public JCheckBox selectAllKeysCB, selectCMAmCB, majorCB, minorCB, sharpCB, flatCB;
	public JCheckBox selectAllDegreesCB, strongDegreesCB, ICB, IVCB, VCB;
	public JCheckBox completeSearchCB, playCB;
	/**
	 * solo marks a one-key run (play, previous, next), whose result is shown instead of stepping
	 * to another key. solverUpdate is true while updateCheckBoxes syncs the group boxes, so their
	 * handlers leave the key boxes alone.
	 */
	public boolean solo, solverUpdate;
	/**
	 * solverToStop is true when idle or when a stop was asked for; finalSolverResult drops any
	 * result that arrives while it is true. noSolution stays true until finalResults finds a key
	 * with a result.
	 */
	public boolean solverToStop, noSolution;
	/**
	 * Position in idxs of the key now being solved.
	 */
	public static int count;

	/**
	 * keysCB holds one box per tonality, at the same index. idxs holds the checked indexes for a
	 * search in ascending order, and results holds a per-key solution flag.
	 */
	public ArrayList<JCheckBox> keysCB;
	public ArrayList<Integer> idxs;
	public ArrayList<Boolean> results;

	/**
	 * navigSolverPanel.currentKey must be an element of tonalities, since its index picks the key
	 * box to check.
	 */
	public KeysSolverPanel(NavigateSolverPanel navigSolverPanel, SettingsSolverPanel settingsSolverPanel, ArrayList<SettingsSolverPanel> settingsSolverPanels, int tickIdx) {

		super();
		setBackground(Color.WHITE);
		
		this.navigSolverPanel = navigSolverPanel;
		this.settingsSolverPanel = settingsSolverPanel;
		this.settingsSolverPanels = settingsSolverPanels;
		this.setBorder(BorderFactory.createTitledBorder(null, LanguagesBuilder.messages.getString("solver_keys_manager") + " - " + this.navigSolverPanel.currentKey.label, TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, this.getFont(), Color.BLUE));
				
		center = new JPanel();
		center.setBackground(Color.WHITE);
		center.setLayout(new BoxLayout(center, BoxLayout.PAGE_AXIS));
		center.setOpaque(true);

		navigatePanel = new JPanel();
		navigatePanel.setBackground(Color.WHITE);
		navigatePanel.setBorder(BorderFactory.createEtchedBorder());
		center.add(navigatePanel);	

		keysPanel = new JPanel();
		keysPanel.setLayout(new GridLayout(1, 2));
		keysPanel.setBackground(Color.WHITE);
		center.add(keysPanel);
					
		noAccidentPanel = new JPanel();
		noAccidentPanel.setLayout(new GridLayout(3, 1));
		noAccidentPanel.setBackground(Color.WHITE);
		noAccidentPanel.setBorder(BorderFactory.createEtchedBorder());
		keysPanel.add(noAccidentPanel);

		sharpsPanel = new JPanel();
		sharpsPanel.setLayout(new GridLayout(7, 2));
		sharpsPanel.setBackground(Color.WHITE);
		sharpsPanel.setBorder(BorderFactory.createEtchedBorder());
		keysPanel.add(sharpsPanel);
						
		flatsPanel = new JPanel();
		flatsPanel.setLayout(new GridLayout(7, 2));
		flatsPanel.setBackground(Color.WHITE);
		flatsPanel.setBorder(BorderFactory.createEtchedBorder());
		keysPanel.add(flatsPanel);
				
		// Only center is added, inside a scroll pane, so the navigation row and the key grids
		// scroll together.
		add(new JScrollPane(center));
		
		searchB = new JButton(LanguagesBuilder.messages.getString("solver_search_all_solutions"));
		searchB.setBackground(Color.WHITE);
		searchB.addActionListener(this);
		searchB.setToolTipText(LanguagesBuilder.messages.getString("solver_search_all_solutions_tip"));
		navigatePanel.add(searchB);
				
		// Starting true means the first press of searchB starts a search rather than stopping one.
		solverToStop = true;

		completeSearchCB = new JCheckBox("");
		completeSearchCB.setToolTipText("Explore all Keys");
		completeSearchCB.addItemListener(this);
		completeSearchCB.setHorizontalTextPosition(JCheckBox.LEFT);
		completeSearchCB.setBackground(Color.WHITE);
		navigatePanel.add(completeSearchCB);
				
		playCB = new JCheckBox(LanguagesBuilder.messages.getString("solver_sound"));
		playCB.setMnemonic(KeyEvent.VK_P);
		playCB.setToolTipText(LanguagesBuilder.messages.getString("solver_sound_tip"));
		playCB.addItemListener(this);
		playCB.setHorizontalTextPosition(JCheckBox.LEFT);
		playCB.setBackground(Color.WHITE);
		navigatePanel.add(playCB);
		
		initialStateB = new JButton(LanguagesBuilder.messages.getString("solver_initial_state"));
		initialStateB.setToolTipText(LanguagesBuilder.messages.getString("solver_initial_state_tip"));
		initialStateB.setBackground(Color.WHITE);
		initialStateB.addActionListener(this);
		navigatePanel.add(initialStateB);
			
		playB = new JButton("Play");
		playB.setToolTipText("Play");
		playB.setBackground(Color.WHITE);
		playB.addActionListener(this);
		navigatePanel.add(playB);
				
		prevKeyB = new JButton("<");
		prevKeyB.setBackground(Color.WHITE);
		prevKeyB.addActionListener(this);
		prevKeyB.setToolTipText("Previous Key");
		navigatePanel.add(prevKeyB);

		nextKeyB = new JButton(">");
		nextKeyB.setBackground(Color.WHITE);
		nextKeyB.addActionListener(this);
		nextKeyB.setToolTipText("Next Key");
		navigatePanel.add(nextKeyB);
					
		// Static, so building a second panel overwrites the index any other instance is using.
		currentKeyIdx = TonalitiesDecoratorsBuilder.tonalities.indexOf(this.navigSolverPanel.currentKey);
		keysCB = new ArrayList<JCheckBox>();
		this.results = new ArrayList<Boolean>();	//for Search All
		this.idxs = new ArrayList<Integer>();	//for Search All
		// With n tonalities this holds n+1 flags; only the first keysCB.size() are read back in
		// finalResults.
		for (int i = 0; i <= TonalitiesDecoratorsBuilder.tonalities.size(); i++) {
			this.results.add(false);//init
		}

		selectAllKeysCB = new JCheckBox("All");
		selectAllKeysCB.addItemListener(this);
		selectAllKeysCB.setHorizontalTextPosition(JCheckBox.LEFT);
		selectAllKeysCB.setBackground(Color.WHITE);
		navigatePanel.add(selectAllKeysCB);
		
		majorCB = new JCheckBox(LanguagesBuilder.messages.getString("wartonalitiescontroller_majormode"));
		majorCB.addItemListener(this);
		majorCB.setHorizontalTextPosition(JCheckBox.LEFT);
		majorCB.setBackground(Color.WHITE);
		navigatePanel.add(majorCB);
			
		minorCB = new JCheckBox(LanguagesBuilder.messages.getString("wartonalitiescontroller_minormode"));
		minorCB.addItemListener(this);
		minorCB.setHorizontalTextPosition(JCheckBox.LEFT);
		minorCB.setBackground(Color.WHITE);
		navigatePanel.add(minorCB);
			
		sharpCB = new JCheckBox("#");
		sharpCB.addItemListener(this);
		sharpCB.setHorizontalTextPosition(JCheckBox.LEFT);
		sharpCB.setBackground(Color.WHITE);
		navigatePanel.add(sharpCB);
		
		flatCB = new JCheckBox("b");
		flatCB.addItemListener(this);
		flatCB.setHorizontalTextPosition(JCheckBox.LEFT);
		flatCB.setBackground(Color.WHITE);
		navigatePanel.add(flatCB);
		
		selectAllDegreesCB = new JCheckBox("All");
		selectAllDegreesCB.addItemListener(this);
		selectAllDegreesCB.setHorizontalTextPosition(JCheckBox.LEFT);
		selectAllDegreesCB.setBackground(Color.WHITE);
		navigatePanel.add(selectAllDegreesCB);
		
		strongDegreesCB = new JCheckBox(LanguagesBuilder.messages.getString("rule_chord_strongdegrees"));
		strongDegreesCB.addItemListener(this);
		strongDegreesCB.setHorizontalTextPosition(JCheckBox.LEFT);
		strongDegreesCB.setBackground(Color.WHITE);
		navigatePanel.add(strongDegreesCB);
	
		ICB = new JCheckBox("I");
		ICB.addItemListener(this);
		ICB.setHorizontalTextPosition(JCheckBox.LEFT);
		ICB.setBackground(Color.WHITE);
		navigatePanel.add(ICB);
		
		IVCB = new JCheckBox("IV");
		IVCB.addItemListener(this);
		IVCB.setHorizontalTextPosition(JCheckBox.LEFT);
		IVCB.setBackground(Color.WHITE);
		navigatePanel.add(IVCB);
		
		VCB = new JCheckBox("V");
		VCB.addItemListener(this);
		VCB.setHorizontalTextPosition(JCheckBox.LEFT);
		VCB.setBackground(Color.WHITE);
		navigatePanel.add(VCB);
		
		selectCMAmCB = new JCheckBox("All");
		selectCMAmCB.setToolTipText("Explore CM & Am");
		selectCMAmCB.addItemListener(this);
		selectCMAmCB.setHorizontalTextPosition(JCheckBox.LEFT);
		selectCMAmCB.setBackground(Color.WHITE);
		noAccidentPanel.add(selectCMAmCB);
		
		// The first two tonalities go to noAccidentPanel next to selectCMAmCB, which toggles
		// exactly these two boxes. The three loops cover indexes 0..1, 2..size/2 and
		// size/2+1..size-1 with no gap, so keysCB index i always matches tonalities index i.
		for (int i = 0; i < 2; i++) {
			JCheckBox cb = new JCheckBox(TonalitiesDecoratorsBuilder.tonalities.get(i).label);
			cb.setToolTipText(TonalitiesDecoratorsBuilder.tonalities.get(i).label);
			cb.addItemListener(this);
			cb.setHorizontalTextPosition(JCheckBox.LEFT);
			cb.setBackground(Color.WHITE);
			keysCB.add(cb);
			noAccidentPanel.add(cb);
		}

		String accident = "";
		for (int i = 2; i <= TonalitiesDecoratorsBuilder.tonalities.size() / 2; i++) {
			// The shown count is i/2, so adjacent indexes share it: 2 and 3 give " (1#)", 4 and 5
			// give " (2#)".
			accident = " (" + String.valueOf(i / 2) + "#" + ")";
			JCheckBox cb = new JCheckBox(TonalitiesDecoratorsBuilder.tonalities.get(i).label + accident);
			cb.setToolTipText(TonalitiesDecoratorsBuilder.tonalities.get(i).label);
			cb.addItemListener(this);
			cb.setHorizontalTextPosition(JCheckBox.LEFT);
			cb.setBackground(Color.WHITE);
			cb.setForeground(Color.MAGENTA);
			keysCB.add(cb);
			sharpsPanel.add(cb);
		}

		for (int i = TonalitiesDecoratorsBuilder.tonalities.size() / 2 + 1; i < TonalitiesDecoratorsBuilder.tonalities.size(); i++) {
			// Even and odd indexes are paired to share a count. With 30 tonalities, i=16 gives
			// (16-15)/2+1 = 1, i=17 gives 2/2 = 1 and i=18 gives 3/2+1 = 2.
			if ((i % 2) == 0)
				accident = " (" + String.valueOf((i - TonalitiesDecoratorsBuilder.tonalities.size() / 2) / 2 + 1) + "b" + ")";
			else
				accident = " (" + String.valueOf((i - TonalitiesDecoratorsBuilder.tonalities.size() / 2) / 2) + "b" + ")";
			JCheckBox cb = new JCheckBox(TonalitiesDecoratorsBuilder.tonalities.get(i).label + accident);
			cb.setToolTipText(TonalitiesDecoratorsBuilder.tonalities.get(i).label);
			cb.addItemListener(this);
			cb.setHorizontalTextPosition(JCheckBox.LEFT);
			cb.setBackground(Color.WHITE);
			cb.setForeground(Color.BLUE);
			keysCB.add(cb);
			flatsPanel.add(cb);
		}
		// Checking the box fires itemStateChanged at once; its per-key branch sets currentKeyIdx
		// to the same index and runs showKey. For that reason settingsSolverPanels must already be
		// set here.
		keysCB.get(currentKeyIdx).setSelected(true);

		// This mirrors the stored sound setting; the playCB handler fired by a change writes the
		// same value back.
		if(IOController.sound_solver){
			playCB.setSelected(true);
		}else{
			playCB.setSelected(false);
		}							
	}

	/**
	 * Steps backward with wraparound for at most size steps and stops on the first checked box. If
	 * only the current key is checked, the last step lands back on it. For example, starting at 0
	 * with only the last box checked, the first step wraps to size-1 and returns.
	 */
	public void prevKeyIdx() {
		for (int i = 0; i < TonalitiesDecoratorsBuilder.tonalities.size(); i++) {
			currentKeyIdx--;
			if (currentKeyIdx < 0)
				currentKeyIdx = TonalitiesDecoratorsBuilder.tonalities.size() - 1;
			if (keysCB.get(currentKeyIdx).isSelected())
				return;
		}
		// Reached only when no box is checked.
		currentKeyIdx = keyIdxRef;
	}
	
	/**
	 * Mirror of prevKeyIdx: steps forward, wrapping from size-1 to 0.
	 */
	public void nextKeyIdx() {
		for (int i = 0; i < TonalitiesDecoratorsBuilder.tonalities.size(); i++) {
			currentKeyIdx++;
			if (currentKeyIdx >= TonalitiesDecoratorsBuilder.tonalities.size())
				currentKeyIdx = 0;
			if (keysCB.get(currentKeyIdx).isSelected())
				return;
		}
		currentKeyIdx = keyIdxRef;
	}
	
	/**
	 * Picks the lowest checked index, which is where a finished search and the group handlers
	 * resume.
	 */
	public void firstKeyIdx() {
		for (int i = 0; i < TonalitiesDecoratorsBuilder.tonalities.size(); i++)
			if (keysCB.get(i).isSelected()) {
				currentKeyIdx = i;
				return;
			}
		currentKeyIdx = keyIdxRef;
	}
	
	/**
	 * The order matters here. currentKeyIdx must point at the initial key before
	 * showNavigSolverPanelKey copies it into the navigation panel. The label then reads "0/"
	 * followed by the solver's combination count.
	 */
	public void resetInitialKey() {
		this.navigSolverPanel.currentKey = this.navigSolverPanel.initialKey;
		currentKeyIdx = TonalitiesDecoratorsBuilder.tonalities.indexOf(this.navigSolverPanel.initialKey);
		// If the box was unchecked, this fires the per-key handler, which runs showKey once more
		// for the same index.
		keysCB.get(currentKeyIdx).setSelected(true);
		showNavigSolverPanelKey();
		
		this.navigSolverPanel.restoreInitialState();
		showKey();
		this.navigSolverPanel.timeL.setText("");
		this.navigSolverPanel.numberSolutionsL.setText("0/" + this.navigSolverPanel.solver.combinations);
		MainPanel.leftPanel.repaint();
	}

	public void showNavigSolverPanelKey() {
		this.navigSolverPanel.currentKey = TonalitiesDecoratorsBuilder.tonalities.get(currentKeyIdx);
		this.navigSolverPanel.currentKeyL.setToolTipText(this.navigSolverPanel.currentKey.label);
		// The label text gets a trailing space; the tooltip does not.
		this.navigSolverPanel.currentKeyL.setText(this.navigSolverPanel.currentKey.label + " ");
	}
	
	public void showKey() {
		TonalityDecorator currentKey = TonalitiesDecoratorsBuilder.tonalities.get(currentKeyIdx);
		// The title is rebuilt on each call because a titled border's text is fixed when it is
		// created.
		this.setBorder(BorderFactory.createTitledBorder(null, LanguagesBuilder.messages.getString("solver_keys_manager") + " - " + currentKey.label,
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, this.getFont(), Color.BLUE));
		
		// Every settings panel gets the new key at the navigation panel's tick, not only the one
		// this panel edits.
		for(SettingsSolverPanel settingsSolverPanel : this.settingsSolverPanels)
			settingsSolverPanel.rootsPanel.changeRoots(this.navigSolverPanel.tickIdx, TonalitiesDecoratorsBuilder.tonalities.get(currentKeyIdx));
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		Object source = ae.getSource();
		// searchB starts a search or, while one runs, stops it; see search.
		if (source == searchB) {
			search();
		}
		else if (source == initialStateB) {

			// search hides these two navigation buttons while running, so they are shown again
			// before the reset.
			this.navigSolverPanel.searchB.setVisible(true);
			this.navigSolverPanel.initialStateB.setVisible(true);
			resetInitialKey();
		}
				
		else if (source == playB) {

			soloSearch();		
		}

		else if (source == prevKeyB) {
			// Moves to the neighbouring checked key and solves only that key.
			prevKeyIdx();
			showKey();
			soloSearch();
		}

		else if (source == nextKeyB) {
			nextKeyIdx();
			showKey();		

			soloSearch();
		}
	}

	@Override
	public void itemStateChanged(ItemEvent ie) {
		Object source = ie.getItemSelectable();

		// Checking this box also checks selectAllKeysCB, whose handler checks every key box;
		// currentKeyIdx is then forced to 0. Unchecking does nothing here, which lets finalResults
		// clear it without side effects.
		if (source == completeSearchCB) {
			
			if (ie.getStateChange() == ItemEvent.SELECTED) {		
				selectAllKeysCB.setSelected(true);
				currentKeyIdx = 0;
				showKey();
			} 
			return;
		}
		else if (source == playCB) {

			if (ie.getStateChange() == ItemEvent.DESELECTED){

				// Stored in IOController, so the choice is kept across panels and read back by the
				// constructor.
				IOController.sound_solver = false;
			}				
			else{

				IOController.sound_solver = true;
			}			
			return;
		}
		else if (source == selectAllKeysCB && !solverUpdate) {
			if (ie.getStateChange() == ItemEvent.DESELECTED) {			
				for (int i = 0; i < keysCB.size(); i++)
					keysCB.get(i).setSelected(false);
				majorCB.setSelected(false);
				minorCB.setSelected(false);
				sharpCB.setSelected(false);
				flatCB.setSelected(false);
				selectCMAmCB.setSelected(false);
			} else {
				for (int i = 0; i < keysCB.size(); i++)
					keysCB.get(i).setSelected(true);
				majorCB.setSelected(true);
				minorCB.setSelected(true);
				sharpCB.setSelected(true);
				flatCB.setSelected(true);
				selectCMAmCB.setSelected(true);
			}
			return;
		}

		else if (source == majorCB && !solverUpdate) {
			// Major keys are the even indexes and minor keys the odd ones, matching the pairing
			// that keeps 0 and 1 together. firstKeyIdx then moves the current key to the lowest
			// one still checked, or to keyIdxRef when none is.
			if (ie.getStateChange() == ItemEvent.DESELECTED) {
				for (int i = 0; i < keysCB.size(); i+=2)
					keysCB.get(i).setSelected(false);
			} else {
				for (int i = 0; i < keysCB.size(); i+=2)
					keysCB.get(i).setSelected(true);
			}
			firstKeyIdx();
			keysPanel.repaint();
			return;
		}
		else if (source == minorCB && !solverUpdate) {
			if (ie.getStateChange() == ItemEvent.DESELECTED) {
				for (int i = 1; i < keysCB.size(); i+=2)
					keysCB.get(i).setSelected(false);
			} else {
				for (int i = 1; i < keysCB.size(); i+=2)
					keysCB.get(i).setSelected(true);
			}
			firstKeyIdx();
			keysPanel.repaint();			
			return;
		}
		else if (source == sharpCB && !solverUpdate) {
			if (ie.getStateChange() == ItemEvent.DESELECTED) {
				// Same inclusive range 2..size/2 the constructor used for the sharps panel;
				// keysCB.size() equals the tonalities size.
				for (int i = 2; i <= keysCB.size() / 2; i++)
					keysCB.get(i).setSelected(false);
			}
			else {
				for (int i = 2; i <= keysCB.size() / 2; i++)
					keysCB.get(i).setSelected(true);
			}
			firstKeyIdx();
			keysPanel.repaint();			
			return;
		}

		else if (source == flatCB && !solverUpdate) {
			if (ie.getStateChange() == ItemEvent.DESELECTED) {
				// The flats range starts just after the sharps range and runs to the end.
				for (int i = keysCB.size() / 2 + 1; i < keysCB.size(); i++)
					keysCB.get(i).setSelected(false);
			} else {
				for (int i = keysCB.size() / 2 + 1; i < keysCB.size(); i++)
					keysCB.get(i).setSelected(true);
			}
			firstKeyIdx();
			keysPanel.repaint();			

			return;
		}

		else if (source == selectAllDegreesCB) {
			if (ie.getStateChange() == ItemEvent.DESELECTED) {
				strongDegreesCB.setSelected(false);
				ICB.setSelected(false);
				IVCB.setSelected(false);
				VCB.setSelected(false);

				this.settingsSolverPanel.rootsPanel.unSelectAll();
			} else {
				strongDegreesCB.setSelected(true);
				this.settingsSolverPanel.rootsPanel.selectAll();
			}
			return;
		}

		else if (source == strongDegreesCB) {

			// Unchecking I, IV and V fires their handlers, each of which deselects its degree,
			// before the strong degrees are deselected together.
			if (ie.getStateChange() == ItemEvent.DESELECTED) {
				ICB.setSelected(false);
				IVCB.setSelected(false);
				VCB.setSelected(false);

				this.settingsSolverPanel.rootsPanel.selectStrongDegrees(this.navigSolverPanel.tickIdx, TonalitiesDecoratorsBuilder.tonalities.get(currentKeyIdx), false);
			} else {
				// Clearing first leaves only the strong degrees selected once the boxes and the
				// call below have run.
				this.settingsSolverPanel.rootsPanel.unSelectAll();

				ICB.setSelected(true);
				IVCB.setSelected(true);
				VCB.setSelected(true);

				this.settingsSolverPanel.rootsPanel.selectStrongDegrees(this.navigSolverPanel.tickIdx, TonalitiesDecoratorsBuilder.tonalities.get(currentKeyIdx), true);
			}
			return;
		}

		else if (source == ICB) {

			if (ie.getStateChange() == ItemEvent.DESELECTED) {

				this.settingsSolverPanel.rootsPanel.selectDegree(this.navigSolverPanel.tickIdx, TonalitiesDecoratorsBuilder.tonalities.get(currentKeyIdx), 0, false);
			}else {

				this.settingsSolverPanel.rootsPanel.selectDegree(this.navigSolverPanel.tickIdx, TonalitiesDecoratorsBuilder.tonalities.get(currentKeyIdx), 0, true);
			}
			return;
		}
		else if (source == IVCB) {
			if (ie.getStateChange() == ItemEvent.DESELECTED) {

				this.settingsSolverPanel.rootsPanel.selectDegree(this.navigSolverPanel.tickIdx, TonalitiesDecoratorsBuilder.tonalities.get(currentKeyIdx), 3, false);
			}else {

				this.settingsSolverPanel.rootsPanel.selectDegree(this.navigSolverPanel.tickIdx, TonalitiesDecoratorsBuilder.tonalities.get(currentKeyIdx), 3, true);
			}
			return;
		}
		else if (source == VCB) {

			if (ie.getStateChange() == ItemEvent.DESELECTED) {
				this.settingsSolverPanel.rootsPanel.selectDegree(this.navigSolverPanel.tickIdx, TonalitiesDecoratorsBuilder.tonalities.get(currentKeyIdx), 4, false);
			}
			else{
				this.settingsSolverPanel.rootsPanel.selectDegree(this.navigSolverPanel.tickIdx, TonalitiesDecoratorsBuilder.tonalities.get(currentKeyIdx), 4, true);							
			}			
			return;
		}
		else if (source == selectCMAmCB) {
			// Each change fires the per-key handler for boxes 0 and 1.
			if (ie.getStateChange() == ItemEvent.DESELECTED) {			
				keysCB.get(0).setSelected(false);
				keysCB.get(1).setSelected(false);
			} else {
				keysCB.get(0).setSelected(true);
				keysCB.get(1).setSelected(true);
			}
			return;
		}

		else {
			// The per-key branch ignores solverUpdate, so the key changes made by finalResults and
			// the group handlers pass through here too. Unchecking moves the current key to the
			// lowest one still checked, and checking makes the clicked key current.
			for (int i = 0; i < keysCB.size(); i++)
				if (source == keysCB.get(i)) {
					if (ie.getStateChange() == ItemEvent.DESELECTED) {
						keysCB.get(i).setSelected(false);
						firstKeyIdx();
					} else {
						keysCB.get(i).setSelected(true);
						currentKeyIdx = i;
					}
					showKey();
					keysPanel.repaint();
					return;
				}
		}
	}

	public void search() {

		// A run is active only while solverToStop is false. Setting it true makes
		// finalSolverResult ignore later results, so no further key is launched.
		if (solverToStop == false) { // to stop threads 
			
			solverToStop = true;
			searchB.setText(LanguagesBuilder.messages.getString("solver_search_all_solutions"));
			resetInitialKey();		
			return;
		}
		else{
		
			this.navigSolverPanel.searchB.setVisible(false);
			this.navigSolverPanel.initialStateB.setVisible(false);
			solo = false;
			// Clears every flag from the previous run, including the spare last entry.
			for (int i = 0; i <= TonalitiesDecoratorsBuilder.tonalities.size(); i++) 
				this.results.set(i, false);

			// Rebuilt in ascending index order, so keys are searched from the lowest index up.
			// With no box checked, nothing is launched.
			idxs = new ArrayList<Integer>();
			for (int i = 0; i < TonalitiesDecoratorsBuilder.tonalities.size(); i++) {
				if (keysCB.get(i).isSelected()) {
					idxs.add(i);
				}
			}

			if (idxs.size() > 0) {
				count = 0;				
				currentKeyIdx = idxs.get(count);	
				showKey();
				searchB.setText("Stop"); 
				solverToStop = false;
				// Cleared only by finalResults when some key has a solution.
				noSolution =true;

				// Uses the solver frame's panel list, not this.settingsSolverPanels, to choose
				// between a chain of solvers and a single one.
				if (Jniz.view.frame.solverFrame.settingsSolverPanels.size() > 1) {
				
					launchSerialSolvers();		
				} else {
				
					launchSolver();
				}
			}
		}
	}

	/**
	 * Solves only the current key; with solo set, finalSolverResult shows the outcome and then
	 * ends the run.
	 */
	public void soloSearch() {
		solo = true;
		solverToStop = false;

		if (Jniz.view.frame.solverFrame.settingsSolverPanels.size() > 1)  {
			
			launchSerialSolvers();		
		} else {
			
			launchSolver();
		}		
	}
	
	public void launchSolver() {
		// The tonality at the navigation panel's tick is set to the current key before the
		// intervals over all ticks are refreshed and any solver starts.
		TonalitiesController.update(navigSolverPanel.tickIdx, TonalitiesDecoratorsBuilder.tonalities.get(currentKeyIdx));
		IntervalsController.update(0, TicksController.ticksSize());
		if (Jniz.multicores) {
			
			this.navigSolverPanel.parallelSolvers = new ParallelSolvers(this.navigSolverPanel.solver, this.navigSolverPanel.tickIdx);
			// The running flag is set before the search starts, as a short search can report its end
			// before check returns; check starts nothing when solvers is null.
			if (this.navigSolverPanel.parallelSolvers.solvers != null)
				this.navigSolverPanel.parallelSolversRunning = true;
			this.navigSolverPanel.parallelSolvers.check(this);

		} else {
			
			// Combinations are counted at the solver frame's tick, while check runs at the
			// navigation panel's tick.
			this.navigSolverPanel.solver.solverX.countCombinations(this.navigSolverPanel.solver, Jniz.view.frame.solverFrame.tickIdx);

			this.navigSolverPanel.solverRunning = true;
			this.navigSolverPanel.solver.check(navigSolverPanel.tickIdx,this,true);
			}
	}		
	
	public void launchSerialSolvers() {

		TonalitiesController.update(navigSolverPanel.tickIdx, TonalitiesDecoratorsBuilder.tonalities.get(currentKeyIdx));
		IntervalsController.update(0, TicksController.ticksSize());

		this.navigSolverPanel.serialSolvers = new SerialSolvers(this);

		// Solvers are added from last to first, and solver i is given tick tickIdx-i. With 3
		// solvers and tickIdx 10, solver 2 gets tick 8, solver 1 gets 9 and solver 0 gets 10.
		// check then starts at 10+1-3 = 8, the earliest of them.
		for (int i = Jniz.view.frame.solverFrame.solvers.size() - 1; i >= 0; i--) {

			this.navigSolverPanel.serialSolvers.addSolver(Jniz.view.frame.solverFrame.solvers.get(i), (navigSolverPanel.tickIdx-i));
		}
		this.navigSolverPanel.serialSolversRunning = true;
		this.navigSolverPanel.serialSolvers.check(navigSolverPanel.tickIdx + 1 - Jniz.view.frame.solverFrame.solvers.size());
	}
	
	/**
	 * result is the number of solutions for the current key. hits is used only in a solo run,
	 * where it is passed to the navigation panel.
	 */
	public void finalSolverResult(int result, long hits) {
		if (this.solverToStop)
			return;
		
		// A solo run shows the first solution, then marks the run idle so the search button reads
		// as a start again.
		if (this.solo) {			
			this.navigSolverPanel.finalSolverResult(result, hits);	
			showNavigSolverPanelKey();

			this.navigSolverPanel.nextSolution();
	
			searchB.setText(LanguagesBuilder.messages.getString("solver_search_all_solutions"));
			this.solverToStop = true;
			return;
		}

		if (completeSearchCB.isSelected()) {
			// Records whether the key gave any solution, then moves on until idxs is used up, so
			// every checked key is searched.
			this.results.set(currentKeyIdx, false);
			if (result > 0) {
				this.results.set(currentKeyIdx, true); 
			}

			if (count < idxs.size() - 1) {
				count++;
				currentKeyIdx = idxs.get(count);
				showKey();
				if (Jniz.view.frame.solverFrame.settingsSolverPanels.size() > 1)
					launchSerialSolvers();
				else
					launchSolver();
			} else {
				finalResults();
			}
		} else {

			// stop on the first key that has a solution
			if ((result == 0) && (count < idxs.size() - 1)) {
				count++;
				currentKeyIdx = idxs.get(count);
				showKey();
				if (Jniz.view.frame.solverFrame.settingsSolverPanels.size() > 1)
					launchSerialSolvers();
				else
					launchSolver();
			} else  {
				this.results.set(currentKeyIdx, result > 0);
				finalResults();
			}
		}
	}
	
	/**
	 * Each key box change here fires the per-key handler, which moves currentKeyIdx.
	 * updateCheckBoxes then syncs the group boxes while solverUpdate keeps them from toggling keys
	 * back.
	 */
	public void finalResults() {
		searchB.setText(LanguagesBuilder.messages.getString("solver_search_all_solutions"));
		for (int i = 0; i < keysCB.size(); i++)
			if (this.results.get(i) == true) {
				noSolution = false;
				keysCB.get(i).setSelected(true);
			} else
				keysCB.get(i).setSelected(false);

		// Unchecking runs no code in the completeSearchCB handler.
		completeSearchCB.setSelected(false);
		updateCheckBoxes();
		solverToStop = true;
		if (noSolution ) { 
			/* 1 No solution */
			resetInitialKey();
		}
		else {  
			/* 2 -> go for the first Key and play it if sound is on */
			this.navigSolverPanel.restoreInitialState();
			// The first key with a solution becomes current, and it is solved again only when
			// sound is on.
			firstKeyIdx();
			showKey();
			if (this.playCB.isSelected()) {
				soloSearch();
			} else {
				return;
			}
		}
	}

	/**
	 * Intermediate results are not used by this panel.
	 */
	public void partialSolverResult(int result, long hits) {
	}
	
	/**
	 * Each group box is first checked, then unchecked if any member key is unchecked. solverUpdate
	 * is raised around this so those handlers do not rewrite the keys. selectCMAmCB is not synced.
	 */
	public void updateCheckBoxes() {
		this.solverUpdate = true;

		this.majorCB.setSelected(true);
		for (int i = 0; i < keysCB.size(); i+=2) {
			if (!keysCB.get(i).isSelected()) {
				this.majorCB.setSelected(false);
				break;
			}
		}

		this.minorCB.setSelected(true);
		for (int i = 1; i < keysCB.size(); i+=2)
			if (!keysCB.get(i).isSelected()) {
				this.minorCB.setSelected(false);
				break;
			}
		
		this.sharpCB.setSelected(true);
		for (int i = 2; i <= keysCB.size() / 2; i++)
			if (!keysCB.get(i).isSelected()) {
				this.sharpCB.setSelected(false);
				break;
			}
		
		this.flatCB.setSelected(true);
		for (int i = keysCB.size() / 2 + 1; i < keysCB.size(); i++)
			if (!keysCB.get(i).isSelected()) {
				this.flatCB.setSelected(false);
				break;
			}
		
		this.selectAllKeysCB.setSelected(true);
		for (int i = 0; i < keysCB.size(); i++)
			if (!keysCB.get(i).isSelected()) {
				this.selectAllKeysCB.setSelected(false);
				break;
			}
		
		this.solverUpdate = false;
	}
	
	@Override
	public Observerable getObserver() {
		return observer;
	}

	@Override
	public void setObserver(Observerable observer) {
		this.observer = observer;
	}

	@Override
	public Observerable getObserved() {
		return observed;
	}

	@Override
	public void setObserved(Observerable observed) {
		this.observed = observed;
	}

	// values: [0] final flag, [1] solutions, [2] combinations
	@Override
	public void update(Object object) {
		// Only final updates are acted on; the third element is passed on as hits.
		ArrayList<Object> values = (ArrayList<Object>)object;
		if((Boolean)values.get(0)){ 
			finalSolverResult((Integer)values.get(1),(Long)values.get(2));
			}
	}
}
