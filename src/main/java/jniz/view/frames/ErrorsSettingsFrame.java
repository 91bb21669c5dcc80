/*
 * Builds a window of checkboxes, one per harmony or counterpoint rule, that switches the checking
 * of each rule on or off. buildFrame reads each box's starting state from the shared rule flags
 * under Jniz.rulesBuilder, from IOController.non_extreme_voices, and from the static
 * MelodicIntervalsRulesBuilder arrays, and only then attaches this frame as the box's
 * ItemListener. When the user toggles a box, itemStateChanged finds the box by reference and
 * writes the new state back to the matching flag. For interval, chord and melodic-interval boxes
 * it also saves the config file, and then it always rechecks errors and refreshes the song view.
 * Because the frame and the rule objects use the same static state, every other reader of those
 * flags sees a change at once.
 */
package jniz.view.frames;

import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import jniz.Jniz;
import jniz.controllers.IOController;
import jniz.controllers.items.ItemsController;
import jniz.controllers.song.SongController;
import jniz.rules.intervals.MelodicIntervalsRulesBuilder;
import jniz.tools.languages.LanguagesBuilder;

/**
 * This frame allows the user to select the rules violation to be 
 * shown in the corresponding panels.
 */

public class ErrorsSettingsFrame extends JFrame implements ItemListener
{
	/**
	 * Root panel of the frame. Its GridBagLayout stacks one titled rule panel per row, all in
	 * column 0.
	 */
	JPanel 				mainPanel;
	JPanel 				selectPanel;
	
	/**
	 * Holds eleven voice-leading boxes in a GridLayout(3, 4). Three of them, falseRelation,
	 * tritoneRelation and seventhToTonic, keep their flags in chordsRulesBuilder rather than
	 * intervalsRulesBuilder.
	 */
	JPanel 				intervalsPanel;
	/**
	 * Holds six boxes: the three triad doubling rules, the six-four preparation and resolution
	 * rules, and dissonance doubling. All of them are bound to chordsRulesBuilder.
	 */
	JPanel 				chordsPanel;
	JPanel				dissonancesPanel;
	/**
	 * Gets one box per entry of MelodicIntervalsRulesBuilder.allowed, added in array order.
	 */
	JPanel				allowedMelodicIntervalsPanel;
	JPanel 				preparationsPanel;
	JPanel				resolutionsPanel;
	JPanel				nonHarmTonesPanel;
	/**
	 * This box and the four select-all boxes below get labels, mnemonics and this listener in
	 * buildFrame. None of them is placed in a panel, and itemStateChanged has no branch of its own
	 * for them.
	 */
	JCheckBox			selectAllCB;
	JCheckBox			selectAllIntervalsCB;
	JCheckBox			selectAllPreparationsCB;
	JCheckBox			selectAllResolutionsCB;
	JCheckBox			selectAllNonHarmTonesCB;
	/**
	 * Position i in this list is the same i used for MelodicIntervalsRulesBuilder.allowed and
	 * allowedLabels. itemStateChanged passes that i to setMelodicIntervalState, so the list must
	 * not be reordered or filtered.
	 */
	ArrayList<JCheckBox> allowedMelodicIntervalsCB;
	JCheckBox			successiveFifthsCB;
	JCheckBox			successiveOctavesCB;
	JCheckBox			successiveUnisonsCB;
	JCheckBox			crossingVoicesCB;
	JCheckBox			directFifthCB;
	JCheckBox			directUnisonCB;
	JCheckBox			directOctaveCB;
	JCheckBox			falseRelationCB;
	JCheckBox			tritoneRelationCB;
	/**
	 * Bound to the dissonancesDoubling flag of chordsRulesBuilder, both when it is built and in
	 * itemStateChanged.
	 */
	JCheckBox			seventhDoublingCB;
	JCheckBox			seventhToTonicCB;
	/**
	 * No rule object under Jniz.rulesBuilder backs this box. Its state lives only in
	 * IOController.non_extreme_voices.
	 */
	JCheckBox			non_extreme_voicesCB;
	CheckboxGroup 		preparationGroup;
	/**
	 * Bound to chordsRulesBuilder.dissonancesPreparation, with dissonanceResolutionCB bound to
	 * dissonancesResolution. Both sit side by side in dissonancesPanel.
	 */
	JCheckBox			dissonancePreparationCB;
	JCheckBox			dissonanceResolutionCB;
	JCheckBox			ninthPreparationCB;
	JCheckBox			ninthResolutionCB;
	JCheckBox			rootTriadDoublingCB;
	JCheckBox			sixTriadDoublingCB;
	JCheckBox			sixFourTriadDoublingCB;
	JCheckBox			sixFourTriadPreparationCB;
	JCheckBox			sixFourTriadResolutionCB;

	JCheckBox			otherDissonancesPreparationCB;
	JCheckBox			otherDissonancesResolutionCB;

