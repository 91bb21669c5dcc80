/*
 * Builds and runs the settings window: its controls show the current values of static settings
 * held mostly in IOController, ViewsController, ChordsController, TempoPanel, PlayerBuilder and
 * Jniz, and write changes straight back to them. The frame is its own listener for all three event
 * kinds: itemStateChanged handles the checkboxes, stateChanged handles the two sliders and the
 * colour chooser, and actionPerformed handles the combo boxes, the default-settings button and the
 * tone radio buttons. Nearly every handler updates the static value and then calls
 * IOController.saveConfigFile, so a change is saved as soon as it is made. Settings that shape a
 * song's layout go through restartJniz, which rebuilds the application only when the song is
 * empty. The tone radio buttons and the colour chooser work together through the buttonFocus
 * field: a button click records which tone is chosen, and the next chooser change recolours that
 * tone.
 */
package jniz.view.frames;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jniz.Jniz;
import jniz.controllers.IOController;
import jniz.controllers.chords.ChordsController;
import jniz.controllers.song.SongController;
import jniz.controllers.views.ViewsController;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicTonesDecoratorsBuilder;
import jniz.decorator.symbols.tonalities.TonalitiesDecoratorsBuilder;
import jniz.decorator.symbols.tonalities.TonalityDecorator;
import jniz.tools.languages.LanguagesBuilder;
import jniz.tools.player.PlayerBuilder;
import jniz.view.panels.MainPanel;
import jniz.view.panels.right.TempoPanel;
import jniz.ware.languages.Language;
import jniz.ware.languages.WarLanguagesBuilder;

/**
 * Each control registers this frame as its listener, and the handlers tell controls apart by
 * comparing the event source with the fields below, so any control a handler checks must be kept
 * in a field.
 */
public class SettingsFrame extends JFrame implements ItemListener, ChangeListener, ActionListener
{
	/**
	 * Language choices are listed in the order of WarLanguagesBuilder.languages, and the selected
	 * position is what gets saved.
	 */
	JComboBox<String> languagesJCBox ;
	/**
	 * The gKeys box offers 1 to 16, while the fKeys and pKeys boxes offer 0 to 16; actionPerformed
	 * accepts a change only while the three selected counts add up to at most 16.
	 */
	JComboBox<Integer> gKeysJCBox ;
	JComboBox<Integer> fKeysJCBox ;
	JComboBox<Integer> pKeysJCBox ;
	JComboBox<Integer> extraLinesJCBox ;
	JComboBox<String> tonalitiesJCBox ;
	/**
	 * Sequencer choices hold device names, and the selected name itself is saved, not its
	 * position.
	 */
	JComboBox<String> sequencersJCBox ;
	public JCheckBox multiCoresCB ;
	JCheckBox chordRomanNotationCB ;
	JCheckBox errorsHideCB ;
	JCheckBox chordNotationRepetitionCB ;
	JCheckBox nhtLabelsCB ;
	/**
	 * Slider positions 1 to 7 stand for the view scale factors 0.6, 0.8, 0.9, 1, 1.5, 2 and 3;
	 * buildFrame holds one direction of that table and stateChanged the other, so both must change
	 * together.
	 */
	public JSlider scale ;
	public JSlider tempo ;
	JComboBox<Integer> redoUndoJCBox ;
	public JButton defaultSettingsB ;
	JComboBox<Integer> clockLatencyJCBox ;
	JColorChooser chooserColor ;
	/**
	 * Holds the action command of the tone radio button last clicked; it starts as "harm" to match
	 * the chooser's starting colour, and stateChanged uses it to pick which tone a new colour goes
	 * to.
	 */
	String buttonFocus ;

	/**
	 * The tone radio buttons share one ButtonGroup, so only one is shown selected at a time, and
	 * each carries a short action command that stateChanged matches.
	 */
	JRadioButton appoggiatureButton ;
	JRadioButton suspensionButton ;
	JRadioButton passingToneButton ;
	JRadioButton auxiliaryButton ;
	JRadioButton anticipationButton ;
	JRadioButton echappeeButton ;
	JRadioButton cambiataButton ;
	JRadioButton harmonicButton ;
	JRadioButton minorMobileDegreesButton ;
	JRadioButton pedalButton ;

	/**
	 * The frame title comes from wmsg, and pack runs only after every control exists, so the
	 * window takes their preferred sizes.
	 */
	public SettingsFrame(Dimension d,String wmsg, Font font, Color color)
	{
		super(wmsg);

		buildFrame(d,font) ;
		pack() ;

	 }

