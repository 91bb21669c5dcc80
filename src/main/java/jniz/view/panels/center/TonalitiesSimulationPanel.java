/*
 * Shows a panel, placed from a tick's panel index, that lists the tonalities a chord could belong
 * to, as computed by the shared tonalities simulation solver. fillPanels must run first: it clears
 * the messages panel and rebuilds it as three grid rows. The rows are one accident combo box per
 * chord voice plus the solver controls, then the tonality labels, then an exit button. Changing an
 * accident calls the solver again with buildAccidents and rewrites the existing labels in
 * updatePanels. The tick index, voice list and combo boxes are fields that actionPerformed and
 * TonalityLabel read back later.
 */
package jniz.view.panels.center;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

import jniz.Jniz;
import jniz.controllers.chords.ChordInfoController;
import jniz.controllers.chords.ChordsController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.tonalities.TonalitiesController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.solvers.Solver;
import jniz.solvers.TonalitiesSimulationSolver;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.frames.SolverFrame;
import jniz.view.panels.JnzPanel;
import jniz.view.panels.solvers.settings.SettingsSolverPanel;

public class TonalitiesSimulationPanel extends JnzPanel implements ActionListener {
	public JScrollPane scrollPane;
	public JPanel main;
	public JPanel center;

	public JPanel messagesPanel;

	/**
	 * Number of tonality rows the panel can show; a result list longer than this leaves the
	 * tonality grid empty.
	 */
	public int messagesPanelMaxLines;
	public ArrayList<String> infos;
	/**
	 * Absolute tick of the chord, equal to the panel index plus the first visible tick; for
	 * example, panel 3 with firstTick 8 gives tick 11.
	 */
	public int tickIdx;
	public int tonalityPanelIdx; // Panels' index
	public JnzPanel tonalityPanel;
	public int xAxis; // The panel's xAxis
	public int yAxis; // The panel's yAxis
	public ArrayList<TonalityLabel> labels;

	// Alter tonalities
	public JComboBox<Integer> alteredVoicesCBox;
	public JComboBox<Integer> accidentJCBox;

	/**
	 * One combo per chord voice, parallel by index with voices, which holds the voice number each
	 * combo alters.
	 */
	public ArrayList<JComboBox<String>> accidentsJCBox;

	/**
	 * Row count of the three-column accident grid.
	 */
	public int linescheckBoxes;
	public ArrayList<Integer> voices;
	public JComboBox<String> firstChordJCBox;
	public JComboBox<String> lastChordJCBox;
	public JComboBox<Integer> solversNumberJCBox;
	public JButton exitB;
	public JButton solverSettingsB;
	public ImageIcon img;
	public GridBagConstraints gbc;
	public Font scaledFont;

	public TonalitiesSimulationPanel(Dimension d,Color color,String title)
	{
		super(d,color,title);

		setBackground(color);

		//// Panels
		this.messagesPanel = new JPanel();
		this.messagesPanel.setBackground(Color.WHITE);
		this.messagesPanelMaxLines = 22;

		this.center = new JPanel();
		this.center.add(messagesPanel);
		this.center.setBackground(Color.WHITE);
		this.center.setOpaque(true);

		this.main = new JPanel(new GridBagLayout());
		this.main.add(this.center,new GridBagConstraints());
		this.main.setBackground(Color.WHITE);

		this.scrollPane = new JScrollPane(this.main);

		//// Scroll panel
		this.add(this.scrollPane);
		this.setOpaque(true);

		//// Scroll bars reset to top for tonalities panel
		JScrollBar verticalScrollBar = scrollPane.getVerticalScrollBar();
		JScrollBar horizontalScrollBar = scrollPane.getHorizontalScrollBar();
		verticalScrollBar.setValue(verticalScrollBar.getMinimum());
		horizontalScrollBar.setValue(horizontalScrollBar.getMinimum());

		this.messagesPanel.setLayout(new GridBagLayout());
		// This constraints object is shared and mutated by each fill method; gridy 0, 1 and 2 put
		// the accidents, the tonalities and the exit button on separate rows.
		this.gbc = new GridBagConstraints();

		// The solver is stored on Jniz so that every TonalityLabel and later action reaches the
		// same instance.
		Jniz.tonalitiesSimulationSolver = new TonalitiesSimulationSolver();
	}

