/*
 * Builds the main window from a menu bar and a layered pane: the sheet sits on the lowest layer,
 * and eight floating panels, hidden at first, are stacked above it in two groups, with the
 * palette-layer group below the modal-layer group. The frame also holds fields for the secondary
 * frames; this class never assigns them, so the dispose methods skip any still null. The close
 * button does not close the window directly: a listener exits the JVM, first asking for
 * confirmation only when the song is non-empty and flagged as changed.
 */
package jniz.view.frames;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;

import jniz.controllers.song.SongController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.menus.JnzMenu;
import jniz.view.panels.JnzPanel;
import jniz.view.panels.MainPanel;
import jniz.view.panels.center.ChordCommentPanel;
import jniz.view.panels.center.ChordInfoPanel;
import jniz.view.panels.center.ErrorInfoPanel;
import jniz.view.panels.center.ErrorsPanel;
import jniz.view.panels.center.IntervalsPanel;
import jniz.view.panels.center.NonHarmonicTonePanel;
import jniz.view.panels.center.TonalitiesSimulationPanel;
import jniz.view.panels.center.UserCommentPanel;

/**
 * The main window: the menu bar and the sheet, with the floating panels layered over it. It also
 * keeps the frames opened from it.
 */
public class JnzFrame extends JFrame {

	private static final long serialVersionUID = 1L;

	public JnzMenu menu;
	public MainPanel mainPanel;
	public JLayeredPane lpane;

	/**
	 * Every panel field is created in the constructor, so none is null afterwards, and
	 * closeFramesPanels relies on that.
	 */
	public ErrorsPanel errorsPanel;
	public ErrorInfoPanel errorInfoPanel;
	public ChordInfoPanel chordInfoPanel;
	public IntervalsPanel intervalsPanel;
	public NonHarmonicTonePanel nonHarmonicTonePanel;
	public UserCommentPanel userCommentPanel;
	public ChordCommentPanel chordCommentPanel;
	public TonalitiesSimulationPanel tonalitiesSimulationPanel;

	/**
	 * Null until set from outside this class; only the frames that are set get disposed.
	 */
	public SolverFrame solverFrame;
	public SolverSettingsFrame solverSettingsFrame;
	public SettingsFrame settingsFrame;
	public ErrorsSettingsFrame errorsSettingsFrame;
	public LayersFrame layersFrame;
	public ScaleFrame scaleFrame;
	public TempoFrame tempoFrame;
	public DurationFrame durationFrame;
	public FifthCycleFrame fifthCycleFrame;
	public InstrumentFrame instrumentFrame;
	public PercussionFrame percussionFrame;

