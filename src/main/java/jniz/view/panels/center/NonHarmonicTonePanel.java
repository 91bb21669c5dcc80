package jniz.view.panels.center;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import jniz.Jniz;
import jniz.controllers.chords.ChordsController;
import jniz.controllers.items.ItemsController;
import jniz.controllers.nonHarmonicTones.NonHarmonicTonesController;
import jniz.controllers.song.SongController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicToneDecorator;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicTonesDecoratorsBuilder;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.panels.JnzPanel;

/**
 *  Class that defines all elements of the NonHarmonic Tone Panel to be added to the CenterPanel;
 *  Elements such as the title, the panel background and the distribution of the graphical elements;
 */
public class NonHarmonicTonePanel extends JnzPanel implements ActionListener {

	/// Selection of non-harmonic tones
	JRadioButton appoggiatureButton;
	JRadioButton suspensionButton,
					  passingToneButton,auxiliaryButton,anticipationButton,
					  echappeeButton,cambiataButton,harmonicButton, pedalButton;
	
	/// Selected item
	ItemPanel itemPanel;
	
	/// Selected button
	String buttonFocus;
	
	/// Non-harmonic tone
	NonHarmonicToneDecorator nonHarmonicTone;
	
	/**
	 * Class that defines all elements of the NonHarmonic Tone Panel to be added to the CenterPanel;
	 * Elements such as the title, the panel background and the distribution of the graphical elements;
	 * @param d - Screen dimension;
	 * @param color - Panel color;
	 * @param name - Panel name;
	 */
	public NonHarmonicTonePanel(Dimension d, Color color,String name) {
		
		// The parent applies dimension, color and name. Background, border and opacity are then
		// set again here for this panel.
		super(d,color,name);
		
		setBackground(color);
		// A one-pixel black frame separates the floating panel from the staves it overlaps.
		setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.black));
		// Opaque so the background color is painted over the staves underneath.
		setOpaque(true);
		
		// Must run before fixBounds, which dereferences harmonicButton and the other buttons.
		// CenterPanel.itemPanels must also hold at least one panel when this is built, or get(0)
		// throws.
		fillPanel();
		
		/// By default, the panel is placed at the first item
		fixBounds((ItemPanel)CenterPanel.itemPanels.get(0));
		
		// Hidden until an item is chosen. fixBounds has already placed it so it can be shown at
		// once.
		setVisible(false);
	}
	
	/**
	 * Fix location of the NonHarmonicTonePanel according to a new location of an ItemPanel;
	 * Uncheck to non-harmonic tone for the given ItemPanel;
	 * Check to new non-harmonic tone for the given ItemPanel;
	 * @param itemPanel - New ItemPanel for which the NonHarmonicTonePanel is added;
	 */
	public void fixBounds(ItemPanel itemPanel){
		
		/// Save selected itemPanel to the local attribute
		this.itemPanel = itemPanel;
		
		/// By default, harmonic has to be enabled
		harmonicButton.setEnabled(true);
		
		// The panel's pending choice starts from the model's stored value for this item. Radio
		// clicks in actionPerformed only change this field, and only "ok" writes it back. A choice
		// left by "cancel" is dropped here, because the field is reloaded from the controller.
		nonHarmonicTone = NonHarmonicTonesController.getFrom(this.itemPanel);
		
		/// If exist a non-harmoninc tone for the given itemPanel
		if(nonHarmonicTone != null) {
			// Matches by identity against the shared decorator instances in
			// NonHarmonicTonesDecoratorsBuilder. A decorator that is not one of these eight leaves
			// the buttons as they were.
			if( nonHarmonicTone == NonHarmonicTonesDecoratorsBuilder.strongAppoggiatureDecorator) {
				appoggiatureButton.setSelected(true);
				appoggiatureButton.setEnabled(true);
			}
			else if( nonHarmonicTone == NonHarmonicTonesDecoratorsBuilder.passingDecorator) {
				passingToneButton.setSelected(true);
				passingToneButton.setEnabled(true);
			}
			else if( nonHarmonicTone == NonHarmonicTonesDecoratorsBuilder.broderieDecorator){
				auxiliaryButton.setSelected(true);
				auxiliaryButton.setEnabled(true);
			}
			else if( nonHarmonicTone == NonHarmonicTonesDecoratorsBuilder.suspensionDecorator) {
				suspensionButton.setSelected(true);
				suspensionButton.setEnabled(true);
			}
			else if( nonHarmonicTone == NonHarmonicTonesDecoratorsBuilder.anticipationDecorator) {
				anticipationButton.setSelected(true);
				anticipationButton.setEnabled(true);
			}
			else if( nonHarmonicTone == NonHarmonicTonesDecoratorsBuilder.echappeeDecorator) {
				echappeeButton.setSelected(true);
				echappeeButton.setEnabled(true);
			}
			else if( nonHarmonicTone == NonHarmonicTonesDecoratorsBuilder.cambiataDecorator) {
				cambiataButton.setSelected(true);
				cambiataButton.setEnabled(true);
			}
			else if( nonHarmonicTone == NonHarmonicTonesDecoratorsBuilder.pedalDecorator) {
				pedalButton.setSelected(true);
				pedalButton.setEnabled(true);
			}
		}
		else
			harmonicButton.setSelected(true);
		
		// Width is three message widths. Height is one stave plus two line spacings, enough for
		// the title, the 3x3 grid and the ok/cancel row.
		setBounds(
				
				/// x location
				nonHarmonicTonePanelXaxis(itemPanel),
				
				/// y location
				nonHarmonicTonePanelYaxis(itemPanel),
				
				/// width
				ViewsController.messageWidth*3,
				
				/// height (jnz stave height + 2 rows)
				ViewsController.staveHeight + 2*ViewsController.lineSpacing
		);
	}
	
	/**
	 * Provide the x location of a NonHarmonicTonePanel according to its screen features and its ItemPanel location;
	 * The location depends on user detailed/grid/streaming view, which is reflected on the IntervalsPanel location;
	 * @param itemPanel - Item for which the NonHarmonicTonePanel is added;
	 * @return - x location;
	 */
	private int nonHarmonicTonePanelXaxis(ItemPanel itemPanel){
		
		/// If detailed view is selected
		if(SongController.showIntervalsPanel)
			return IntervalsPanel.intervalsPanelXaxis(itemPanel);
 
		/// The estimated x-axis takes into account grid-view
		int xAxis = (CenterPanel.itemPanels.indexOf(itemPanel)/VoicesController.voicesSize()+1)*ViewsController.agregateWidth;
			
		/// Adding the default song features x-axis
		xAxis += ViewsController.defaultDurationWidth + ViewsController.verticalBarWidth + ViewsController.keyWidth + ViewsController.timeWidth + ViewsController.accidentWidth;
			
		/// Shift back when the item lies in the second half of the stave
		if(CenterPanel.itemPanels.indexOf(itemPanel)/VoicesController.voicesSize()>=ViewsController.maxTicks/2)
			xAxis -= 11*ViewsController.agregateWidth;
			
		/// Adjust x-axis according to zoom feature;
		xAxis = (int)(xAxis*ViewsController.scale);
		
		// Column = index / voicesSize, plus one so the panel starts right of the item. With 4
		// voices, index 9 is column 2, giving 3 agregateWidth before the fixed offsets. From half
		// of maxTicks onward it moves 11 agregateWidth left. The scale factor applies to the whole
		// sum, so every offset zooms together.
		return xAxis;
	}
	
	/**
	 * Provide the y location of a NonHarmonicTonePanel according to its screen features and its ItemPanel location;
	 * The location depends on user detailed/grid/streaming view, which is reflected on the IntervalsPanel location;
	 * @param itemPanel - Item for which the NonHarmonicTonePanel is added;
	 * @return - y location;
	 */
	private int nonHarmonicTonePanelYaxis(ItemPanel itemPanel){
		
		// If detailed view is selected
		if(SongController.showIntervalsPanel)
			return IntervalsPanel.intervalsPanelYaxis(itemPanel)+ (int)((VoicesController.voicesSize() * ViewsController.messageHeight)*ViewsController.scale);
	
		// The estimated y-axis takes into account grid-view
		int yAxis = (CenterPanel.itemPanels.indexOf(itemPanel)%VoicesController.voicesSize())*ViewsController.staveHeight;
		
		/// Adding the default song features y-axis		
		yAxis += ViewsController.defaultDurationHeight + ViewsController.tonHeight;
		
		/// Adjust y-axis according to zoom feature;
		yAxis = (int)(yAxis*ViewsController.scale);
		
		// Row = index % voicesSize, the voice, times staveHeight. With 4 voices, index 9 is row 1,
		// so one staveHeight plus the duration and tonality heights, then scaled. In detailed view
		// it sits below the intervals panel, one messageHeight per voice lower.
		return yAxis;
	}
	
	
	/**
	 * This panel has no background image to scale.
	 */
	@Override
	public void scaleImage() {
	}
	
	
	/**
	 * Fill up the sub-panel 
	 */
	private void fillPanel() {
		
		/// First we must pace each sub-panel into a main panel
		JPanel panel = new JPanel();

		// All content goes in one white inner panel, so the outer JnzPanel keeps its own color and
		// border.
		add(panel);
		panel.setBackground(Color.WHITE);
		// PAGE_AXIS stacks the four sub-panels top to bottom in the order they are added.
		panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
		
			/// First panel just makes a blank space
			JPanel blankPanel = new JPanel();
			blankPanel.setBackground(Color.WHITE);
			panel.add(blankPanel);
			
			/// Second panel contains the button options
			JPanel buttonsPanel  = new JPanel();
			// The title uses this panel's own font, in blue, above the option grid.
			buttonsPanel.setBorder(
					BorderFactory.createTitledBorder(
							null, 
							LanguagesBuilder.messages.getString("rule_nonharmonictones_confirm_choice"), 
							TitledBorder.DEFAULT_JUSTIFICATION, 
							TitledBorder.DEFAULT_POSITION, 
							getFont(), Color.blue));
			// Three rows fit the nine radio buttons in a 3x3 grid. With rows fixed, GridLayout
			// widens to a fourth column if a tenth button is added.
			buttonsPanel.setLayout(new GridLayout(3, 3));	
			buttonsPanel.setBackground(Color.WHITE);
			panel.add(buttonsPanel);
			
			/// Third panel contains ok/cancel buttons
			JPanel dialogPanel = new JPanel();
			dialogPanel.setBackground(Color.WHITE);
			panel.add(dialogPanel);
			// Six cells: two blank labels, ok, cancel, then two blank labels, which center the two
			// buttons.
			dialogPanel.setLayout(new GridLayout(1, 6));
			dialogPanel.setBorder(BorderFactory.createMatteBorder(4, 4, 4, 4, Color.white));
		
			/// Fourth panel just makes a blank space
			JPanel blankPanel2 = new JPanel();
			blankPanel2.setBackground(Color.WHITE);
			panel.add(blankPanel2);
			
			
			/// 
			/// Buttons
			/// 
			
			harmonicButton = new JRadioButton(LanguagesBuilder.messages.getString("rule_nonharmonictones_harmonic_tone")); 
			harmonicButton.setMnemonic(KeyEvent.VK_H);
			// Action commands must match the strings tested in actionPerformed. A mismatch makes
			// the click do nothing.
			harmonicButton.setActionCommand("harm");
			harmonicButton.addActionListener(this);
			harmonicButton.setBackground(Color.WHITE);
			
			buttonsPanel.add(harmonicButton);
			
			appoggiatureButton = new JRadioButton(LanguagesBuilder.messages.getString("rule_nonharmonictones_appoggiature"));
			appoggiatureButton.setMnemonic(KeyEvent.VK_A);
			appoggiatureButton.setActionCommand("app");
			appoggiatureButton.addActionListener(this);
			appoggiatureButton.setBackground(Color.WHITE);
			appoggiatureButton.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_confirm_choice"));
			
			buttonsPanel.add(appoggiatureButton);
			
			passingToneButton = new JRadioButton(LanguagesBuilder.messages.getString("rule_nonharmonictones_passingtones"));
			passingToneButton.setMnemonic(KeyEvent.VK_P);
			passingToneButton.setActionCommand("pass");
			passingToneButton.addActionListener(this);
			passingToneButton.setBackground(Color.WHITE);
			passingToneButton.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_confirm_choice"));
			
			buttonsPanel.add(passingToneButton);
			
			auxiliaryButton = new JRadioButton(LanguagesBuilder.messages.getString("rule_nonharmonictones_auxiliary"));
			auxiliaryButton.setMnemonic(KeyEvent.VK_A);
			auxiliaryButton.setActionCommand("aux");
			auxiliaryButton.addActionListener(this);
			auxiliaryButton.setBackground(Color.WHITE);
			auxiliaryButton.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_confirm_choice"));
			
			buttonsPanel.add(auxiliaryButton);
	 
			
			suspensionButton = new JRadioButton(LanguagesBuilder.messages.getString("rule_nonharmonictones_suspensiontones"));
			suspensionButton.setMnemonic(KeyEvent.VK_S);
			suspensionButton.setActionCommand("susp");
			suspensionButton.addActionListener(this);
			suspensionButton.setBackground(Color.WHITE);
			suspensionButton.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_confirm_choice"));
			
			buttonsPanel.add(suspensionButton);

			anticipationButton = new JRadioButton(LanguagesBuilder.messages.getString("rule_nonharmonictones_anticipation"));
			anticipationButton.setMnemonic(KeyEvent.VK_A);
			anticipationButton.setActionCommand("ant");
			anticipationButton.addActionListener(this);
			anticipationButton.setBackground(Color.WHITE);
			anticipationButton.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_confirm_choice"));
			
			buttonsPanel.add(anticipationButton);
			
			echappeeButton = new JRadioButton(LanguagesBuilder.messages.getString("rule_nonharmonictones_echappee"));
			echappeeButton.setMnemonic(KeyEvent.VK_E);
			echappeeButton.setActionCommand("ech");
			echappeeButton.addActionListener(this);
			echappeeButton.setBackground(Color.WHITE);
			echappeeButton.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_confirm_choice"));
			
			buttonsPanel.add(echappeeButton);

			cambiataButton = new JRadioButton(LanguagesBuilder.messages.getString("rule_nonharmonictones_cambiata"));
			cambiataButton.setMnemonic(KeyEvent.VK_C);
			cambiataButton.setActionCommand("cam");
			cambiataButton.addActionListener(this);
			cambiataButton.setBackground(Color.WHITE);
			cambiataButton.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_confirm_choice"));
			
			buttonsPanel.add(cambiataButton);
			
			pedalButton = new JRadioButton(LanguagesBuilder.messages.getString("rule_nonharmonictones_pedal"));
			pedalButton.setMnemonic(KeyEvent.VK_P);
			pedalButton.setActionCommand("ped");
			pedalButton.addActionListener(this);
			pedalButton.setBackground(Color.WHITE);
			pedalButton.setToolTipText(LanguagesBuilder.messages.getString("rule_nonharmonictones_confirm_choice"));
			
			buttonsPanel.add(pedalButton);
			
			/// Enable buttons single selection
			ButtonGroup group = new ButtonGroup();
			group.add(appoggiatureButton);
			group.add(suspensionButton);
			group.add(passingToneButton);
			group.add(auxiliaryButton);
			group.add(anticipationButton);
			group.add(echappeeButton);
			group.add(cambiataButton);
			// Harmonic is in the same group, so choosing it clears any non-harmonic tone. The
			// group keeps exactly one selection, matching nonHarmonicTone being null or one
			// decorator.
			group.add(harmonicButton);
			group.add(pedalButton);
			
			
			/// 
			/// Ok/Cancel buttons
			/// 
			
			/// Just to make a blank space
			JLabel blankLabel = new JLabel("");
			dialogPanel.add(blankLabel);
			
			JLabel blankLabel1 = new JLabel("");
			dialogPanel.add(blankLabel1);
		
			/// Add ok button
			JButton ok = new JButton(LanguagesBuilder.messages.getString("ok"));
			dialogPanel.add(ok);

			/// Add cancel button
			JButton cancel = new JButton(LanguagesBuilder.messages.getString("cancel"));
			dialogPanel.add(cancel);
			
			/// Just to make a much blank space
			JLabel blankLabel3 = new JLabel("");
			dialogPanel.add(blankLabel3);
			
			JLabel blankLabel4 = new JLabel("");
			dialogPanel.add(blankLabel4);

			// Ok and cancel share this listener with the radio buttons. Only their action commands
			// tell them apart.
			ok.addActionListener(this);
			ok.setActionCommand("ok");
			cancel.addActionListener(this);
			cancel.setActionCommand("cancel");
	}

	/**
	 * Radio buttons only stage a choice in nonHarmonicTone. The model and view change only on
	 * "ok", and "cancel" just hides the panel.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		
		/// When ok button is checked
		if ("ok".equals(e.getActionCommand())) {
			
			/// Hide the panel
			Jniz.view.frame.nonHarmonicTonePanel.setVisible(false);
			
			/// Update model in accordance to MV pattern
			NonHarmonicTonesController.updateModelFromView(itemPanel,nonHarmonicTone);
			
			/// Updates model/view
			if(ItemsController.itemsSize()>0){
		
				/// Updates chords harmonic function
				ChordsController.update(itemPanel);
				
				/// Apply verification rules to skeleton model
				ItemsController.checkErrors();

				/// Apply skeleton to view according to the options fixed previously
				SongController.updateViewFromModel(true);
			}
		}	
		/// If some button is selected
		else if("app".equals(e.getActionCommand()))
			nonHarmonicTone = NonHarmonicTonesDecoratorsBuilder.strongAppoggiatureDecorator;
		else if("pass".equals(e.getActionCommand()))
			nonHarmonicTone = NonHarmonicTonesDecoratorsBuilder.passingDecorator;
		else if("aux".equals(e.getActionCommand()))
			nonHarmonicTone = NonHarmonicTonesDecoratorsBuilder.broderieDecorator;
		else if("susp".equals(e.getActionCommand()))
			nonHarmonicTone = NonHarmonicTonesDecoratorsBuilder.suspensionDecorator;
		else if("ant".equals(e.getActionCommand()))
			nonHarmonicTone = NonHarmonicTonesDecoratorsBuilder.anticipationDecorator;
		else if("ech".equals(e.getActionCommand()))
			nonHarmonicTone = NonHarmonicTonesDecoratorsBuilder.echappeeDecorator;
		else if("cam".equals(e.getActionCommand()))
			nonHarmonicTone = NonHarmonicTonesDecoratorsBuilder.cambiataDecorator;
		else if("harm".equals(e.getActionCommand()))
			nonHarmonicTone = null;
		else if("ped".equals(e.getActionCommand()))
			nonHarmonicTone = NonHarmonicTonesDecoratorsBuilder.pedalDecorator;
		else if ("cancel".equals(e.getActionCommand()))
			Jniz.view.frame.nonHarmonicTonePanel.setVisible(false);
	}
}