	/////////// Fill the panel for the given tonality panel ///////////
	public void fillPanels(int tonalityPanelIdx,JnzPanel tonalityPanel,int xAxis,int yAxis)
	{
		//// Font
		Font labelFont = new Font(getFont().getFontName(),Font.BOLD,getFont().getSize());
		// The bold base font is multiplied by the view scale; for example, 12 points at scale 1.5
		// gives 18 points.
		int scaledFontSize = (int)(labelFont.getSize() * ViewsController.scale);
		this.scaledFont = new Font(labelFont.getName(),Font.BOLD,scaledFontSize);

		//// Init
		this.tonalityPanelIdx = tonalityPanelIdx;
		this.tonalityPanel = tonalityPanel;
		this.xAxis = xAxis;
		this.yAxis = yAxis;

		//// Components
		this.tickIdx = this.tonalityPanelIdx + ViewsController.firstTick;

		//// Messages removal
		this.messagesPanel.removeAll();

		//// Check boxes
		fillCheckBoxesPanel();

		//// Start the solver
		infos = Jniz.tonalitiesSimulationSolver.chordAnotherTonalities(tickIdx,buildAccidents());

		//// Tonalities
		fillTonalitiesPanel();

		//// Exit button
		fillExitPanel();
	}

	///////////// Fill panel with accidents selection and solver settings ///////////////
	private void fillCheckBoxesPanel()
	{
		JPanel checkBoxesPanel = new JPanel();
		checkBoxesPanel.setBackground(Color.WHITE);
		checkBoxesPanel.setBorder(BorderFactory.createMatteBorder(1,1,1,1,Color.blue));

		this.gbc.fill = GridBagConstraints.HORIZONTAL;
		this.gbc.gridx = 0;
		this.gbc.gridy = 0;
		this.messagesPanel.add(checkBoxesPanel,this.gbc);

		// Accidents
		accidentsJCBox = new ArrayList<JComboBox<String>>();
		voices = new ArrayList<Integer>();
		int root = ChordsController.root(tickIdx);
		int level = ChordsController.level(tickIdx);
		// Each chord level i is examined for the voices that sound it.
		for(int i = 0; i < level; i++)
		{
			ArrayList<Integer> voicesLevel = ChordsController.voicesLevel(tickIdx,i);
			for(int j = 0; j < voicesLevel.size(); j++)
			{
				Vector<String> list = new Vector<String>();
				// The three entries have indices 0, 1 and 2, which buildAccidents turns into
				// alterations of -1, 0 and +1.
				list.add("-1/2 " + LanguagesBuilder.messages.getString("semitone"));
				list.add("-");
				list.add("+1/2 " + LanguagesBuilder.messages.getString("semitone"));

				JComboBox<String> voiceAccidentJCBox = new JComboBox<String>(list);
				voiceAccidentJCBox.addActionListener(this);
				// The listener is already attached, but the box is not yet in accidentsJCBox, so
				// any event this selection fires does not run the solver again.
				voiceAccidentJCBox.setSelectedIndex(1);
				// The tone name steps up in thirds from the root, wrapping within seven degrees;
				// for example, root 5 on level 2 gives (5 + 4) % 7 = 2.
				voiceAccidentJCBox.setToolTipText("V" + (voicesLevel.get(j) + 1) + ": " + ChordInfoController.notesLabel[i] + " (" + ChordInfoController.tonesLabel[(root + 2 * i) % 7] + ")");
				checkBoxesPanel.add(voiceAccidentJCBox);
				voiceAccidentJCBox.setFont(this.scaledFont);
				
				this.accidentsJCBox.add(voiceAccidentJCBox);
				this.voices.add(voicesLevel.get(j));
			}
		}

		// Solvers settings
		this.solverSettingsB = new JButton();
		this.solverSettingsB.setBorder(BorderFactory.createEmptyBorder());
		this.img = new ImageIcon("ressources/settings.png");
		// A width of -1 means the local image could not be loaded, so the icon is fetched from a
		// URL instead.
		if(this.img.getIconWidth() == -1)
		{
			URL buttonUrl;
			try
			{
				buttonUrl = new URL("http://www.musicapp.example/jwsV2/ressources/settings.png");
				this.img = new ImageIcon(buttonUrl);
			} catch(MalformedURLException e)
			{
				e.printStackTrace();
			}
		}
		// Math.max keeps both scaled sizes at least 1, because getScaledInstance rejects a width
		// or height of zero; an icon that failed to load, with -1 sizes, becomes 1 by 1.
		Image scaledImage = this.img.getImage().getScaledInstance(Math.max(1,(int)(ViewsController.scale * this.img.getIconWidth())),Math.max(1,(int)(ViewsController.scale * this.img.getIconHeight())),Image.SCALE_FAST);
		this.solverSettingsB.setIcon(new ImageIcon(scaledImage));
		this.solverSettingsB.setBackground(Color.WHITE);
		this.solverSettingsB.addActionListener(this);
		this.solverSettingsB.setToolTipText(LanguagesBuilder.messages.getString("settingsFrame_show_solver_title"));
		checkBoxesPanel.add(this.solverSettingsB);

		// Solver's number
		Vector<Integer> list = new Vector<Integer>();
		list.add(1);
		list.add(2);
		list.add(3);

		this.solversNumberJCBox = new JComboBox<Integer>(list);
		this.solversNumberJCBox.addActionListener(this);
		// solversNumber runs from 1 to 3, so subtracting 1 gives combo index 0 to 2.
		this.solversNumberJCBox.setSelectedIndex(Jniz.tonalitiesSimulationSolver.solversNumber - 1);
		this.solversNumberJCBox.setFont(this.scaledFont);
		this.solversNumberJCBox.setToolTipText(LanguagesBuilder.messages.getString("chords_to_play"));
		checkBoxesPanel.add(this.solversNumberJCBox);

		// Other layout modifications
		this.linescheckBoxes = (int)((this.voices.size() + 2) / 3);
		if(((this.voices.size() + 2) % 3) != 0)
		{
			this.linescheckBoxes++;
		}
		checkBoxesPanel.setLayout(new GridLayout(this.linescheckBoxes,3));
	}