	public JnzFrame(String title) {
		super(title);

		menu = new JnzMenu();
		setJMenuBar(menu.menuBar);

		// The sheet lies at (0,0) of the layered pane, sized as ViewsController.scaleJnzFrame
		// sizes it, so that pack fits the window to it.
		mainPanel = new MainPanel(Color.white);
		// The sheet's size is its logical size times the zoom, with the casts truncating; for
		// example, a width of 1000 at scale 0.8 gives 800 pixels.
		mainPanel.setBounds(0, 0, (int) (ViewsController.mainPanelWidth * ViewsController.scale),
				(int) (ViewsController.mainPanelHeight * ViewsController.scale));
		lpane = new JLayeredPane();
		// JLayeredPane has no layout manager, so it cannot work out a preferred size from its
		// children. Without this line pack would collapse the window.
		lpane.setPreferredSize(new Dimension(mainPanel.getWidth(), mainPanel.getHeight()));
		// DEFAULT_LAYER is below PALETTE_LAYER, which is below MODAL_LAYER. The sheet therefore
		// lies under every floating panel.
		lpane.add(mainPanel, JLayeredPane.DEFAULT_LAYER);
		add(lpane);

		// Built after the sheet: some of them place themselves at CenterPanel.itemPanels.get(0).
		// Within a layer the panel added first lies on top.
		errorInfoPanel = new ErrorInfoPanel(new Dimension(ViewsController.messageWidth * 2, ViewsController.messageHeight), Color.white, "ErrorInfoPanel");
		errorsPanel = new ErrorsPanel(new Dimension(ViewsController.messageWidth * 2, ViewsController.messageHeight), Color.white, "ErrorsPanel");
		chordInfoPanel = new ChordInfoPanel(new Dimension(5 * ViewsController.messageWidth / 2, ViewsController.messageHeight), Color.white, "ChordInfoPanel");
		// The height is fixed by the voice count at build time; with 4 voices it is 4 message
		// heights, and it is not resized if voices are later added.
		intervalsPanel = new IntervalsPanel(new Dimension(ViewsController.messageWidth * 3, VoicesController.voicesSize() * ViewsController.messageHeight), Color.white, "IntervalsPanel");
		addOverlay(errorInfoPanel, JLayeredPane.PALETTE_LAYER);
		addOverlay(errorsPanel, JLayeredPane.PALETTE_LAYER);
		addOverlay(chordInfoPanel, JLayeredPane.PALETTE_LAYER);
		addOverlay(intervalsPanel, JLayeredPane.PALETTE_LAYER);

		userCommentPanel = new UserCommentPanel(new Dimension(ViewsController.messageWidth * 3, ViewsController.staveHeight + 2 * ViewsController.lineSpacing), Color.white, "UserCommentPanel");
		chordCommentPanel = new ChordCommentPanel(new Dimension(ViewsController.messageWidth * 3, ViewsController.staveHeight + 2 * ViewsController.lineSpacing), Color.white, "ChordCommentPanel");
		nonHarmonicTonePanel = new NonHarmonicTonePanel(new Dimension(ViewsController.messageWidth * 3, ViewsController.staveHeight + 2 * ViewsController.lineSpacing), Color.white, "NonHarmonicTonePanel");
		tonalitiesSimulationPanel = new TonalitiesSimulationPanel(new Dimension(ViewsController.messageWidth * 3, ViewsController.messageHeight), Color.white, "TonalitiesSimulationPanel");
		addOverlay(userCommentPanel, JLayeredPane.MODAL_LAYER);
		addOverlay(chordCommentPanel, JLayeredPane.MODAL_LAYER);
		addOverlay(nonHarmonicTonePanel, JLayeredPane.MODAL_LAYER);
		addOverlay(tonalitiesSimulationPanel, JLayeredPane.MODAL_LAYER);

		// Closing the window is File > Exit.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// An empty song, or one with no unsaved change, exits at once without asking.
				if (!SongController.emptySong() && SongController.changeFlag) {
					// Zero is YES_OPTION. Choosing No or Cancel, or closing the dialog, leaves the
					// window open because of DO_NOTHING_ON_CLOSE.
					if (JOptionPane.showConfirmDialog(null, LanguagesBuilder.messages.getString("jnzmenu_worknotsaved")) == 0)
						System.exit(0);
				} else
					System.exit(0);
			}
		});
	}

	/**
	 * Adds a floating panel, hidden, over the sheet.
	 */
	private void addOverlay(JnzPanel panel, Integer layer) {
		// The panel stays in the pane while hidden, so showing it again later only needs
		// setVisible(true).
		panel.setVisible(false);
		lpane.add(panel, layer);
	}

	/**
	 * Disposes every frame opened from this window, then the window itself.
	 */
	public void closeAllFrames() {
		// The solver frames go through the same helper that can also be called on its own.
		disposeSolverFrames();
		if (settingsFrame != null) settingsFrame.dispose();
		if (errorsSettingsFrame != null) errorsSettingsFrame.dispose();
		if (layersFrame != null) layersFrame.dispose();
		if (scaleFrame != null) scaleFrame.dispose();
		if (tempoFrame != null) tempoFrame.dispose();
		if (durationFrame != null) durationFrame.dispose();
		if (fifthCycleFrame != null) fifthCycleFrame.dispose();
		if (instrumentFrame != null) instrumentFrame.dispose();
		if (percussionFrame != null) percussionFrame.dispose();
		// Disposing releases the window only; unlike the close listener, it does not call
		// System.exit.
		dispose();
	}

	/**
	 * Disposes the solver frames but leaves their fields pointing at them.
	 */
	public void disposeSolverFrames() {
		if (solverFrame != null) solverFrame.dispose();
		if (solverSettingsFrame != null) solverSettingsFrame.dispose();
	}

	/**
	 * Hides every floating panel.
	 */
	public void closeFramesPanels() {
		// Only hides the floating panels; none of the separate frames is touched here.
		errorsPanel.setVisible(false);
		errorInfoPanel.setVisible(false);
		chordInfoPanel.setVisible(false);
		intervalsPanel.setVisible(false);
		nonHarmonicTonePanel.setVisible(false);
		userCommentPanel.setVisible(false);
		chordCommentPanel.setVisible(false);
		tonalitiesSimulationPanel.setVisible(false);
	}
}
