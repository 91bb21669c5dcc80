/*
 * Edits solver options held in static fields of IOController and Jniz: core use, how many solvers
 * may be stacked, the thread count, which chord intervals are required, voice reversal, sound and
 * expert mode. buildFrame() fills a two-row grid, with the multicore box and two sliders in the
 * first row and the remaining check boxes in the second. Each control starts from the current
 * static value. The frame listens to its own controls, and every committed change writes the value
 * back, saves the config file and disposes the solver frames through closeSolverFrame().
 * SolverFrame reads expert mode and the solver limit while it builds or adds panels, so frames
 * built afterwards use the new values.
 */
package jniz.view.frames;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jniz.Jniz;
import jniz.controllers.IOController;
import jniz.tools.languages.LanguagesBuilder;

/**
 * 
 * Class for solver settings frame.
 * 
 * 
 */
public class SolverSettingsFrame extends JFrame implements ItemListener, ChangeListener,
		ActionListener {

	private static final long serialVersionUID = 1L;

	public SolverSettingsFrame(String wmsg) {
		super(wmsg);

		buildFrame();

		pack();
	}

	/**
	 * Build the frame.
	 */
	private void buildFrame() {
		mainPanel = new JPanel();
		// GridLayout fills cells in the order children are added, so buildTopPanel() supplies the
		// first row and buildChordLevelsPanel() the second.
		mainPanel.setLayout(new GridLayout(2, 1));
		add(mainPanel);
		mainPanel.setBackground(Color.WHITE);

		buildTopPanel();
		buildChordLevelsPanel();

	}

	/**
	 * Build the top panel.
	 */
	private void buildTopPanel() {

		JPanel topPanel = new JPanel();
		topPanel.setBackground(Color.WHITE);
		mainPanel.add(topPanel);

		multiCoresCB = new JCheckBox(LanguagesBuilder.messages
				.getString("multicores"));
		multiCoresCB.setMnemonic(KeyEvent.VK_P);
		multiCoresCB.setToolTipText(LanguagesBuilder.messages
				.getString("multicores_tip"));
		multiCoresCB.setHorizontalTextPosition(SwingConstants.LEFT);

		multiCoresCB.setBackground(Color.WHITE);
		// The selection is set before the listener is attached, so the initial state neither saves
		// the config nor closes the solver frames.
		multiCoresCB.setSelected(false);
		if (Jniz.multicores)
			multiCoresCB.setSelected(true);

		// On a single-core machine the box cannot be toggled, and itemStateChanged also refuses to
		// switch multicore on unless Jniz.cores() reports more than one core.
		if (Jniz.cores() == 1)
			multiCoresCB.setEnabled(false);

		multiCoresCB.addItemListener(this);
		topPanel.add(multiCoresCB);

		// The range is 2 to 10, and the stored Jniz.maxSerializedSolvers must already lie in it or
		// the JSlider constructor throws IllegalArgumentException. SolverFrame.addSolver() stops
		// adding solvers at this count.
		maxSerializedSolversJS = new JSlider(JSlider.HORIZONTAL, 2, 10,
				Jniz.maxSerializedSolvers);
		maxSerializedSolversJS.setMajorTickSpacing(1);

		maxSerializedSolversJS.setPaintTicks(true);
		maxSerializedSolversJS.setPaintLabels(true);
		maxSerializedSolversJS.addChangeListener(this);
		maxSerializedSolversJS
				.setToolTipText("Max Serialized Solvers usable."
						+ "Use left/right key to adjust."
						+ "If song not empty: restart Jniz for the change to take effect");
		topPanel.add(maxSerializedSolversJS);
		
		// The range is 0 to 100 with ticks every 10, but snapping is off, so any integer can be
		// chosen. A 0 is raised to 1 in stateChanged. The stored thread count must also lie within
		// 0 to 100 for the constructor to accept it.
		maxParallelThreadsJS = new JSlider(JSlider.HORIZONTAL, 0, 100,
				Jniz.maxParallelThreads);
		maxParallelThreadsJS.setPaintTicks(true);
		maxParallelThreadsJS.setPaintLabels(true);
		maxParallelThreadsJS.setMinorTickSpacing(10);
		maxParallelThreadsJS.setMajorTickSpacing(10);
		maxParallelThreadsJS.addChangeListener(this);
		maxParallelThreadsJS
			.setToolTipText("Max parallel threads used by the Solver."
					+ "Use left/right key to adjust."
					+ "Adjust this number according to your number of processor cores. "
					+ "If song not empty: restart Jniz for the change to take effect");
		topPanel.add(maxParallelThreadsJS);
	}

	/**
	 * Build the chord levels panel.
	 */
	private void buildChordLevelsPanel() {

		JPanel chordLevelsPanel = new JPanel();
		chordLevelsPanel.setBackground(Color.WHITE);
		mainPanel.add(chordLevelsPanel);

		// Each interval box follows the same steps. Its label and tooltip come from
		// LanguagesBuilder.messages, its selection comes from the matching IOController flag, and
		// its listener is added last, so building the frame saves nothing.
		thirdRB = new JCheckBox(LanguagesBuilder.messages
				.getString("interval_third"));
		thirdRB.setMnemonic(KeyEvent.VK_T);
		thirdRB.setToolTipText(LanguagesBuilder.messages
				.getString("solver_required_third_tip"));
		thirdRB.setHorizontalTextPosition(SwingConstants.LEFT);
		thirdRB.setBackground(Color.WHITE);
		thirdRB.setSelected(false);
		if (IOController.solverThirdEnabled)
			thirdRB.setSelected(true);
		thirdRB.addItemListener(this);
		chordLevelsPanel.add(thirdRB);

		fifthRB = new JCheckBox(LanguagesBuilder.messages
				.getString("interval_fifth"));
		fifthRB.setMnemonic(KeyEvent.VK_F);
		fifthRB.setToolTipText(LanguagesBuilder.messages
				.getString("solver_required_fifth_tip"));
		fifthRB.setHorizontalTextPosition(SwingConstants.LEFT);
		fifthRB.setBackground(Color.WHITE);
		fifthRB.setSelected(false);
		if (IOController.solverFifthEnabled)
			fifthRB.setSelected(true);
		fifthRB.addItemListener(this);
		chordLevelsPanel.add(fifthRB);

		seventhRB = new JCheckBox(LanguagesBuilder.messages
				.getString("interval_7th"));
		seventhRB.setMnemonic(KeyEvent.VK_S);
		seventhRB.setToolTipText(LanguagesBuilder.messages
				.getString("solver_required_seventh_tip"));
		seventhRB.setHorizontalTextPosition(SwingConstants.LEFT);
		seventhRB.setBackground(Color.WHITE);
		seventhRB.setSelected(false);
		if (IOController.solverSeventhEnabled)
			seventhRB.setSelected(true);
		seventhRB.addItemListener(this);
		chordLevelsPanel.add(seventhRB);

		ninthRB = new JCheckBox(LanguagesBuilder.messages
				.getString("interval_ninth"));
		ninthRB.setMnemonic(KeyEvent.VK_S);
		ninthRB.setToolTipText(LanguagesBuilder.messages
				.getString("solver_required_ninth_tip"));
		ninthRB.setHorizontalTextPosition(SwingConstants.LEFT);
		ninthRB.setBackground(Color.WHITE);
		ninthRB.setSelected(false);
		if (IOController.solverNinthEnabled)
			ninthRB.setSelected(true);
		ninthRB.addItemListener(this);
		chordLevelsPanel.add(ninthRB);

		eleventhRB = new JCheckBox(LanguagesBuilder.messages
				.getString("interval_eleventh"));
		eleventhRB.setMnemonic(KeyEvent.VK_S);
		eleventhRB.setToolTipText(LanguagesBuilder.messages
				.getString("solver_required_eleventh_tip"));
		eleventhRB.setHorizontalTextPosition(SwingConstants.LEFT);
		eleventhRB.setBackground(Color.WHITE);
		eleventhRB.setSelected(false);
		if (IOController.solverEleventhEnabled)
			eleventhRB.setSelected(true);
		eleventhRB.addItemListener(this);
		chordLevelsPanel.add(eleventhRB);

		thirteenthRB = new JCheckBox(LanguagesBuilder.messages
				.getString("interval_thirteenth"));
		thirteenthRB.setMnemonic(KeyEvent.VK_S);
		thirteenthRB.setToolTipText(LanguagesBuilder.messages
				.getString("solver_required_thirteenth_tip"));
		thirteenthRB.setHorizontalTextPosition(SwingConstants.LEFT);
		thirteenthRB.setBackground(Color.WHITE);
		thirteenthRB.setSelected(false);
		if (IOController.solverThirteenthEnabled)
			thirteenthRB.setSelected(true);
		thirteenthRB.addItemListener(this);
		chordLevelsPanel.add(thirteenthRB);

		reverseIgnoredVoicesRB = new JCheckBox(LanguagesBuilder.messages
				.getString("solver_inverse"));
		reverseIgnoredVoicesRB.setMnemonic(KeyEvent.VK_S);
		reverseIgnoredVoicesRB.setToolTipText(LanguagesBuilder.messages
				.getString("solver_inverse_tip"));
		reverseIgnoredVoicesRB.setHorizontalTextPosition(SwingConstants.LEFT);
		reverseIgnoredVoicesRB.setBackground(Color.WHITE);
		reverseIgnoredVoicesRB.setSelected(false);
		if (IOController.reverseIgnoredVoices)
			reverseIgnoredVoicesRB.setSelected(true);
		reverseIgnoredVoicesRB.addItemListener(this);
		chordLevelsPanel.add(reverseIgnoredVoicesRB);

		soundSolverCB = new JCheckBox(LanguagesBuilder.messages
				.getString("solver_sound"));
		soundSolverCB.setMnemonic(KeyEvent.VK_P);
		soundSolverCB.setToolTipText(LanguagesBuilder.messages
				.getString("solver_sound_tip"));
		soundSolverCB.setHorizontalTextPosition(SwingConstants.LEFT);
		soundSolverCB.setBackground(Color.WHITE);
		if (IOController.sound_solver)
			soundSolverCB.setSelected(true);
		else
			soundSolverCB.setSelected(false);
		soundSolverCB.addItemListener(this);
		chordLevelsPanel.add(soundSolverCB);
		
		// Unlike the other boxes, the label and tooltip are fixed English text rather than entries
		// from LanguagesBuilder.messages.
		solverExpertCB = new JCheckBox("Expert mode");
		solverExpertCB.setMnemonic(KeyEvent.VK_P);
		solverExpertCB.setToolTipText("Set the Solver in expert mode");
		solverExpertCB.setHorizontalTextPosition(SwingConstants.LEFT);
		solverExpertCB.setBackground(Color.WHITE);
		if (IOController.expert_solver_mode)
			solverExpertCB.setSelected(true);
		else
			solverExpertCB.setSelected(false);
		solverExpertCB.addItemListener(this);
		chordLevelsPanel.add(solverExpertCB);
	}

	/**
	 * No action events are handled.
	 * @param e event
	 */
	public void actionPerformed(ActionEvent e) {
	}

	/**
	 * Manage JSliders.
	 * @param e event.
	 */
	public void stateChanged(ChangeEvent e) {
		// Only the two sliders register this listener. A drag commits once the knob is released,
		// because getValueIsAdjusting() stays true during the drag, while each keyboard step
		// commits at once.
		if (maxSerializedSolversJS == e.getSource()) {
			JSlider source = (JSlider) e.getSource();
			if (!source.getValueIsAdjusting()) {
				// Copied to both IOController and Jniz, so the saved config and the limit that
				// SolverFrame checks agree.
				IOController.maxSerializedSolvers = maxSerializedSolversJS.getValue();
				Jniz.maxSerializedSolvers = IOController.maxSerializedSolvers;
				IOController.saveConfigFile();
				closeSolverFrame();
			}
		}
		else  if (maxParallelThreadsJS == e.getSource()) {
			JSlider source = (JSlider) e.getSource();
			if (!source.getValueIsAdjusting()) {
				IOController.maxParallelThreads = maxParallelThreadsJS.getValue();
				// A slider value of 0 is stored as 1, so at least one thread is requested; the
				// slider itself still shows 0.
				if (IOController.maxParallelThreads==0) 
					IOController.maxParallelThreads = 1;
				Jniz.maxParallelThreads = IOController.maxParallelThreads;
				// The solvers are reinitialised with the new thread count before the config is
				// saved and the solver frames are closed.
				Jniz.initSolvers(Jniz.maxParallelThreads);
				IOController.saveConfigFile();
				closeSolverFrame();
			}
		}
	}

	/**
	 * Set true/false multicores, solver level.
	 * @param e
	 */
	public void itemStateChanged(ItemEvent e) {
			// The source is compared by reference with each field, so an event from any other
			// component falls through every branch and changes nothing.
			Object source = e.getItemSelectable();

		if (source == multiCoresCB) {
			// Deselecting always turns multicore off. Selecting turns it on only with more than
			// one core; otherwise Jniz.multicores keeps its old value, and IOController.multiCores
			// then copies whatever Jniz holds.
			if (e.getStateChange() == ItemEvent.DESELECTED)
			{
				Jniz.multicores = false;
			}
			else if (Jniz.cores() > 1)
			{
				Jniz.multicores = true;
			}
			IOController.multiCores = Jniz.multicores;
			IOController.saveConfigFile();
			closeSolverFrame();
		}
		else if (source == thirdRB) {
			// Any state other than DESELECTED counts as enabled. The same rule and the same
			// save-then-close sequence repeat for every box below.
			if (e.getStateChange() == ItemEvent.DESELECTED)
				IOController.solverThirdEnabled = false;
			else 
				IOController.solverThirdEnabled = true;
			IOController.saveConfigFile();
			closeSolverFrame();
		}		
		else if (source == fifthRB) {
			if (e.getStateChange() == ItemEvent.DESELECTED)
				IOController.solverFifthEnabled = false;
			else 
				IOController.solverFifthEnabled = true;
			IOController.saveConfigFile();
			closeSolverFrame();
		}		
		else if (source == seventhRB) {
			if (e.getStateChange() == ItemEvent.DESELECTED)
				IOController.solverSeventhEnabled = false;
			else 
				IOController.solverSeventhEnabled = true;
			IOController.saveConfigFile();
			closeSolverFrame();
		}		
		else if (source == ninthRB) {
			if (e.getStateChange() == ItemEvent.DESELECTED)
				IOController.solverNinthEnabled = false;
			else 
				IOController.solverNinthEnabled = true;
			IOController.saveConfigFile();
			closeSolverFrame();
		}		
		else if (source == eleventhRB) {
			if (e.getStateChange() == ItemEvent.DESELECTED)
				IOController.solverEleventhEnabled = false;
			else 
				IOController.solverEleventhEnabled = true;
			IOController.saveConfigFile();
			closeSolverFrame();
		}
		else if (source == thirteenthRB) {
			if (e.getStateChange() == ItemEvent.DESELECTED)
				IOController.solverThirteenthEnabled = false;
			else 
				IOController.solverThirteenthEnabled = true;
			IOController.saveConfigFile();
			closeSolverFrame();
		}		
		else if (source == reverseIgnoredVoicesRB) {
			if (e.getStateChange() == ItemEvent.DESELECTED)
				IOController.reverseIgnoredVoices = false;
			else 
				IOController.reverseIgnoredVoices = true;
			IOController.saveConfigFile();
			closeSolverFrame();
		}		
		
		else if (source == soundSolverCB) {
			if (e.getStateChange() == ItemEvent.DESELECTED)
				IOController.sound_solver = false;
			else 
				IOController.sound_solver = true;
			IOController.saveConfigFile();
			closeSolverFrame();
		}
		else if (source == solverExpertCB) {
			// SolverFrame reads this flag only while building its panels, so the keys panel
			// appears or disappears in a SolverFrame built after the current ones are disposed.
			if (e.getStateChange() == ItemEvent.DESELECTED)
				IOController.expert_solver_mode = false;
			else 
				IOController.expert_solver_mode = true;
			IOController.saveConfigFile();	
			closeSolverFrame();
		}
	}

	/**
	 * Close the solver frames.
	 */
	public void closeSolverFrame() {
		Jniz.view.frame.disposeSolverFrames();
	}

	public JPanel mainPanel;
	public JCheckBox multiCoresCB;
	/**
	 * stateChanged tells the two sliders apart by reference; the first sets
	 * Jniz.maxSerializedSolvers and the second Jniz.maxParallelThreads.
	 */
	public JSlider maxSerializedSolversJS, maxParallelThreadsJS;
	public JCheckBox thirdRB, fifthRB, seventhRB, ninthRB, eleventhRB, thirteenthRB, reverseIgnoredVoicesRB, soundSolverCB, solverExpertCB;
}