	///////////////////////// Fill tonalities panel ///////////////////////////
	private void fillTonalitiesPanel()
	{
		JPanel tonalitiesPanel = new JPanel();
		tonalitiesPanel.setBackground(Color.WHITE);
		tonalitiesPanel.setBorder(BorderFactory.createMatteBorder(1,1,1,1,Color.blue));
		tonalitiesPanel.setLayout(new GridLayout((int)(infos.size() / 2) + 1,2));

		// Eleven rows of two give 22 cells, the same as messagesPanelMaxLines.
		tonalitiesPanel.setLayout(new GridLayout(11,2));

		this.gbc.fill = GridBagConstraints.HORIZONTAL;
		this.gbc.gridx = 0;
		this.gbc.gridy = 1;
		this.messagesPanel.add(tonalitiesPanel,this.gbc);
		tonalitiesPanel.setOpaque(true);

		this.tickIdx = this.tonalityPanelIdx + ViewsController.firstTick;
		// On this early return the grid stays empty, labels keep their previous contents and the
		// bounds are not recomputed.
		if(this.tickIdx >= TicksController.ticksSize() || infos.size() > this.messagesPanelMaxLines)
		{
			return;
		}

		this.labels = new ArrayList<TonalityLabel>();
		for(String message:infos)
		{
			// labelIdx is the label's position, which equals the message's index in infos;
			// TonalityLabel uses it to pick the tonality to play or apply.
			TonalityLabel tonalityLabel = new TonalityLabel(Color.WHITE,Color.BLUE," " + message + " ",this.tickIdx,labels.size(),false,true,Jniz.tonalitiesSimulationSolver);
			// The label is bold when the solver's compatible tonality for this message is the
			// tick's current tonality. indexOf returns the first match, so duplicate messages all
			// take the first one's tonality.
			if(Jniz.tonalitiesSimulationSolver.compatibleTonalities.get(infos.indexOf(message)) == TonalitiesController.getTonality(this.tickIdx))
			{
				tonalityLabel = new TonalityLabel(Color.WHITE,Color.BLUE," " + message + " ",this.tickIdx,labels.size(),true,true,Jniz.tonalitiesSimulationSolver);
			}

			tonalitiesPanel.add(tonalityLabel);
			this.labels.add(tonalityLabel);
		}

		// Blank labels fill the grid up to 22, so updatePanels can later show a longer result list
		// without rebuilding; 5 results get 17 blanks.
		for(int i = 0; i < this.messagesPanelMaxLines - infos.size(); i++)
		{
			TonalityLabel tonalityLabel = new TonalityLabel(Color.WHITE,Color.BLUE,"  ",this.tickIdx,labels.size(),false,true,Jniz.tonalitiesSimulationSolver);
			tonalitiesPanel.add(tonalityLabel);
			this.labels.add(tonalityLabel);
		}

		setBounds();

		return;
	}