	// Build the frame
	private void buildFrame(Dimension d ,Font font)
	{
		// Main panel
		JPanel panel = new JPanel() ;
		// Three sub-panels are stacked top to bottom in the main panel: the grid of setting
		// controls, the 2 by 5 grid of tone radio buttons, and the colour chooser.
		add(panel) ;
		panel.setBackground(Color.WHITE) ;
		panel.setLayout(new BoxLayout(panel,BoxLayout.PAGE_AXIS)) ;

		JPanel checkboxesPanel = new JPanel() ;
		checkboxesPanel.setLayout(new GridBagLayout()) ;
		// One GridBagConstraints is reused for every control; each block below sets gridx and
		// gridy again before adding, giving columns 0 to 3 and rows 0 to 4.
		GridBagConstraints c = new GridBagConstraints() ;
		panel.add(checkboxesPanel) ;
		
		JPanel buttonsPanel = new JPanel() ;
		buttonsPanel.setBorder(BorderFactory.createTitledBorder(null,LanguagesBuilder.messages.getString("rule_nonharmonictones"),TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,this.getFont(),Color.blue));
		// The ten tone buttons fill the 2 by 5 grid exactly, in the order they are added below.
		buttonsPanel.setLayout(new GridLayout(2,5)) ;
		buttonsPanel.setBackground(Color.WHITE) ;
		panel.add(buttonsPanel) ;

		JPanel chooserColorPanel = new JPanel() ;
		chooserColorPanel.setBackground(Color.WHITE) ;
		panel.add(chooserColorPanel) ;
				
//		gKeys :
		c.fill = GridBagConstraints.HORIZONTAL ;
		c.gridx = 0 ;
		c.gridy = 0 ;
		Vector<Integer> list = new Vector<Integer>() ;
		for (int i=1; i<17; i++)
		{
			list.add(i);
		}
		gKeysJCBox = new JComboBox<Integer>(list);
		// The list starts at 1, so the index is the count minus 1: a saved gKeys of 3 selects
		// index 2, the item 3. The listener is added after the selection is set, so building the
		// frame does not run actionPerformed.
		gKeysJCBox.setSelectedIndex(IOController.gKeys-1) ;
		gKeysJCBox.addActionListener(this) ;
		gKeysJCBox.setToolTipText("Number of G Keys." + "If song not empty:restart Jniz for the change to take effect");
		checkboxesPanel.add(gKeysJCBox,c) ;

//		fKeys :
		c.fill = GridBagConstraints.HORIZONTAL ;
		c.gridx = 1;
		c.gridy = 0 ;
		Vector<Integer> list1 = new Vector<Integer>() ;
		for (int i=0;i<17; i++)
		{
			list1.add(i);
		}
		fKeysJCBox = new JComboBox<Integer>(list1) ;
		// This list starts at 0, so the saved count works directly as the index.
		fKeysJCBox.setSelectedIndex(IOController.fKeys) ;
		fKeysJCBox.addActionListener(this) ;
		fKeysJCBox.setToolTipText("Number of F Keys." + "If song not empty:restart Jniz for the change to take effect");
		checkboxesPanel.add(fKeysJCBox, c) ;
		
//      pKeys :
		c.fill = GridBagConstraints.HORIZONTAL ;
		c.gridx = 2;
		c.gridy = 0 ;
		// The pKeys box is built from the same Vector object as fKeys, holding 0 to 16.
		pKeysJCBox = new JComboBox<Integer>(list1) ;
		pKeysJCBox.setSelectedIndex(IOController.pKeys) ;
		pKeysJCBox.addActionListener(this) ;
		pKeysJCBox.setToolTipText("Number of percu Keys." + "If song not empty:restart Jniz for the change to take effect");
		checkboxesPanel.add(pKeysJCBox, c) ;
		
//		NbExtraLines :
		c.fill = GridBagConstraints.HORIZONTAL ;
		c.gridx = 3;
		c.gridy = 0 ;
		Vector<Integer> list2 = new Vector<Integer>() ;
		for (int i=1; i<11; i++)
		{
			list2.add(i);
		}
		extraLinesJCBox = new JComboBox<Integer>(list2);
		// The items run from 1 to 10, so the saved count minus 1 is the index.
		extraLinesJCBox.setSelectedIndex(IOController.extralines-1) ;
		extraLinesJCBox.addActionListener(this) ;
		extraLinesJCBox.setToolTipText("Number of extra lines." + "If song not empty:restart Jniz for the change to take effect");
		checkboxesPanel.add(extraLinesJCBox,c) ;
		
//		Tonalities :
		c.fill = GridBagConstraints.HORIZONTAL ;
		c.gridx = 0 ;
		c.gridy = 1 ;
		Vector<String> tonalities = new Vector<String>() ;
		// The items follow the order of TonalitiesDecoratorsBuilder.tonalities, and the setting is
		// a position in that order, not a label; for the same reason actionPerformed saves
		// getSelectedIndex.
		for (TonalityDecorator tonality : TonalitiesDecoratorsBuilder.tonalities) {tonalities.add(tonality.label);}
		tonalitiesJCBox = new JComboBox<String>(tonalities) ;
		tonalitiesJCBox.setSelectedIndex(IOController.tonality) ;
		tonalitiesJCBox.addActionListener(this) ;
		tonalitiesJCBox.setToolTipText("First Tonality / Key." + "If song not empty:restart Jniz for the change to take effect");
		checkboxesPanel.add(tonalitiesJCBox,c) ;
		
//		redo/undo actions :
		c.fill = GridBagConstraints.HORIZONTAL ;
		c.gridx = 1 ;
		c.gridy = 1 ;
		Vector<Integer> actions = new Vector<Integer>() ;
		for (int i=1; i<11; i++)
		{
			actions.add(i);
		}
		redoUndoJCBox = new JComboBox<Integer>(actions);
		// The items run from 1 to 10, so a saved statesMax of 10 selects index 9.
		redoUndoJCBox.setSelectedIndex(IOController.statesMax-1) ;
		redoUndoJCBox.addActionListener(this) ;
		redoUndoJCBox.setToolTipText("Number of actions redo/undo." + "If song not empty:restart Jniz for the change to take effect");
		checkboxesPanel.add(redoUndoJCBox,c) ;
		
//		Choose language :
		c.fill = GridBagConstraints.HORIZONTAL ;
		c.gridx = 2 ;
		c.gridy = 1 ;
		Vector<String> languages = new Vector<String>() ;
		// Each entry is the string that a language's own message bundle holds under its lang key.
		for (Language language : WarLanguagesBuilder.languages) {languages.add(language.messages.getString(language.lang));}
		languagesJCBox = new JComboBox<String>(languages) ;
		languagesJCBox.setSelectedIndex(IOController.language);
		languagesJCBox.addActionListener(this) ;
		languagesJCBox.setToolTipText("Language by default." + "If song not empty:restart Jniz for the change to take effect");
		checkboxesPanel.add(languagesJCBox, c) ;
		
//		Choose scale :
		c.fill = GridBagConstraints.HORIZONTAL ;
		c.gridx = 3 ;
		c.gridy = 1 ;
		// This is the reverse of the table in stateChanged and uses exact double comparisons: a
		// scale of 1.5 gives position 5, and any scale not in the table, 1 included, falls back to
		// position 4.
		int value=4 ; if (ViewsController.scale==0.6) {value=1;} if (ViewsController.scale==0.8) {value=2;} if (ViewsController.scale==0.9) {value=3;}
		if (ViewsController.scale==1.5) {value=5;} if (ViewsController.scale==2) {value=6;} if (ViewsController.scale==3) {value=7;}
		// The first argument, 0, is JSlider.HORIZONTAL; the range is 1 to 7, with a tick at each
		// position.
		scale = new JSlider(0,1, 7, value);
		scale.setMajorTickSpacing(1) ; scale.setPaintTicks(true);
		scale.addChangeListener(this);
		scale.setToolTipText("Scale by default." + "Use left/right key to adjust." + "If song not empty:restart Jniz for the change to take effect");
		checkboxesPanel.add(scale,c) ;
		
//		JSequencers :
		c.fill = GridBagConstraints.HORIZONTAL ;
		c.gridx = 0 ;
		c.gridy = 2 ;
		int index = 0 ;
		Vector<String> sequencers = new Vector<String>() ;
		// Every device the MIDI system reports is listed in the order reported, so a device's list
		// position equals its loop index i.
		MidiDevice.Info[] infos = MidiSystem.getMidiDeviceInfo() ;
		for (int i=0; i<infos.length; i++)
		{
			try
			{
				// The returned device is not kept. If the call fails, an error dialog appears, but
				// the name is still listed so positions stay aligned.
				MidiSystem.getMidiDevice(infos[i]);
			}
			catch (MidiUnavailableException e)
			{
				JOptionPane.showMessageDialog(null, "JSequencer MidiUnavailableException:" + e.toString(), "JSequencer MidiUnavailableException",JOptionPane.ERROR_MESSAGE);
			}
			sequencers.add(infos[i].getName());
			// Selects the entry whose name matches the current sequencer. If several match, the
			// last one wins; with no match, index stays 0 and the first entry is selected.
			if (PlayerBuilder.sequencer.equals(infos[i].getName())) {index = i;}
		}
		sequencersJCBox = new JComboBox<String>(sequencers) ;
		sequencersJCBox.setSelectedIndex(index);
		sequencersJCBox.addActionListener(this) ;
		sequencersJCBox.setToolTipText("Sequencer by default." + "If song not empty:restart Jniz for the change to take effect");
		checkboxesPanel.add(sequencersJCBox,c) ;
		
//		Choose tempo :
		c.fill = GridBagConstraints.HORIZONTAL ;
		c.gridx = 1 ;
		c.gridy = 2 ;
		// The range is 0 to 480 and the slider starts at the saved tempo; stateChanged raises
		// anything below 10 to 10.
		tempo = new JSlider(JSlider.HORIZONTAL, 0, 480, IOController.tempo);
		tempo.setPaintTicks(true); tempo.setPaintLabels(true);
		tempo.setMinorTickSpacing(50); tempo.setMajorTickSpacing(100);
		tempo.addChangeListener(this);
		tempo.setToolTipText("Tempo by default." + "Use left/right key to adjust." + "If song not empty: restart Jniz for the change to take effect");
		checkboxesPanel.add(tempo,c);

//			MultiCores when dispo :
		c.fill = GridBagConstraints.HORIZONTAL ;
		c.gridx = 2 ;
		c.gridy = 2 ;
		multiCoresCB = new JCheckBox(LanguagesBuilder.messages.getString("multicores_tip")) ;
		multiCoresCB.setMnemonic(KeyEvent.VK_P) ;
		multiCoresCB.setToolTipText(LanguagesBuilder.messages.getString("multicores_tip")) ;
		multiCoresCB.addItemListener(this) ;
		multiCoresCB.setHorizontalTextPosition(SwingConstants.LEFT) ;
		multiCoresCB.setBackground(Color.WHITE) ;
		// The item listener is already attached here, so selecting the box raises an item event.
		// That event runs the multicore branch of itemStateChanged and saves the config while the
		// frame is still being built.
		multiCoresCB.setSelected(false) ; if (Jniz.multicores==true) {multiCoresCB.setSelected(true);}
		// On a single-core machine the box is disabled so it cannot be turned on, and
		// itemStateChanged checks the core count again.
		if (Jniz.cores() == 1) { multiCoresCB.setEnabled(false) ; }
		checkboxesPanel.add(multiCoresCB, c) ;

//		Chord notation - Roman numeral notation :
		c.fill = GridBagConstraints.HORIZONTAL ;
		c.gridx = 3;
		c.gridy = 2;
		chordRomanNotationCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("rule_chord_romannotation") + " ") ;
		chordRomanNotationCB.setMnemonic(KeyEvent.VK_S) ;
		chordRomanNotationCB.setToolTipText(LanguagesBuilder.messages.getString("rule_chord_romannotation")) ;
		// Here the state is set before addItemListener, so no item event fires during
		// construction; the three checkboxes below use the same order.
		if (ChordsController.romanNotation == true) {chordRomanNotationCB.setSelected(true);} else {chordRomanNotationCB.setSelected(false);}
		chordRomanNotationCB.addItemListener(this) ;
		chordRomanNotationCB.setHorizontalTextPosition(SwingConstants.LEFT) ;
		chordRomanNotationCB.setBackground(Color.WHITE) ;
		checkboxesPanel.add(chordRomanNotationCB, c);
		
//		Restore default settings :
		c.fill = GridBagConstraints.HORIZONTAL ;
		c.gridx = 0;
		c.gridy = 3;
		c.gridwidth=1;
		defaultSettingsB = new JButton(LanguagesBuilder.messages.getString("default_settings"));
		defaultSettingsB.setBackground(Color.WHITE);
		defaultSettingsB.addActionListener(this);
		defaultSettingsB.setToolTipText(LanguagesBuilder.messages.getString("restore_default_settings"));
		checkboxesPanel.add(defaultSettingsB, c) ;
		
//		Hide errors :
		c.fill = GridBagConstraints.HORIZONTAL ;
		c.gridx = 1;
		c.gridy = 3;
		c.gridwidth=1;
		errorsHideCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("hide_errors") + " ") ;
		errorsHideCB.setMnemonic(KeyEvent.VK_S) ;
		errorsHideCB.setToolTipText(LanguagesBuilder.messages.getString("hide_errors")) ;
		if (IOController.errorsHide == true) {errorsHideCB.setSelected(true);} else {errorsHideCB.setSelected(false);}
		errorsHideCB.addItemListener(this) ;
		errorsHideCB.setHorizontalTextPosition(SwingConstants.LEFT) ;
		errorsHideCB.setBackground(Color.WHITE) ;
		checkboxesPanel.add(errorsHideCB, c);
		