	/**
	 * passingTonesCB through cambiataCB fill nonHarmTonesPanel in declaration order, reading and
	 * writing flags of nonHarmonicTonesRulesBuilder.
	 */
	JCheckBox			passingTonesCB;
	JCheckBox			suspensionTonesCB;
	JCheckBox			auxiliaryCB;
	JCheckBox			appoggiatureCB;
	JCheckBox			anticipationCB;
	JCheckBox			echappeeCB;
	JCheckBox			cambiataCB;
	/**
	 * Constructor: create a new frame with the given window title.
	 */
	public ErrorsSettingsFrame(Dimension sizeMainWindow, String stringTitle, Font mainFont, Color mainColour){
		// The title goes to JFrame. Nothing in the constructor calls setVisible, so showing the
		// frame is left to the caller.
		super(stringTitle);
	
		// create the frame
		buildFrame(sizeMainWindow, mainFont);
 		
		
		// analyze the resulting size of the panel and adapt
		pack();

 	}

	
	// intern method used to build the frame
	private void buildFrame(Dimension s, Font font){

		// buildFrame first creates the titled panels and puts each on its own row of mainPanel. It
		// then creates every checkbox, sets its starting state from the shared flags, and adds it
		// to its panel. For the rule boxes, the selection is set before addItemListener, so
		// restoring state does not fire itemStateChanged and does not rewrite the config file.
		mainPanel = new JPanel();
		// JFrame.add forwards the panel to the frame's content pane.
		this.add(mainPanel);
		mainPanel.setLayout(new GridBagLayout());
		
		// create the intervals JPanel
		GridBagConstraints c = new GridBagConstraints();
		
		// GridBagLayout copies the constraints when a component is added, so this one object is
		// reused for every panel and only gridy changes. HORIZONTAL fill stretches each panel to
		// the width of the widest one.
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		// Rows 1 to 5 hold, from top to bottom: intervals, chords, allowed melodic intervals,
		// dissonances and non-harmonic tones.
		c.gridy = 1;
		intervalsPanel = new JPanel();
		// Every titled border in this frame uses the frame's getFont() and blue title text, with
		// the title looked up in the message bundle by key.
		intervalsPanel.setBorder(BorderFactory.createTitledBorder(null,
									LanguagesBuilder.messages.getString("settingsFrame_show_errors_intervals"), TitledBorder.DEFAULT_JUSTIFICATION,
									TitledBorder.DEFAULT_POSITION, getFont(), Color.blue));
		mainPanel.add(intervalsPanel, c); 
		intervalsPanel.setBackground(Color.WHITE); // to-do option
		// With a nonzero row count, GridLayout works out the columns from the component count. The
		// 11 boxes added below give (11 + 3 - 1) / 3 = 4 columns: three rows of four with one
		// empty cell, filled row by row.
		intervalsPanel.setLayout(new GridLayout(3, 4));
		
		// create the chords JPanel
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy = 2;
		chordsPanel = new JPanel();
		chordsPanel.setBorder(BorderFactory.createTitledBorder(null,
				LanguagesBuilder.messages.getString("settingsFrame_show_errors_chords"), TitledBorder.DEFAULT_JUSTIFICATION,
									TitledBorder.DEFAULT_POSITION, getFont(), Color.blue));
		mainPanel.add(chordsPanel, c); 
		chordsPanel.setBackground(Color.WHITE); // to-do option
		// Only six boxes go here. GridLayout therefore computes (6 + 2 - 1) / 2 = 3 columns and
		// shows two rows of three, because the column argument only counts when rows is 0.
		chordsPanel.setLayout(new GridLayout(2, 5));		
		
		// create the allowed melodic intervals JPanel
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy = 3;
		allowedMelodicIntervalsPanel = new JPanel();
		allowedMelodicIntervalsPanel.setBorder(BorderFactory.createTitledBorder(null,
				LanguagesBuilder.messages.getString("rule_interval_allowed"), TitledBorder.DEFAULT_JUSTIFICATION,
									TitledBorder.DEFAULT_POSITION, getFont(), Color.blue));
		allowedMelodicIntervalsPanel.setToolTipText(LanguagesBuilder.messages.getString("rule_interval_allowed"));
		mainPanel.add(allowedMelodicIntervalsPanel, c); 
		allowedMelodicIntervalsPanel.setBackground(Color.WHITE); // to-do option
		// Seven rows, with the columns worked out from how many intervals the loop adds. For
		// example, 12 boxes would give (12 + 7 - 1) / 7 = 2 columns.
		allowedMelodicIntervalsPanel.setLayout(new GridLayout(7, 5));
		allowedMelodicIntervalsCB = new ArrayList<JCheckBox>();
		// Called before the loop, which reads the static arrays
		// MelodicIntervalsRulesBuilder.allowed and allowedLabels directly.
		Jniz.rulesBuilder.intervalsRulesBuilder.setMelodicIntervalsRulesBuilder();
		// allowedLabels is indexed with the same i, so it must be at least as long as allowed or
		// the loop throws ArrayIndexOutOfBoundsException. An empty allowed array leaves the panel
		// without boxes.
		for (int i = 0; i< MelodicIntervalsRulesBuilder.allowed.length; i++) { 
			JCheckBox newCB;
			newCB = new JCheckBox(" " + MelodicIntervalsRulesBuilder.allowedLabels[i] + " ");

			// The selection is set before addItemListener, so these starting values never reach
			// itemStateChanged.
			if (MelodicIntervalsRulesBuilder.allowed[i]) {
				newCB.setSelected(true);
			} else {
				newCB.setSelected(false);
			}

			// All melodic interval boxes share this frame as listener, and itemStateChanged tells
			// them apart by their position in allowedMelodicIntervalsCB.
			newCB.addItemListener(this);
			// Puts the text to the left of the box. Every checkbox in this frame uses this layout
			// and pads its label with a space on each side.
			newCB.setHorizontalTextPosition(AbstractButton.LEFT);
			newCB.setBackground(Color.WHITE); // to-do option
			// Added to the list and to the panel in the same step, which keeps the list index,
			// array index and on-screen order equal.
			allowedMelodicIntervalsCB.add(newCB);
			allowedMelodicIntervalsPanel.add(newCB);
		}
		
		// create the dissonances-preparations-resolutions JPanel
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy = 4;
		dissonancesPanel = new JPanel();
		dissonancesPanel.setBorder(BorderFactory.createTitledBorder(null,
				LanguagesBuilder.messages.getString("rule_interval_dissonance"), TitledBorder.DEFAULT_JUSTIFICATION,
									TitledBorder.DEFAULT_POSITION, getFont(), Color.blue));
		// The tooltip joins two message strings, the preparation text and the resolution text,
		// with " - ".
		dissonancesPanel.setToolTipText(LanguagesBuilder.messages.getString("rule_interval_dissonancetoprepareV2") + " - " + LanguagesBuilder.messages.getString("rule_interval_dissonancetoresolveV2"));
		mainPanel.add(dissonancesPanel, c); 
		dissonancesPanel.setBackground(Color.WHITE); // to-do option
		// One row of two cells. dissonancePreparationCB takes the left cell and
		// dissonanceResolutionCB the right, in the order they are added.
		dissonancesPanel.setLayout(new GridLayout(1, 2));		
		
		// the preparations and resolutions panels are built but not added to the frame
		preparationsPanel = new JPanel();
		preparationsPanel.setBorder(BorderFactory.createTitledBorder(null,
				LanguagesBuilder.messages.getString("rule_interval_dissonancepreparation"), TitledBorder.DEFAULT_JUSTIFICATION,
									TitledBorder.DEFAULT_POSITION, getFont(), Color.blue));
		preparationsPanel.setToolTipText(LanguagesBuilder.messages.getString("rule_interval_dissonancepreparation_errorV2"));
		preparationsPanel.setBackground(Color.WHITE); // to-do option
		
		resolutionsPanel = new JPanel();
		resolutionsPanel.setBorder(BorderFactory.createTitledBorder(null,
				LanguagesBuilder.messages.getString("rule_interval_dissonanceresolution"), TitledBorder.DEFAULT_JUSTIFICATION,
									TitledBorder.DEFAULT_POSITION, getFont(), Color.blue));
		resolutionsPanel.setToolTipText(LanguagesBuilder.messages.getString("rule_interval_dissonanceresolution_errorV2"));
		resolutionsPanel.setBackground(Color.WHITE); // to-do option
		
		// create the non harmonic tones JPanel
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy = 5;
		nonHarmTonesPanel = new JPanel();
		nonHarmTonesPanel.setBorder(BorderFactory.createTitledBorder(null,
				LanguagesBuilder.messages.getString("rule_nonharmonictones"), TitledBorder.DEFAULT_JUSTIFICATION,
									TitledBorder.DEFAULT_POSITION, getFont(), Color.blue));
		nonHarmTonesPanel.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_error"));
		mainPanel.add(nonHarmTonesPanel, c); 
		nonHarmTonesPanel.setBackground(Color.WHITE); // to-do option
		// Seven boxes in two rows give (7 + 2 - 1) / 2 = 4 columns, so the declared 4 matches and
		// the last cell of the second row stays empty.
		nonHarmTonesPanel.setLayout(new GridLayout(2, 4));		
		
		selectAllCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("settingsFrame_show_errors_selectall") + " ");
		selectAllCB.setMnemonic(KeyEvent.VK_S);
		selectAllCB.setToolTipText(LanguagesBuilder.messages.getString("settingsFrame_show_errors_selectall"));
		selectAllCB.addItemListener(this);
		// The listener is attached before setSelected(true), and a new JCheckBox starts
		// unselected, so this call already fires itemStateChanged with this box as source. No
		// branch matches it and the melodic-interval search finds nothing, so only the error
		// recheck and the view refresh at its end run. The four select-all boxes below do the
		// same.
		selectAllCB.setSelected(true);
		selectAllCB.setHorizontalTextPosition(AbstractButton.LEFT);
		selectAllCB.setBackground(Color.WHITE); // to-do option
		
		selectAllIntervalsCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("settingsFrame_show_errors_selectallintervals") + " ");
		selectAllIntervalsCB.setMnemonic(KeyEvent.VK_S);
		selectAllIntervalsCB.setToolTipText(LanguagesBuilder.messages.getString("settingsFrame_show_errors_selectallintervals"));
		selectAllIntervalsCB.addItemListener(this);
		selectAllIntervalsCB.setSelected(true);
		selectAllIntervalsCB.setHorizontalTextPosition(AbstractButton.LEFT);
		selectAllIntervalsCB.setBackground(Color.WHITE); // to-do option
		
		selectAllPreparationsCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("settingsFrame_show_errors_selectallpreparations") + " ");
		selectAllPreparationsCB.setMnemonic(KeyEvent.VK_S);
		selectAllPreparationsCB.setToolTipText(LanguagesBuilder.messages.getString("settingsFrame_show_errors_selectallpreparations"));
		selectAllPreparationsCB.addItemListener(this);
		selectAllPreparationsCB.setSelected(true);
		selectAllPreparationsCB.setHorizontalTextPosition(AbstractButton.LEFT);
		selectAllPreparationsCB.setBackground(Color.WHITE); // to-do option
		
		
		selectAllResolutionsCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("settingsFrame_show_errors_selectallresolutions") + " ");
		selectAllResolutionsCB.setMnemonic(KeyEvent.VK_S);
		selectAllResolutionsCB.setToolTipText(LanguagesBuilder.messages.getString("settingsFrame_show_errors_selectallresolutions"));
		selectAllResolutionsCB.addItemListener(this);
		selectAllResolutionsCB.setSelected(true);
		selectAllResolutionsCB.setHorizontalTextPosition(AbstractButton.LEFT);
		selectAllResolutionsCB.setBackground(Color.WHITE); // to-do option
		
		selectAllNonHarmTonesCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("settingsFrame_show_errors_selectallnonharmonictones") + " ");
		selectAllNonHarmTonesCB.setMnemonic(KeyEvent.VK_S);
		selectAllNonHarmTonesCB.setToolTipText(LanguagesBuilder.messages.getString("settingsFrame_show_errors_selectallnonharmonictones"));
		selectAllNonHarmTonesCB.addItemListener(this);
		selectAllNonHarmTonesCB.setSelected(true);
		selectAllNonHarmTonesCB.setHorizontalTextPosition(AbstractButton.LEFT);
		selectAllNonHarmTonesCB.setBackground(Color.WHITE); // to-do option
		
		// From here on, each rule box takes its label from the rule's message key and, for most
		// rules, its tooltip from the same key with _error appended.
		crossingVoicesCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_interval_crossingvoices") + " ");
		crossingVoicesCB.setMnemonic(KeyEvent.VK_C);
		crossingVoicesCB.setToolTipText(LanguagesBuilder.messages.getString("rule_interval_crossingvoices_error"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.intervalsRulesBuilder.crossingVoices.enable) crossingVoicesCB.setSelected(true); else crossingVoicesCB.setSelected(false);
		// Attached after the starting selection is restored, so building the frame does not send
		// each box through itemStateChanged and save the config file once per box.
		crossingVoicesCB.addItemListener(this);
		crossingVoicesCB.setHorizontalTextPosition(AbstractButton.LEFT);
		crossingVoicesCB.setBackground(Color.WHITE); // to-do option
		// The first box added to intervalsPanel. GridLayout fills cells row by row in add order,
		// so this box sits top left.
		intervalsPanel.add(crossingVoicesCB);
		
		successiveFifthsCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_interval_successivefifths") + " ");
		successiveFifthsCB.setMnemonic(KeyEvent.VK_S);
		successiveFifthsCB.setToolTipText(LanguagesBuilder.messages.getString("rule_interval_successivefifths_error"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.intervalsRulesBuilder.successiveFifths.enable) successiveFifthsCB.setSelected(true); else successiveFifthsCB.setSelected(false);
		successiveFifthsCB.addItemListener(this);
		successiveFifthsCB.setHorizontalTextPosition(AbstractButton.LEFT);
		successiveFifthsCB.setBackground(Color.WHITE); // to-do option
		intervalsPanel.add(successiveFifthsCB);
		
		successiveOctavesCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_interval_successiveoctaves") + " ");
		successiveOctavesCB.setMnemonic(KeyEvent.VK_O);
		successiveOctavesCB.setToolTipText(LanguagesBuilder.messages.getString("rule_interval_successiveoctaves_error"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.intervalsRulesBuilder.successiveOctaves.enable) successiveOctavesCB.setSelected(true); else successiveOctavesCB.setSelected(false);
		successiveOctavesCB.addItemListener(this);
		successiveOctavesCB.setHorizontalTextPosition(AbstractButton.LEFT);
		successiveOctavesCB.setBackground(Color.WHITE); // to-do option
		intervalsPanel.add(successiveOctavesCB);
		
		successiveUnisonsCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_interval_successiveunisons") + " ");
		successiveUnisonsCB.setMnemonic(KeyEvent.VK_U);
		successiveUnisonsCB.setToolTipText(LanguagesBuilder.messages.getString("rule_interval_successiveunisons_error"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.intervalsRulesBuilder.successiveUnisons.enable) successiveUnisonsCB.setSelected(true); else successiveUnisonsCB.setSelected(false);
		successiveUnisonsCB.addItemListener(this);
		successiveUnisonsCB.setHorizontalTextPosition(AbstractButton.LEFT);
		successiveUnisonsCB.setBackground(Color.WHITE); // to-do option
		intervalsPanel.add(successiveUnisonsCB);
		
		// directFifth, directUnison and directOctave follow the same pattern as the successive
		// rules above, each bound to the flag of the same name in intervalsRulesBuilder.
		directFifthCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_interval_directfifth") + " ");
		directFifthCB.setMnemonic(KeyEvent.VK_D);
		directFifthCB.setToolTipText(LanguagesBuilder.messages.getString("rule_interval_directfifth_error"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.intervalsRulesBuilder.directFifth.enable) directFifthCB.setSelected(true); else directFifthCB.setSelected(false);
		directFifthCB.addItemListener(this);
		directFifthCB.setHorizontalTextPosition(AbstractButton.LEFT);
		directFifthCB.setBackground(Color.WHITE); // to-do option
		intervalsPanel.add(directFifthCB);		
		
		directUnisonCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_interval_directunison") + " ");
		directUnisonCB.setMnemonic(KeyEvent.VK_D);
		directUnisonCB.setToolTipText(LanguagesBuilder.messages.getString("rule_interval_directunison_error"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.intervalsRulesBuilder.directUnison.enable) 
			directUnisonCB.setSelected(true); 
		else 
			directUnisonCB.setSelected(false);
		directUnisonCB.addItemListener(this);
		directUnisonCB.setHorizontalTextPosition(AbstractButton.LEFT);
		directUnisonCB.setBackground(Color.WHITE); // to-do option
		intervalsPanel.add(directUnisonCB);
		
		directOctaveCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_interval_directoctave") + " ");
		directOctaveCB.setMnemonic(KeyEvent.VK_D);
		directOctaveCB.setToolTipText(LanguagesBuilder.messages.getString("rule_interval_directoctave_error"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.intervalsRulesBuilder.directOctave.enable) directOctaveCB.setSelected(true); else directOctaveCB.setSelected(false);
		directOctaveCB.addItemListener(this);
		directOctaveCB.setHorizontalTextPosition(AbstractButton.LEFT);
		directOctaveCB.setBackground(Color.WHITE); // to-do option
		intervalsPanel.add(directOctaveCB);
		
		falseRelationCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_interval_falserelation") + " ");
		falseRelationCB.setMnemonic(KeyEvent.VK_D);
		falseRelationCB.setToolTipText(LanguagesBuilder.messages.getString("rule_interval_falserelation_error"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.chordsRulesBuilder.falseRelation.enable) falseRelationCB.setSelected(true); else falseRelationCB.setSelected(false);
		falseRelationCB.addItemListener(this);
		falseRelationCB.setHorizontalTextPosition(AbstractButton.LEFT);
		falseRelationCB.setBackground(Color.WHITE); // to-do option
		intervalsPanel.add(falseRelationCB);
			
		tritoneRelationCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_interval_tritonerelation") + " ");
		tritoneRelationCB.setMnemonic(KeyEvent.VK_D);
		tritoneRelationCB.setToolTipText(LanguagesBuilder.messages.getString("rule_interval_tritonerelation_error"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.chordsRulesBuilder.tritoneRelation.enable) tritoneRelationCB.setSelected(true); else tritoneRelationCB.setSelected(false);
		tritoneRelationCB.addItemListener(this);
		tritoneRelationCB.setHorizontalTextPosition(AbstractButton.LEFT);
		tritoneRelationCB.setBackground(Color.WHITE); // to-do option
		intervalsPanel.add(tritoneRelationCB);

		seventhToTonicCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_interval_seventhtotonic") + " ");
		seventhToTonicCB.setMnemonic(KeyEvent.VK_D);
		seventhToTonicCB.setToolTipText(LanguagesBuilder.messages.getString("rule_interval_seventhtotonic_error"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.chordsRulesBuilder.seventhToTonic.enable) seventhToTonicCB.setSelected(true); else seventhToTonicCB.setSelected(false);
		seventhToTonicCB.addItemListener(this);
		seventhToTonicCB.setHorizontalTextPosition(AbstractButton.LEFT);
		seventhToTonicCB.setBackground(Color.WHITE); // to-do option
		intervalsPanel.add(seventhToTonicCB);
	
		non_extreme_voicesCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_interval_non_extreme_voices") + " ");
		non_extreme_voicesCB.setMnemonic(KeyEvent.VK_D);
		non_extreme_voicesCB.setToolTipText(LanguagesBuilder.messages.getString("rule_interval_non_extreme_voices_error"));
		// set the value according to the Jniz static data
		if (IOController.non_extreme_voices) non_extreme_voicesCB.setSelected(true); else non_extreme_voicesCB.setSelected(false);
		non_extreme_voicesCB.addItemListener(this);
		non_extreme_voicesCB.setHorizontalTextPosition(AbstractButton.LEFT);
		non_extreme_voicesCB.setBackground(Color.WHITE); // to-do option
		intervalsPanel.add(non_extreme_voicesCB);
		
		// Chord boxes from here to seventhDoublingCB all read chordsRulesBuilder and go into
		// chordsPanel, two rows of three in add order.
		rootTriadDoublingCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_triad_root_doubling") + " ");
		rootTriadDoublingCB.setMnemonic(KeyEvent.VK_D);
		rootTriadDoublingCB.setToolTipText(LanguagesBuilder.messages.getString("rule_triad_root_doubling_errorLong"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.chordsRulesBuilder.rootTriadDoubling.enable) rootTriadDoublingCB.setSelected(true); else rootTriadDoublingCB.setSelected(false);
		rootTriadDoublingCB.addItemListener(this);
		rootTriadDoublingCB.setHorizontalTextPosition(AbstractButton.LEFT);
		rootTriadDoublingCB.setBackground(Color.WHITE); // to-do option
		chordsPanel.add(rootTriadDoublingCB);
		
		sixTriadDoublingCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_triad_six_doubling") + " ");
		sixTriadDoublingCB.setMnemonic(KeyEvent.VK_D);
		sixTriadDoublingCB.setToolTipText(LanguagesBuilder.messages.getString("rule_triad_six_doubling_errorLong"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.chordsRulesBuilder.sixTriadDoubling.enable) sixTriadDoublingCB.setSelected(true); else sixTriadDoublingCB.setSelected(false);
		sixTriadDoublingCB.addItemListener(this);
		sixTriadDoublingCB.setHorizontalTextPosition(AbstractButton.LEFT);
		sixTriadDoublingCB.setBackground(Color.WHITE); // to-do option
		chordsPanel.add(sixTriadDoublingCB);
		
		sixFourTriadDoublingCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_triad_sixfour_doubling") + " ");
		sixFourTriadDoublingCB.setMnemonic(KeyEvent.VK_D);
		sixFourTriadDoublingCB.setToolTipText(LanguagesBuilder.messages.getString("rule_triad_sixfour_doubling"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.chordsRulesBuilder.sixFourTriadDoubling.enable) sixFourTriadDoublingCB.setSelected(true); else sixFourTriadDoublingCB.setSelected(false);
		sixFourTriadDoublingCB.addItemListener(this);
		sixFourTriadDoublingCB.setHorizontalTextPosition(AbstractButton.LEFT);
		sixFourTriadDoublingCB.setBackground(Color.WHITE); // to-do option
		chordsPanel.add(sixFourTriadDoublingCB);

		// The six-four preparation and resolution boxes use the label key for their tooltip as
		// well, so the tooltip repeats the label text.
		sixFourTriadPreparationCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_triad_sixfour_preparation") + " ");
		sixFourTriadPreparationCB.setMnemonic(KeyEvent.VK_D);
		sixFourTriadPreparationCB.setToolTipText(LanguagesBuilder.messages.getString("rule_triad_sixfour_preparation"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.chordsRulesBuilder.sixFourTriadPreparation.enable) sixFourTriadPreparationCB.setSelected(true); else sixFourTriadPreparationCB.setSelected(false);
		sixFourTriadPreparationCB.addItemListener(this);
		sixFourTriadPreparationCB.setHorizontalTextPosition(AbstractButton.LEFT);
		sixFourTriadPreparationCB.setBackground(Color.WHITE); // to-do option
		chordsPanel.add(sixFourTriadPreparationCB);
		
		sixFourTriadResolutionCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_triad_sixfour_resolution") + " ");
		sixFourTriadResolutionCB.setMnemonic(KeyEvent.VK_D);
		sixFourTriadResolutionCB.setToolTipText(LanguagesBuilder.messages.getString("rule_triad_sixfour_resolution"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.chordsRulesBuilder.sixFourTriadResolution.enable) sixFourTriadResolutionCB.setSelected(true); else sixFourTriadResolutionCB.setSelected(false);
		sixFourTriadResolutionCB.addItemListener(this);
		sixFourTriadResolutionCB.setHorizontalTextPosition(AbstractButton.LEFT);
		sixFourTriadResolutionCB.setBackground(Color.WHITE); 
		chordsPanel.add(sixFourTriadResolutionCB);
		
		seventhDoublingCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_interval_dissonance_doubling") + " ");
		seventhDoublingCB.setMnemonic(KeyEvent.VK_D);
		seventhDoublingCB.setToolTipText(LanguagesBuilder.messages.getString("rule_interval_dissonance_doubling_error"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.chordsRulesBuilder.dissonancesDoubling.enable) seventhDoublingCB.setSelected(true); else seventhDoublingCB.setSelected(false);
		seventhDoublingCB.addItemListener(this);
		seventhDoublingCB.setHorizontalTextPosition(AbstractButton.LEFT);
		seventhDoublingCB.setBackground(Color.WHITE); // to-do option
		chordsPanel.add(seventhDoublingCB);

		
		preparationGroup = new CheckboxGroup();
		dissonancePreparationCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_interval_dissonancepreparation") + " ");
		dissonancePreparationCB.setMnemonic(KeyEvent.VK_D);
		dissonancePreparationCB.setToolTipText(LanguagesBuilder.messages.getString("rule_interval_dissonancepreparation_errorV2"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.chordsRulesBuilder.dissonancesPreparation.enable) dissonancePreparationCB.setSelected(true); else dissonancePreparationCB.setSelected(false);
		dissonancePreparationCB.addItemListener(this);
		dissonancePreparationCB.setHorizontalTextPosition(AbstractButton.LEFT);
		dissonancePreparationCB.setBackground(Color.WHITE); // to-do option
		// Left cell of the single row of dissonancesPanel.
		dissonancesPanel.add(dissonancePreparationCB);
		
		dissonanceResolutionCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_interval_dissonanceresolution") + " ");
		dissonanceResolutionCB.setMnemonic(KeyEvent.VK_D);
		dissonanceResolutionCB.setToolTipText(LanguagesBuilder.messages.getString("rule_interval_dissonanceresolution_errorV2"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.chordsRulesBuilder.dissonancesResolution.enable) dissonanceResolutionCB.setSelected(true); else dissonanceResolutionCB.setSelected(false);
		dissonanceResolutionCB.addItemListener(this);
		dissonanceResolutionCB.setHorizontalTextPosition(AbstractButton.LEFT);
		dissonanceResolutionCB.setBackground(Color.WHITE); // to-do option
		// Right cell of dissonancesPanel, next to the preparation box.
		dissonancesPanel.add(dissonanceResolutionCB);

		// First of the non-harmonic-tone boxes. Each one reads a flag of
		// nonHarmonicTonesRulesBuilder, and its branch in itemStateChanged changes only that
		// in-memory flag.
		passingTonesCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_nonharmonictones_passingtones") + " ");
		passingTonesCB.setMnemonic(KeyEvent.VK_D);
		passingTonesCB.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_passingtones_error"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.passing.enable) passingTonesCB.setSelected(true); else passingTonesCB.setSelected(false);
		passingTonesCB.addItemListener(this);
		passingTonesCB.setHorizontalTextPosition(AbstractButton.LEFT);
		passingTonesCB.setBackground(Color.WHITE); // to-do option
		nonHarmTonesPanel.add(passingTonesCB); 
		
		suspensionTonesCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_nonharmonictones_suspensiontones") + " ");
		suspensionTonesCB.setMnemonic(KeyEvent.VK_D);
		suspensionTonesCB.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_suspensiontones_error"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.suspension.enable) suspensionTonesCB.setSelected(true); else suspensionTonesCB.setSelected(false);
		suspensionTonesCB.addItemListener(this);
		suspensionTonesCB.setHorizontalTextPosition(AbstractButton.LEFT);
		suspensionTonesCB.setBackground(Color.WHITE); // to-do option
		nonHarmTonesPanel.add(suspensionTonesCB);
		
		// auxiliaryCB is bound to the broderie rule, and appoggiatureCB further down is bound to
		// strongAppoggiature, both here and in itemStateChanged, where weakAppoggiature follows it.
		auxiliaryCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_nonharmonictones_auxiliary") + " ");
		auxiliaryCB.setMnemonic(KeyEvent.VK_D);
		auxiliaryCB.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_auxiliary_error"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.broderie.enable) auxiliaryCB.setSelected(true); else auxiliaryCB.setSelected(false);
		auxiliaryCB.addItemListener(this);
		auxiliaryCB.setHorizontalTextPosition(AbstractButton.LEFT);
		auxiliaryCB.setBackground(Color.WHITE); // to-do option
		// Third cell of the first row of nonHarmTonesPanel, after passing and suspension tones.
		nonHarmTonesPanel.add(auxiliaryCB);

		appoggiatureCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_nonharmonictones_appoggiature") + " ");
		appoggiatureCB.setMnemonic(KeyEvent.VK_D);
		appoggiatureCB.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_appoggiature_error"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.strongAppoggiature.enable) appoggiatureCB.setSelected(true); else appoggiatureCB.setSelected(false);
		appoggiatureCB.addItemListener(this);
		appoggiatureCB.setHorizontalTextPosition(AbstractButton.LEFT);
		appoggiatureCB.setBackground(Color.WHITE); // to-do option
		nonHarmTonesPanel.add(appoggiatureCB);

		anticipationCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_nonharmonictones_anticipation") + " ");
		anticipationCB.setMnemonic(KeyEvent.VK_D);
		anticipationCB.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_anticipation_error"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.anticipation.enable) anticipationCB.setSelected(true); else anticipationCB.setSelected(false);
		anticipationCB.addItemListener(this);
		anticipationCB.setHorizontalTextPosition(AbstractButton.LEFT);
		anticipationCB.setBackground(Color.WHITE); // to-do option
		// anticipationCB opens the second row of nonHarmTonesPanel, since the first row already
		// holds four boxes.
		nonHarmTonesPanel.add(anticipationCB);

		echappeeCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_nonharmonictones_echappee") + " ");
		echappeeCB.setMnemonic(KeyEvent.VK_D);
		echappeeCB.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_echappee_error"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.echappee.enable) echappeeCB.setSelected(true); else echappeeCB.setSelected(false);
		echappeeCB.addItemListener(this);
		echappeeCB.setHorizontalTextPosition(AbstractButton.LEFT);
		echappeeCB.setBackground(Color.WHITE); // to-do option
		nonHarmTonesPanel.add(echappeeCB);

		
		cambiataCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_nonharmonictones_cambiata") + " ");
		cambiataCB.setMnemonic(KeyEvent.VK_D);
		cambiataCB.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_cambiata_error"));
		// set the value according to the Jniz static data
		if (Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.cambiata.enable) cambiataCB.setSelected(true); else cambiataCB.setSelected(false);
		cambiataCB.addItemListener(this);
		cambiataCB.setHorizontalTextPosition(AbstractButton.LEFT);
		cambiataCB.setBackground(Color.WHITE); // to-do option
		// Last box in nonHarmTonesPanel, in the third cell of the second row, leaving the fourth
		// cell empty.
		nonHarmTonesPanel.add(cambiataCB);
 	}


	/**
	 * Handles every toggle of a box built in buildFrame. The event source is compared by reference
	 * with each box field in turn, so at most one branch runs, and a source that matches no field
	 * falls through to the search over allowedMelodicIntervalsCB. Whichever branch ran, the method
	 * ends by rechecking errors and refreshing the view, so the violations shown follow the new
	 * flags.
	 */
	@Override
	public void itemStateChanged(ItemEvent eve) {
		
		// For a JCheckBox the item selectable is the box itself, which is why the == comparisons
		// below can identify it.
		Object source = eve.getItemSelectable();

		if (source == successiveFifthsCB) {
			// A checkbox sends an ItemEvent only when its state actually changes, and the state is
			// either SELECTED or DESELECTED. The else branch therefore sets enable to true exactly
			// when the box was ticked.
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.intervalsRulesBuilder.successiveFifths.enable = false;
			else 
				Jniz.rulesBuilder.intervalsRulesBuilder.successiveFifths.enable = true;
			// The IOController field is updated before saveConfigFile is called. Every interval
			// and chord branch below uses this same order.
			IOController.successiveFifths = Jniz.rulesBuilder.intervalsRulesBuilder.successiveFifths.enable;
			IOController.saveConfigFile();
		}
		else if (source == successiveOctavesCB) {
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.intervalsRulesBuilder.successiveOctaves.enable = false;
			else 
				Jniz.rulesBuilder.intervalsRulesBuilder.successiveOctaves.enable = true;
			IOController.successiveOctaves = Jniz.rulesBuilder.intervalsRulesBuilder.successiveOctaves.enable;
			IOController.saveConfigFile();
		}
		else if (source == successiveUnisonsCB) {
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.intervalsRulesBuilder.successiveUnisons.enable = false;
			else 
				Jniz.rulesBuilder.intervalsRulesBuilder.successiveUnisons.enable = true;
			IOController.successiveUnisons = Jniz.rulesBuilder.intervalsRulesBuilder.successiveUnisons.enable;
			IOController.saveConfigFile();
		}
		else if (source == crossingVoicesCB) {
			// The order of branches does not matter, because each compares the source with a
			// different box field.
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.intervalsRulesBuilder.crossingVoices.enable = false;
			else 
				Jniz.rulesBuilder.intervalsRulesBuilder.crossingVoices.enable = true;
			IOController.crossingVoices = Jniz.rulesBuilder.intervalsRulesBuilder.crossingVoices.enable;
			IOController.saveConfigFile();
		}
		else if (source == directFifthCB) {
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.intervalsRulesBuilder.directFifth.enable = false;
			else 
				Jniz.rulesBuilder.intervalsRulesBuilder.directFifth.enable = true;
			IOController.directFifth = Jniz.rulesBuilder.intervalsRulesBuilder.directFifth.enable;
			IOController.saveConfigFile();
		}
		else if (source == directUnisonCB) {
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.intervalsRulesBuilder.directUnison.enable = false;
			else 
				Jniz.rulesBuilder.intervalsRulesBuilder.directUnison.enable = true;
			IOController.directUnison = Jniz.rulesBuilder.intervalsRulesBuilder.directUnison.enable;
			IOController.saveConfigFile();
		}
		else if (source == directOctaveCB) {
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.intervalsRulesBuilder.directOctave.enable = false;
			else 
				Jniz.rulesBuilder.intervalsRulesBuilder.directOctave.enable = true;
			IOController.directOctave = Jniz.rulesBuilder.intervalsRulesBuilder.directOctave.enable;
			IOController.saveConfigFile();
		}
		else if (source == seventhToTonicCB) {
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.chordsRulesBuilder.seventhToTonic.enable = false;
			else 
				Jniz.rulesBuilder.chordsRulesBuilder.seventhToTonic.enable = true;
			IOController.seventhToTonic = Jniz.rulesBuilder.chordsRulesBuilder.seventhToTonic.enable;
			IOController.saveConfigFile();
		}
		else if (source == non_extreme_voicesCB) {
			// Only IOController holds this setting, so the branch sets it directly rather than
			// copying it from a rule object.
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				IOController.non_extreme_voices = false;
			else 
				IOController.non_extreme_voices = true;
			IOController.saveConfigFile();
		}
		else if (source == seventhDoublingCB) {
			// seventhDoublingCB writes dissonancesDoubling, the same flag it was initialised from
			// in buildFrame.
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.chordsRulesBuilder.dissonancesDoubling.enable = false;
			else 
				Jniz.rulesBuilder.chordsRulesBuilder.dissonancesDoubling.enable = true;
			IOController.dissonancesDoubling = Jniz.rulesBuilder.chordsRulesBuilder.dissonancesDoubling.enable;
			IOController.saveConfigFile();
		}
		else if (source == falseRelationCB) {
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.chordsRulesBuilder.falseRelation.enable = false;
			else 
				Jniz.rulesBuilder.chordsRulesBuilder.falseRelation.enable = true;
			IOController.falseRelation = Jniz.rulesBuilder.chordsRulesBuilder.falseRelation.enable;
			IOController.saveConfigFile();
		}
		else if (source == tritoneRelationCB) {
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.chordsRulesBuilder.tritoneRelation.enable = false;
			else 
				Jniz.rulesBuilder.chordsRulesBuilder.tritoneRelation.enable = true;
			IOController.tritoneRelation = Jniz.rulesBuilder.chordsRulesBuilder.tritoneRelation.enable;
			IOController.saveConfigFile();
		}
		else if (source == rootTriadDoublingCB) {
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.chordsRulesBuilder.rootTriadDoubling.enable = false;
			else 
				Jniz.rulesBuilder.chordsRulesBuilder.rootTriadDoubling.enable = true;
			IOController.rootTriadDoubling = Jniz.rulesBuilder.chordsRulesBuilder.rootTriadDoubling.enable;
			IOController.saveConfigFile();
		}
		else if (source == sixTriadDoublingCB) {
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.chordsRulesBuilder.sixTriadDoubling.enable = false;
			else 
				Jniz.rulesBuilder.chordsRulesBuilder.sixTriadDoubling.enable = true;
			IOController.sixTriadDoubling = Jniz.rulesBuilder.chordsRulesBuilder.sixTriadDoubling.enable;
			IOController.saveConfigFile();
		}
		else if (source == sixFourTriadDoublingCB) {
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.chordsRulesBuilder.sixFourTriadDoubling.enable = false;
			else 
				Jniz.rulesBuilder.chordsRulesBuilder.sixFourTriadDoubling.enable = true;
			IOController.sixFourTriadDoubling = Jniz.rulesBuilder.chordsRulesBuilder.sixFourTriadDoubling.enable;
			IOController.saveConfigFile();
		}
		else if (source == sixFourTriadPreparationCB) {
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.chordsRulesBuilder.sixFourTriadPreparation.enable = false;
			else 
				Jniz.rulesBuilder.chordsRulesBuilder.sixFourTriadPreparation.enable = true;
			IOController.sixFourTriadPreparation = Jniz.rulesBuilder.chordsRulesBuilder.sixFourTriadPreparation.enable;
			IOController.saveConfigFile();
		}
		else if (source == sixFourTriadResolutionCB) {
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.chordsRulesBuilder.sixFourTriadResolution.enable = false;
			else 
				Jniz.rulesBuilder.chordsRulesBuilder.sixFourTriadResolution.enable = true;
			IOController.sixFourTriadResolution = Jniz.rulesBuilder.chordsRulesBuilder.sixFourTriadResolution.enable;
			IOController.saveConfigFile();
		}
		else if (source == dissonancePreparationCB) {
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.chordsRulesBuilder.dissonancesPreparation.enable = false;
			else 
				Jniz.rulesBuilder.chordsRulesBuilder.dissonancesPreparation.enable = true;
			IOController.dissonancesPreparation = Jniz.rulesBuilder.chordsRulesBuilder.dissonancesPreparation.enable;
			IOController.saveConfigFile();
		}
		else if (source == dissonanceResolutionCB) {
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.chordsRulesBuilder.dissonancesResolution.enable = false;
			else 
				Jniz.rulesBuilder.chordsRulesBuilder.dissonancesResolution.enable = true;
			IOController.dissonancesResolution = Jniz.rulesBuilder.chordsRulesBuilder.dissonancesResolution.enable;
			IOController.saveConfigFile();
		}
		// the non harmonic tones settings are not saved in the config file
		else if (source == passingTonesCB) {
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.passing.enable = false;
			else 
				Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.passing.enable = true;
		}
		else if (source == suspensionTonesCB) {
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.suspension.enable = false;
			else 
				Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.suspension.enable = true;
		}
		else if (source == auxiliaryCB) {
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.broderie.enable = false;
			else 
				Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.broderie.enable = true;
		}
		else if (source == appoggiatureCB) {
			// Both appoggiature flags end up with the same value after this branch, whichever
			// state the box moved to.
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.strongAppoggiature.enable = false;
			else 
				Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.strongAppoggiature.enable = true;
			Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.weakAppoggiature.enable = Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.strongAppoggiature.enable;
		}
		else if (source == anticipationCB) {
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.anticipation.enable = false;
			else 
				Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.anticipation.enable = true;
		}
		else if (source == echappeeCB) {
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.echappee.enable = false;
			else 
				Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.echappee.enable = true;
		}
		else if (source == cambiataCB) {
			if (eve.getStateChange() == ItemEvent.DESELECTED) 
				Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.cambiata.enable = false;
			else 
				Jniz.rulesBuilder.nonHarmonicTonesRulesBuilder.cambiata.enable = true;
		}
		// analyze the allowed melodic intervals checkboxes
		else { 
			// Also reached by events from boxes with no branch of their own, such as the
			// select-all boxes. In that case nothing matches, nothing is saved, and only the
			// recheck and refresh below run.
			for (int i = 0; i<allowedMelodicIntervalsCB.size(); i++) {
				// The list index i is the interval index, because buildFrame added the boxes in
				// the same order as the allowed array.
				if (source == allowedMelodicIntervalsCB.get(i)) {
					if (eve.getStateChange() == ItemEvent.DESELECTED) 
						MelodicIntervalsRulesBuilder.setMelodicIntervalState(i, false);
					else 
						MelodicIntervalsRulesBuilder.setMelodicIntervalState(i, true);
					// Melodic interval changes are saved to the config file, unlike the
					// non-harmonic tone branches above.
					IOController.saveConfigFile();
					// Each box appears once in the list, so the search can stop at the first
					// match.
					break;
				}
			}
		}
		
		// Error checking runs only when there is at least one item. With none, checkErrors is
		// skipped and only the view is refreshed.
		if (ItemsController.itemsSize() > 0) ItemsController.checkErrors();
		// Runs for every event, including ones whose source matched no branch, so the view always
		// reflects the current rule flags. The false argument is passed to SongController
		// unchanged.
		SongController.updateViewFromModel(false);
	}


	

	
}