	private void fillExitPanel()
	{
		this.exitB = new JButton(LanguagesBuilder.messages.getString("jnzmenu_file_export_exit"));
		this.exitB.setFont(this.scaledFont);
		this.exitB.setBackground(Color.WHITE);
		this.exitB.addActionListener(this);
		this.exitB.setToolTipText(LanguagesBuilder.messages.getString("jnzmenu_file_export_exit"));
		this.gbc.fill = GridBagConstraints.HORIZONTAL;
		this.gbc.gridx = 0;
		this.gbc.gridy = 2;
		this.messagesPanel.add(this.exitB,this.gbc);
	}

	private void setBounds()
	{
		// At scales below 1 the height gains extra rows; for example, scale 0.7 gives 7 and a
		// correction of 3.
		int correction = 0;
		double scale = ViewsController.scale * 10;
		if(scale < 10)
		{
			correction = (int)(10 - scale);
		}
		// The width is three message widths. The height adds the accident rows, two more rows, the
		// correction and the 11 tonality rows, then multiplies by the scaled message height.
		setBounds(this.panelXaxis(this.tonalityPanelIdx,tonalityPanel),this.panelYaxis(this.tonalityPanel),(int)(ViewsController.messageWidth * 3 * ViewsController.scale),(int)((this.linescheckBoxes + 2 + correction + 11) * ViewsController.messageHeight * ViewsController.scale));
	}

///////// Panel's xAxis ///////////////
	private int panelXaxis(int panelIdx,JnzPanel panel)
	{
		// The panel starts one aggregate width to the right of its tick, past the fixed header
		// columns.
		int xAxis = (panelIdx + 1) * ViewsController.agregateWidth;
		xAxis += ViewsController.defaultDurationWidth + ViewsController.verticalBarWidth + ViewsController.keyWidth + ViewsController.timeWidth + ViewsController.accidentWidth;

		// Panels in the right half of the visible ticks move left so they stay on screen; with
		// maxTicks 8, panel 5 moves back 3.5 aggregate widths, from 6 to 2.5 widths plus the
		// header.
		if(panelIdx >= ViewsController.maxTicks / 2)
		{
			xAxis -= (ViewsController.maxTicks / 2 - 1) * ViewsController.agregateWidth + ViewsController.agregateWidth / 2;
		}

		// Scaled xAxis
		xAxis = (int)(xAxis * ViewsController.scale);

		return xAxis;
	}

///////// Panel's yAxis ////////////////
	private int panelYaxis(JnzPanel panel)
	{
		// The vertical position does not depend on the panel; it sits below the duration and
		// tonality rows.
		int yAxis = ViewsController.defaultDurationHeight + ViewsController.tonHeight;
		yAxis = (int)(yAxis * ViewsController.scale);

		return yAxis;
	}

	////// Update labels //////
	public void updatePanels()
	{
		// labels stays null until fillTonalitiesPanel first builds the labels.
		if(this.labels != null)
		{
			// Every label is blanked first, so rows past the new result count lose their old text.
			for(int i = 0; i < this.labels.size(); i++)
			{
				this.labels.get(i).setText("");
			}
			for(int i = 0; i < Math.min(infos.size(),this.labels.size()); i++)
			{
				this.labels.get(i).setText(" " + this.infos.get(i) + " ");
				this.labels.get(i).setForeground(Color.blue);

				// A text that begins with a space and then a dot marks an incoherent tonality;
				// substring(2) removes both, so " .X " becomes "X ".
				if(this.labels.get(i).getText().length() > 0 && this.labels.get(i).getText().charAt(1) == '.') // Check if tonality is incoherent
				{
					this.labels.get(i).setForeground(Color.red);
					this.labels.get(i).setToolTipText("Incoherent");
					this.labels.get(i).setText(this.labels.get(i).getText().substring(2));
				}
			}
			repaint();
		}
	}

	@Override
	////// Actions depending of user action //////
	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		// Any action first closes the other open frames and panels, then keeps this one visible.
		Jniz.view.frame.closeFramesPanels();
		setVisible(true);