//		Chord notation - Repetition of all notations :
		c.fill = GridBagConstraints.HORIZONTAL ;
		c.gridx = 2;
		c.gridy = 3;
		c.gridwidth=1;
		chordNotationRepetitionCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("notations") + " ") ;
		chordNotationRepetitionCB.setMnemonic(KeyEvent.VK_S) ;
		chordNotationRepetitionCB.setToolTipText(LanguagesBuilder.messages.getString("all_chord_notations")) ;
		if (IOController.chordNotationRepetition == true) {chordNotationRepetitionCB.setSelected(true);} else {chordNotationRepetitionCB.setSelected(false);}
		chordNotationRepetitionCB.addItemListener(this) ;
		chordNotationRepetitionCB.setHorizontalTextPosition(SwingConstants.LEFT) ;
		chordNotationRepetitionCB.setBackground(Color.WHITE) ;
		checkboxesPanel.add(chordNotationRepetitionCB, c);
		
//		NonHarmonicTones labels :
		c.fill = GridBagConstraints.HORIZONTAL ;
		c.gridx = 3;
		c.gridy = 3;
		c.gridwidth=1;
		nhtLabelsCB = new JCheckBox(" " + LanguagesBuilder.messages.getString("nht_labels") + " ") ;
		nhtLabelsCB.setMnemonic(KeyEvent.VK_S) ;
		nhtLabelsCB.setToolTipText(LanguagesBuilder.messages.getString("all_nht_labels")) ;
		if (IOController.nhtLabels == true) {nhtLabelsCB.setSelected(true);} else {nhtLabelsCB.setSelected(false);}
		nhtLabelsCB.addItemListener(this) ;
		nhtLabelsCB.setHorizontalTextPosition(SwingConstants.LEFT) ;
		nhtLabelsCB.setBackground(Color.WHITE) ;
		checkboxesPanel.add(nhtLabelsCB, c);
		
//		Clock latency in ms :
		c.fill = GridBagConstraints.HORIZONTAL ;
		c.gridx = 0 ;
		c.gridy = 4 ;
		// A new Vector is assigned here, so gKeysJCBox keeps its own list; the clock latency items
		// run from -20 to 20.
		list = new Vector<Integer>() ;
		for (int i=-20; i<21; i++)
		{
			list.add(i) ;
		}
		clockLatencyJCBox = new JComboBox<Integer>(list);
		// Selects by value, not by index: a saved latency of 0 selects the item 0 at index 20. A
		// saved value outside -20 to 20 matches no item, and the uneditable box then keeps its
		// first item, -20.
		clockLatencyJCBox.setSelectedItem(IOController.clockLatency) ;
		clockLatencyJCBox.addActionListener(this) ;
		clockLatencyJCBox.setToolTipText("Clock latency in ms, to adjust if you note some difference between sound and visual progresion");
		checkboxesPanel.add(clockLatencyJCBox,c) ;
		
//		NonHarmonic tones :
		appoggiatureButton = new JRadioButton(LanguagesBuilder.messages.getString("rule_nonharmonictones_appoggiature")) ;
		appoggiatureButton.setMnemonic(KeyEvent.VK_A) ;
		// The short command strings set on these buttons are the keys that stateChanged compares
		// with buttonFocus, so renaming one means renaming the matching branch too.
		appoggiatureButton.setActionCommand("app") ;
		appoggiatureButton.addActionListener(this);
		appoggiatureButton.setBackground(Color.WHITE) ;
		// Each button's text starts in its tone's current decorator colour, and stateChanged
		// recolours the button whenever that colour changes.
		appoggiatureButton.setForeground(NonHarmonicTonesDecoratorsBuilder.strongAppoggiatureDecorator.color);
		appoggiatureButton.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_settings"));
		buttonsPanel.add(appoggiatureButton) ;
		
		passingToneButton = new JRadioButton(LanguagesBuilder.messages.getString("rule_nonharmonictones_passingtones")) ;
		passingToneButton.setMnemonic(KeyEvent.VK_P) ;
		passingToneButton.setActionCommand("pass") ;
		passingToneButton.addActionListener(this);
		passingToneButton.setBackground(Color.WHITE) ;
		passingToneButton.setForeground(NonHarmonicTonesDecoratorsBuilder.passingDecorator.color);
		passingToneButton.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_settings"));
		buttonsPanel.add(passingToneButton) ;
		
		auxiliaryButton = new JRadioButton(LanguagesBuilder.messages.getString("rule_nonharmonictones_auxiliary")) ;
		auxiliaryButton.setMnemonic(KeyEvent.VK_A) ;
		auxiliaryButton.setActionCommand("aux") ;
		auxiliaryButton.addActionListener(this);
		auxiliaryButton.setBackground(Color.WHITE) ;
		auxiliaryButton.setForeground(NonHarmonicTonesDecoratorsBuilder.broderieDecorator.color);
		auxiliaryButton.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_settings"));
		buttonsPanel.add(auxiliaryButton) ;
		
		suspensionButton = new JRadioButton(LanguagesBuilder.messages.getString("rule_nonharmonictones_suspensiontones")) ;
		suspensionButton.setMnemonic(KeyEvent.VK_S) ;
		suspensionButton.setActionCommand("susp") ;
		suspensionButton.addActionListener(this);
		suspensionButton.setBackground(Color.WHITE) ;
		suspensionButton.setForeground(NonHarmonicTonesDecoratorsBuilder.suspensionDecorator.color);
		suspensionButton.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_settings"));
		buttonsPanel.add(suspensionButton) ;
		
		anticipationButton = new JRadioButton(LanguagesBuilder.messages.getString("rule_nonharmonictones_anticipation")) ;
		anticipationButton.setMnemonic(KeyEvent.VK_A) ;
		anticipationButton.setActionCommand("ant") ;
		anticipationButton.addActionListener(this);
		anticipationButton.setBackground(Color.WHITE) ;
		anticipationButton.setForeground(NonHarmonicTonesDecoratorsBuilder.anticipationDecorator.color);
		anticipationButton.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_settings"));
		buttonsPanel.add(anticipationButton) ;
		
		echappeeButton = new JRadioButton(LanguagesBuilder.messages.getString("rule_nonharmonictones_echappee")) ;
		echappeeButton.setMnemonic(KeyEvent.VK_E) ;
		echappeeButton.setActionCommand("ech") ;
		echappeeButton.addActionListener(this);
		echappeeButton.setBackground(Color.WHITE) ;
		echappeeButton.setForeground(NonHarmonicTonesDecoratorsBuilder.echappeeDecorator.color);
		echappeeButton.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_settings"));
		buttonsPanel.add(echappeeButton) ;

		cambiataButton = new JRadioButton(LanguagesBuilder.messages.getString("rule_nonharmonictones_cambiata")) ;
		cambiataButton.setMnemonic(KeyEvent.VK_C) ;
		cambiataButton.setActionCommand("cam") ;
		cambiataButton.addActionListener(this);
		cambiataButton.setBackground(Color.WHITE) ;
		cambiataButton.setForeground(NonHarmonicTonesDecoratorsBuilder.cambiataDecorator.color);
		cambiataButton.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_settings"));
		buttonsPanel.add(cambiataButton) ;
		
		harmonicButton = new JRadioButton(LanguagesBuilder.messages.getString("rule_nonharmonictones_harmonic_tone")) ;
		harmonicButton.setMnemonic(KeyEvent.VK_H) ;
		harmonicButton.setActionCommand("harm") ;
		// The harmonic button starts selected and buttonFocus starts as its command, so the first
		// chooser change goes to ViewsController.defaultToneColor, which is also the chooser's
		// starting colour.
		harmonicButton.setSelected(true) ;
		harmonicButton.addActionListener(this);
		harmonicButton.setBackground(Color.WHITE) ;
		harmonicButton.setForeground(ViewsController.defaultToneColor);
		harmonicButton.setSelected(true);
		buttonFocus = harmonicButton.getActionCommand();
		buttonsPanel.add(harmonicButton) ;

		minorMobileDegreesButton = new JRadioButton(LanguagesBuilder.messages.getString("rule_nonharmonictones_mobile_degrees")) ;
		minorMobileDegreesButton.setMnemonic(KeyEvent.VK_M) ;
		minorMobileDegreesButton.setActionCommand("mob") ;
		minorMobileDegreesButton.addActionListener(this);
		minorMobileDegreesButton.setBackground(Color.WHITE) ;
		minorMobileDegreesButton.setForeground(NonHarmonicTonesDecoratorsBuilder.minorMobileDegreesDecorator.color);
		minorMobileDegreesButton.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_settings"));
		buttonsPanel.add(minorMobileDegreesButton) ;

		pedalButton = new JRadioButton(LanguagesBuilder.messages.getString("rule_nonharmonictones_pedal")) ;
		pedalButton.setMnemonic(KeyEvent.VK_P) ;
		pedalButton.setActionCommand("ped") ;
		pedalButton.addActionListener(this);
		pedalButton.setBackground(Color.WHITE) ;
		pedalButton.setForeground(NonHarmonicTonesDecoratorsBuilder.pedalDecorator.color);
		pedalButton.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_settings"));
		buttonsPanel.add(pedalButton) ;

		// Grouping makes the ten buttons mutually exclusive, which matches the single command that
		// buttonFocus holds.
		ButtonGroup group = new ButtonGroup() ;
		group.add(appoggiatureButton) ;
		group.add(suspensionButton) ;
		group.add(passingToneButton) ;
		group.add(auxiliaryButton) ;
		group.add(anticipationButton) ;
		group.add(echappeeButton) ;
		group.add(cambiataButton) ;
		group.add(harmonicButton) ;
		group.add(minorMobileDegreesButton) ;
		group.add(pedalButton) ;

		chooserColor = new JColorChooser(ViewsController.defaultToneColor);
		// Listening on the selection model sends each colour change to stateChanged, where it
		// passes the scale and tempo checks and reaches the buttonFocus branches.
		chooserColor.getSelectionModel().addChangeListener(this);
		chooserColor.setBackground(Color.WHITE) ;
		chooserColorPanel.add(chooserColor) ;
		
	}

	// ItemListener overrides itemStateChanged()
	@Override
	public void itemStateChanged(ItemEvent e)
	{
		// Determine which checkbox generated the event
		Object source = e.getItemSelectable();
		// Checkboxes are told apart by identity with the fields; an event from any other source
		// does nothing.
		if (source == multiCoresCB)
		{
			if (e.getStateChange() == ItemEvent.DESELECTED)
			{
				Jniz.multicores=false ;
			}
			else
			{
				// Selecting the box counts only on a machine with more than one core; otherwise
				// Jniz.multicores is left as it was.
				if (Jniz.cores() > 1) {Jniz.multicores=true ;}
			}
			// The flag is copied into IOController before saveConfigFile runs; unlike the branches
			// below, no view refresh follows.
			IOController.multiCores=Jniz.multicores ;
			IOController.saveConfigFile();
		}
		else if (source == chordRomanNotationCB)
		{
			if (e.getStateChange() == ItemEvent.DESELECTED)
			{
				ChordsController.romanNotation=false ;
			}
			else
			{
				ChordsController.romanNotation=true ;
			}
			// The flag is copied into IOController before saving, and then the song view is
			// rebuilt from the model so the change shows.
			IOController.romanNotation=ChordsController.romanNotation ;
			IOController.saveConfigFile();
			SongController.updateViewFromModel(false) ;
		}
		else if (source == errorsHideCB)
		{
			if (e.getStateChange() == ItemEvent.DESELECTED)
			{
				IOController.errorsHide=false ;
			}
			else
			{
				IOController.errorsHide=true ;
			}
			// The errorsHide, chordNotationRepetition and nhtLabels flags live only in
			// IOController; this branch and the next two set the flag, save, and redraw the song
			// view.
			IOController.saveConfigFile();
			SongController.updateViewFromModel(false) ;
		}
		else if (source == chordNotationRepetitionCB)
		{
			if (e.getStateChange() == ItemEvent.DESELECTED)
			{
				IOController.chordNotationRepetition=false ;
			}
			else
			{
				IOController.chordNotationRepetition=true ;
			}
			IOController.saveConfigFile();
			SongController.updateViewFromModel(false) ;
		}
		else if (source == nhtLabelsCB)
		{
			if (e.getStateChange() == ItemEvent.DESELECTED)
			{
				IOController.nhtLabels=false ;
			}
			else
			{
				IOController.nhtLabels=true ;
			}
			IOController.saveConfigFile();
			SongController.updateViewFromModel(false) ;
		}
	}

	@Override
	public void stateChanged(ChangeEvent e)
	{
		// Sources are checked in this order: scale, tempo, then the buttonFocus branches. Any
		// other change event is therefore treated as a chooser change and applied to the tone in
		// buttonFocus.
		if (scale == e.getSource())
		{
			// Acting only after the drag ends avoids saving and rescaling at every position the
			// slider passes through.
			if (!scale.getValueIsAdjusting())
			{
				ViewsController.scale=1 ;
				// Position 4, or any position not listed, leaves the scale at 1. Example: position
				// 2 gives 0.8, which is copied into IOController and saved.
				if (scale.getValue()==1) {ViewsController.scale=0.6;} if (scale.getValue()==2) {ViewsController.scale=0.8;} if (scale.getValue()==3) {ViewsController.scale=0.9;}
				if (scale.getValue()==5) {ViewsController.scale=1.5;} if (scale.getValue()==6) {ViewsController.scale=2;} if (scale.getValue()==7) {ViewsController.scale=3;}
				IOController.scale=ViewsController.scale ;
				IOController.saveConfigFile();
				// An open scale frame is disposed before ViewsController.scaleJnzFrame runs.
				if (Jniz.view.frame.scaleFrame != null) { Jniz.view.frame.scaleFrame.dispose(); }
				ViewsController.scaleJnzFrame();
			}
		}
		else if (tempo == e.getSource())
		{
			if (!tempo.getValueIsAdjusting())
			{
				TempoPanel.tempo = tempo.getValue();
				// A slider value below 10 is raised to 10, so position 0 saves a tempo of 10 while
				// the slider itself still shows 0.
				if (TempoPanel.tempo < 10) { TempoPanel.tempo = 10; }
				IOController.tempo = TempoPanel.tempo;
				IOController.saveConfigFile();
				// Repaints the first sub-panel of MainPanel.rightPanel after the new tempo is
				// stored.
				MainPanel.rightPanel.subPanels.get(0).repaint();
			}
		}
		else if (buttonFocus.equals("app"))
		{
			// Each colour branch follows the same steps: store the chooser colour in the tone's
			// decorator, recolour that tone's button, copy red, green and blue (each 0 to 255)
			// into indexes 0, 1 and 2 of the tone's IOController array, then save.
			NonHarmonicTonesDecoratorsBuilder.strongAppoggiatureDecorator.color = chooserColor.getColor() ;
			appoggiatureButton.setForeground(chooserColor.getColor());
			IOController.appoggiature[0]=NonHarmonicTonesDecoratorsBuilder.strongAppoggiatureDecorator.color.getRed() ;
			IOController.appoggiature[1]=NonHarmonicTonesDecoratorsBuilder.strongAppoggiatureDecorator.color.getGreen() ;
			IOController.appoggiature[2]=NonHarmonicTonesDecoratorsBuilder.strongAppoggiatureDecorator.color.getBlue() ;
			IOController.saveConfigFile() ;
		}
		else if (buttonFocus.equals("pass"))
		{
			NonHarmonicTonesDecoratorsBuilder.passingDecorator.color = chooserColor.getColor() ;
			passingToneButton.setForeground(chooserColor.getColor());
			IOController.passing[0]=NonHarmonicTonesDecoratorsBuilder.passingDecorator.color.getRed() ;
			IOController.passing[1]=NonHarmonicTonesDecoratorsBuilder.passingDecorator.color.getGreen() ;
			IOController.passing[2]=NonHarmonicTonesDecoratorsBuilder.passingDecorator.color.getBlue() ;
			IOController.saveConfigFile() ;
		}
		else if (buttonFocus.equals("susp"))
		{
			NonHarmonicTonesDecoratorsBuilder.suspensionDecorator.color = chooserColor.getColor() ;
			suspensionButton.setForeground(chooserColor.getColor());
			IOController.suspension[0]=NonHarmonicTonesDecoratorsBuilder.suspensionDecorator.color.getRed() ;
			IOController.suspension[1]=NonHarmonicTonesDecoratorsBuilder.suspensionDecorator.color.getGreen() ;
			IOController.suspension[2]=NonHarmonicTonesDecoratorsBuilder.suspensionDecorator.color.getBlue() ;
			IOController.saveConfigFile() ;
		}
		else if (buttonFocus.equals("aux"))
		{
			NonHarmonicTonesDecoratorsBuilder.broderieDecorator.color = chooserColor.getColor() ;
			auxiliaryButton.setForeground(chooserColor.getColor());
			IOController.broderie[0]=NonHarmonicTonesDecoratorsBuilder.broderieDecorator.color.getRed() ;
			IOController.broderie[1]=NonHarmonicTonesDecoratorsBuilder.broderieDecorator.color.getGreen() ;
			IOController.broderie[2]=NonHarmonicTonesDecoratorsBuilder.broderieDecorator.color.getBlue() ;
			IOController.saveConfigFile() ;
		}
		else if (buttonFocus.equals("ech"))
		{
			NonHarmonicTonesDecoratorsBuilder.echappeeDecorator.color = chooserColor.getColor() ;
			echappeeButton.setForeground(chooserColor.getColor());
			IOController.echappee[0]=NonHarmonicTonesDecoratorsBuilder.echappeeDecorator.color.getRed() ;
			IOController.echappee[1]=NonHarmonicTonesDecoratorsBuilder.echappeeDecorator.color.getGreen() ;
			IOController.echappee[2]=NonHarmonicTonesDecoratorsBuilder.echappeeDecorator.color.getBlue() ;
			IOController.saveConfigFile() ;
		}
		else if (buttonFocus.equals("ant"))
		{
			NonHarmonicTonesDecoratorsBuilder.anticipationDecorator.color = chooserColor.getColor() ;
			anticipationButton.setForeground(chooserColor.getColor());
			IOController.anticipation[0]=NonHarmonicTonesDecoratorsBuilder.anticipationDecorator.color.getRed() ;
			IOController.anticipation[1]=NonHarmonicTonesDecoratorsBuilder.anticipationDecorator.color.getGreen() ;
			IOController.anticipation[2]=NonHarmonicTonesDecoratorsBuilder.anticipationDecorator.color.getBlue() ;
			IOController.saveConfigFile() ;
		}
		else if (buttonFocus.equals("cam"))
		{
			NonHarmonicTonesDecoratorsBuilder.cambiataDecorator.color = chooserColor.getColor() ;
			cambiataButton.setForeground(chooserColor.getColor());
			IOController.cambiata[0]=NonHarmonicTonesDecoratorsBuilder.cambiataDecorator.color.getRed() ;
			IOController.cambiata[1]=NonHarmonicTonesDecoratorsBuilder.cambiataDecorator.color.getGreen() ;
			IOController.cambiata[2]=NonHarmonicTonesDecoratorsBuilder.cambiataDecorator.color.getBlue() ;
			IOController.saveConfigFile() ;
		}
		else if (buttonFocus.equals("harm"))
		{
			// Only ViewsController.defaultToneColor and the harmonic button's text colour change
			// in this branch.
			ViewsController.defaultToneColor = chooserColor.getColor() ;
			harmonicButton.setForeground(chooserColor.getColor());
		}
		else if (buttonFocus.equals("mob"))
		{
			NonHarmonicTonesDecoratorsBuilder.minorMobileDegreesDecorator.color = chooserColor.getColor() ;
			minorMobileDegreesButton.setForeground(chooserColor.getColor());
			IOController.minorMobileDegrees[0]=NonHarmonicTonesDecoratorsBuilder.minorMobileDegreesDecorator.color.getRed() ;
			IOController.minorMobileDegrees[1]=NonHarmonicTonesDecoratorsBuilder.minorMobileDegreesDecorator.color.getGreen() ;
			IOController.minorMobileDegrees[2]=NonHarmonicTonesDecoratorsBuilder.minorMobileDegreesDecorator.color.getBlue() ;
			IOController.saveConfigFile() ;
		}
		else if (buttonFocus.equals("ped"))
		{
			NonHarmonicTonesDecoratorsBuilder.pedalDecorator.color = chooserColor.getColor() ;
			pedalButton.setForeground(chooserColor.getColor());
			IOController.pedal[0]=NonHarmonicTonesDecoratorsBuilder.pedalDecorator.color.getRed() ;
			IOController.pedal[1]=NonHarmonicTonesDecoratorsBuilder.pedalDecorator.color.getGreen() ;
			IOController.pedal[2]=NonHarmonicTonesDecoratorsBuilder.pedalDecorator.color.getBlue() ;
			IOController.saveConfigFile() ;
		}
		// Runs after every change event, including scale and tempo events that were skipped above
		// while a slider was still moving, so the song view is redrawn from the model each time.
		SongController.updateViewFromModel(false) ;
	}

	// ActionListener overrides actionPerformed
	@Override
	public void actionPerformed(ActionEvent event)
	{
		Object source = event.getSource() ;
		// Only the tone radio buttons set buttonFocus. Their command is one of the short codes
		// that stateChanged matches to choose which colour the chooser edits.
		if (source instanceof JRadioButton) { buttonFocus = event.getActionCommand(); }
		// The three key boxes accept a change only while gKeys + fKeys + pKeys is at most 16,
		// using all three current selections. With 8, 4 and 4 the new value is saved and
		// restartJniz runs; with 8, 4 and 5 the sum is 17 and the event changes nothing.
		if (source == gKeysJCBox && ((Integer)gKeysJCBox.getSelectedItem()+(Integer)fKeysJCBox.getSelectedItem()+(Integer)pKeysJCBox.getSelectedItem()<=16))
		{
			IOController.gKeys = (Integer) gKeysJCBox.getSelectedItem();
			IOController.saveConfigFile();
			restartJniz();
		}
		else if (source == fKeysJCBox && ((Integer)gKeysJCBox.getSelectedItem()+(Integer)fKeysJCBox.getSelectedItem()+(Integer)pKeysJCBox.getSelectedItem()<=16))
		{
			IOController.fKeys = (Integer) fKeysJCBox.getSelectedItem() ;
			IOController.saveConfigFile();
			restartJniz() ;
		}
		else if (source == pKeysJCBox && ((Integer)gKeysJCBox.getSelectedItem()+(Integer)fKeysJCBox.getSelectedItem()+(Integer)pKeysJCBox.getSelectedItem()<=16))
		{
			IOController.pKeys = (Integer) pKeysJCBox.getSelectedItem() ;
			IOController.saveConfigFile();
			restartJniz() ;
		}
		else if (source == extraLinesJCBox)
		{
			// This setting and the ones after it, up to the default-settings button, are saved
			// first and then applied through restartJniz, which applies them at once only if the
			// song is empty.
			IOController.extralines = (Integer) extraLinesJCBox.getSelectedItem() ;
			IOController.saveConfigFile();
			restartJniz() ;
		}
		else if (source == tonalitiesJCBox)
		{
			// The tonality is stored as a position in the tonalities list, matching how buildFrame
			// selects it.
			IOController.tonality = tonalitiesJCBox.getSelectedIndex() ;
			IOController.saveConfigFile() ;
			restartJniz() ;
		}
		else if (source == redoUndoJCBox)
		{
			IOController.statesMax = (Integer) redoUndoJCBox.getSelectedItem() ;
			IOController.saveConfigFile();
			restartJniz() ;
		}
		else if (source == languagesJCBox)
		{
			// Read new language internals :
			IOController.language = languagesJCBox.getSelectedIndex();
			// The new index is saved before LanguagesBuilder.changeLanguage runs and the
			// application restarts.
			IOController.saveConfigFile();
			LanguagesBuilder.changeLanguage();
			restartJniz();
		}
		else if (source == sequencersJCBox)
		{
			// Read new sequencer device :
			IOController.sequencer = (String) sequencersJCBox.getSelectedItem();
			IOController.saveConfigFile();
			// The name is stored both in IOController for saving and in PlayerBuilder.sequencer,
			// which buildFrame matches against device names.
			PlayerBuilder.sequencer = IOController.sequencer;
			restartJniz();
		}
		else if (source == defaultSettingsB)
		{
			// Saving right after the read makes the config file match whatever
			// readDefaultConfigFile put in IOController, and restartJniz then applies it if the
			// song is empty.
			IOController.readDefaultConfigFile();
			IOController.saveConfigFile();
			restartJniz();
		}
		else if (source == clockLatencyJCBox)
		{
			// Clock latency needs no restart; the value is only stored and saved.
			IOController.clockLatency = (Integer) clockLatencyJCBox.getSelectedItem() ;
			IOController.saveConfigFile() ;
		}
	}

	/**
	 * Rebuilds the application from the saved settings when the song is empty; otherwise it only
	 * tells the user to restart. Each call in this class comes after saveConfigFile, so the new
	 * value is already in the config file either way.
	 */
	public void restartJniz()
	{
		if (SongController.emptySong())
		{
			Jniz.view.frame.closeAllFrames();
			// A new view keeps the extra lines, scale and tempo already set: set the saved ones.
			ViewsController.extraLines = IOController.extralines ;
			ViewsController.scale = IOController.scale ;
			TempoPanel.tempo = IOController.tempo ;
			// init comes last, after the old frames are closed and the view statics are reset.
			Jniz.jniz.init() ;
		}
		else
		{
			// The dialog's text and title come from the current language bundle.
			JOptionPane.showMessageDialog(null,LanguagesBuilder.messages.getString("restart_jniz"),LanguagesBuilder.messages.getString("jnzmenu_settings"),JOptionPane.INFORMATION_MESSAGE);
		}
	}

}