		if(source == this.solversNumberJCBox) // Solvers number
		{
			Jniz.tonalitiesSimulationSolver.updateSolversNumber(tickIdx,(Integer)this.solversNumberJCBox.getSelectedItem());
		}
		else if(source == exitB) // Exit
		{
			Jniz.view.frame.tonalitiesSimulationPanel.setVisible(false);
		}
		else if(source == this.solverSettingsB) // Solver settings
		{
			this.showSolverFrame(this.tickIdx,this.buildAccidents());
		}
		else
		{
			// Any other source is checked against the accident combos; a match calls the solver
			// again with the new alterations and rewrites the labels.
			for(JComboBox<String> cb:this.accidentsJCBox)
			{
				if(source == cb) // Alterations
				{
					//// Setup
					this.infos = Jniz.tonalitiesSimulationSolver.chordAnotherTonalities(this.tickIdx,buildAccidents());
					this.updatePanels();
					break;
				}
			}
		}
	}

	//////////// Solver frame ///////////////
	private void showSolverFrame(int tickIdx,ArrayList<Integer> voiceAlterations)
	{
		// Nothing opens for a tick outside the song or when the solver found no tonality.
		if(tickIdx < 0 || tickIdx >= TicksController.ticksSize() || this.infos.size() <= 0)
		{
			return;
		}
		else
		{
			// Solver
			int method = 0;
			// The solvers are built from the accidents of the panel held by the main frame, with
			// method 0.
			Jniz.tonalitiesSimulationSolver.buildSolvers(tickIdx,method,Jniz.view.frame.tonalitiesSimulationPanel.buildAccidents());

			// Solver frame
			setSolverFrame();
		}

		// Set visible
		Jniz.view.frame.solverFrame.setVisible(true);
		// Update frame size
		Jniz.view.frame.solverFrame.pack();
	}

	private void setSolverFrame()
	{
		// Solver frame
		Jniz.view.frame.solverFrame = new SolverFrame(Jniz.tonalitiesSimulationSolver.serialSolvers.solvers.get(0),new Dimension(1000,400),LanguagesBuilder.messages.getString("settingsFrame_show_solver") + " (Tick " + Jniz.tonalitiesSimulationSolver.solversNumber + ")",Color.BLUE,Jniz.tonalitiesSimulationSolver.solversNumber,true);
		Jniz.view.frame.solverFrame.setBackground(Color.WHITE);
		// Center
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// The frame is centred horizontally and placed at the top of the screen.
		Jniz.view.frame.solverFrame.setLocation((screenSize.width - Jniz.view.frame.solverFrame.getWidth()) / 2,0);

		// Panels visibles
		Jniz.view.frame.solverFrame.navigatePanel.setVisible(false);
		Jniz.view.frame.solverFrame.cadencesSolverPanel.setVisible(false);

		// Solvers
		Jniz.view.frame.solverFrame.removeAllSolvers();
		for(Solver solver:Jniz.tonalitiesSimulationSolver.serialSolvers.solvers)
		{
			Jniz.view.frame.solverFrame.addSolver(solver);
		}

		// Settings panels
		for(SettingsSolverPanel settingsSolverPanel:Jniz.view.frame.solverFrame.settingsSolverPanels)
		{
			// Visible panels
			settingsSolverPanel.rootsPanel.setVisible(false);
			settingsSolverPanel.chordLevelsPanel.setVisible(false);
			settingsSolverPanel.inversionsPanel.setVisible(false);
			settingsSolverPanel.repeatedTonesPanel.setVisible(false);
			settingsSolverPanel.voicesPanel.setVisible(false);
			settingsSolverPanel.degreesPanel.setVisible(true);

			// Solver's data
			if(settingsSolverPanel.solver != null)
			{
				settingsSolverPanel.update();
			}
		}
	}

	////// Build a table for the voices alterations
	public ArrayList<Integer> buildAccidents()
	{
		// This returns one entry per song voice, all 0 at first. Each combo then sets its voice to
		// its index minus 1; for example, "+1/2" on voice 2 puts +1 at position 2.
		// fillCheckBoxesPanel must have run first.
		ArrayList<Integer> voiceAlterations = new ArrayList<Integer>();
		for(int i = 0; i < VoicesController.voicesSize(); i++)
		{
			voiceAlterations.add(0);
		}
		for(int i = 0; i < this.accidentsJCBox.size(); i++)
		{
			voiceAlterations.set(this.voices.get(i),this.accidentsJCBox.get(i).getSelectedIndex() - 1);
		}
		return voiceAlterations;
	}

	////// Scale ////////
	@Override
	public void scaleImage()
	{
	}
}
