package jniz.view.popups;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jniz.Jniz;
import jniz.controllers.items.ItemsController;
import jniz.controllers.song.SongController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.tools.font.FontBuilder;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.frames.InstrumentFrame;
import jniz.view.frames.PercussionFrame;
import jniz.view.panels.JnzPanel;
import jniz.ware.instruments.InstrumentsBuilder;
import jniz.ware.instruments.PercussionsBuilder;

/**
 * Popup menu associated to a key and staff. The decisions that will be performed with this menu
 * are targeting the current selected key.
 */
public class KeyPopup extends JPopupMenu {

	public JMenuItem menuPlaySong;
	public JMenuItem menuPlayVoice;

	public JMenuItem menuGkeyCreate;
	public JMenuItem menuCkeyCreate;
	public JMenuItem menuFkeyCreate;
	public JMenuItem menuPercuCreate;

	public JMenuItem menuMoveUp;
	public JMenuItem menuMoveDown;
	public JMenuItem menuCollapseUp;
	public JMenuItem menuCollapseDown;
	public JMenuItem menuExpand;
	
	public JMenuItem menuKeyRemove;
	public JMenuItem menuKeyClean;
	
	public JMenuItem menuEmptySong;
	/**
	 * Static and rebuilt on every construction, so it always refers to the label of the most
	 * recently built popup.
	 */
	public static JMenuItem menuInstrument;
	
	/**
	 * Handed to the instrument or percussion frame when one is opened from this popup.
	 */
	public static JnzPanel panel;	// Correspondent panel
	
	public static int xAxis;		// Definition of the offset of the mouse (X)
	public static int yAxis;		// Definition of the offset of the mouse (Y)
	/**
	 * Set before the popup is built. The constructor may reset it, and every handler reads the
	 * value as it is at click time.
	 */
	public static int voiceIdx;		// Index of the voice clicked
	
	// Constructs
	public KeyPopup() {
		
		// Check the voice index boundaries
		if(voiceIdx < 0 || voiceIdx >= VoicesController.voicesSize()) {
			// An out-of-range index falls back to the first voice rather than failing. With no
			// voices at all it still becomes 0.
			voiceIdx = 0;
		}
		
		// Define the string linked to the instrument
		String instrument = "";
		// The label stays empty for a voice that is neither instrument nor percussion. If both
		// checks held, the percussion name would win because it is assigned last.
		if(VoicesController.isInstrument(voiceIdx)) {
			instrument = InstrumentsBuilder.instruments[VoicesController.instrumentIdx(voiceIdx)];
		}
		if(VoicesController.isPercussion(voiceIdx)) {
			instrument = PercussionsBuilder.percussions[VoicesController.percussionIdx(voiceIdx)];
		}
		
		// Item opening the instruments or percussions list
		menuInstrument = new JMenuItem(instrument);
		menuInstrument.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuInstrument(e);
			}

		});
		add(menuInstrument);
		
		// Playing
		menuPlaySong = new JMenuItem(LanguagesBuilder.messages.getString("stavepopup_playsong"));
		menuPlaySong.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuPlaySong(e);
			}

		});

		menuPlayVoice = new JMenuItem(LanguagesBuilder.messages.getString("stavepopup_playstave"));
		menuPlayVoice.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuPlayVoice(e);
			}

		});
		add(menuPlayVoice);

		// Creation
		menuGkeyCreate = new JMenuItem(LanguagesBuilder.messages.getString("stavepopup_newgkey"));
		menuGkeyCreate.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuGkeyCreate(e);
			}

		});
		add(menuGkeyCreate);

		menuCkeyCreate = new JMenuItem(LanguagesBuilder.messages.getString("stavepopup_newckey"));
		menuCkeyCreate.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuCkeyCreate(e);
			}

		});

		menuFkeyCreate = new JMenuItem(LanguagesBuilder.messages.getString("stavepopup_newfkey"));
		menuFkeyCreate.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuFkeyCreate(e);
			}

		});
		add(menuFkeyCreate);

		menuPercuCreate = new JMenuItem(LanguagesBuilder.messages.getString("stavepopup_newpercu"));
		menuPercuCreate.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuPercuCreate(e);
			}

		});
		add(menuPercuCreate);
		
		// Moving
		menuMoveUp = new JMenuItem("Move up the Voice");
		menuMoveUp.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuMoveUp(e);
			}

		});

		menuMoveDown = new JMenuItem("Move down the Voice");
		menuMoveDown.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuMoveDown(e);
			}

		});

		menuCollapseUp = new JMenuItem("Collapse up");
		menuCollapseUp.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuCollapseUp(e);
			}

		});

		menuCollapseDown = new JMenuItem("Collapse down");
		menuCollapseDown.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuCollapseDown(e);
			}

		});
		
		menuExpand = new JMenuItem("Expand the Voice");
		menuExpand.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuExpand(e);
			}

		});

		// Removal
		menuKeyRemove = new JMenuItem(LanguagesBuilder.messages.getString("stavepopup_remove"));
		menuKeyRemove.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuKeyRemove(e);
			}

		});
		add(menuKeyRemove);

		// Cleaning
		menuKeyClean = new JMenuItem(LanguagesBuilder.messages.getString("stavepopup_clean"));
		menuKeyClean.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuKeyClean(e);
			}

		});
		add(menuKeyClean);

		// Song
		menuEmptySong= new JMenuItem(LanguagesBuilder.messages.getString("stavepopup_emptysong"));
		menuEmptySong.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuEmptySong(e);
			}

		});

	}

	/**
	 * Plays the song from the first displayed tick to the end.
	 * 
	 * @param e: the event that assists that action.
	 */
	public void menuPlaySong(ActionEvent e) {
		Jniz.playerBuilder.playSong(Jniz.model, ViewsController.firstTick, TicksController.ticksSize(), true);
	}

	/**
	 * Plays the staff in which the mouse is clicked, from the first tick to the end.
	 * 
	 * @param e: the event that assists that action.
	 */
	public void menuPlayVoice(ActionEvent e) {
		Jniz.playerBuilder.playVoice(Jniz.model, voiceIdx, ViewsController.firstTick, TicksController.ticksSize());
	}

	/**
	 * Creates a voice with a key of type gKey at the clicked voice index, if the maximum
	 * number of voices is not reached.
	 * 
	 * @param e: the event that assists that action.
	 */
	public void menuGkeyCreate(ActionEvent e) {
		
		// Once Jniz.maxVoices voices exist, the click is ignored without any message. The same
		// limit applies to the F key and percussion items.
		if(VoicesController.voicesSize() < Jniz.maxVoices) {
			ItemsController.createGKeyVoice(voiceIdx);
			SongController.update(true, false);
		}
		
	}

	/**
	 * Does nothing.
	 * 
	 * @param e: the event that assists that action.
	 */
	public void menuCkeyCreate(ActionEvent e) {
	}

	/**
	 * Creates a voice with a key of type fKey at the clicked voice index, if the maximum
	 * number of voices is not reached.
	 * 
	 * @param e: the event that assists that action.
	 */
	public void menuFkeyCreate(ActionEvent e) {

		if(VoicesController.voicesSize() < Jniz.maxVoices) {
			ItemsController.createFKeyVoice(voiceIdx);
			SongController.update(true, false);
		}
		
	}

	/**
	 * Creates a voice with a key of type percuKey at the clicked voice index, if the maximum
	 * number of voices is not reached.
	 * 
	 * @param e: the event that assists that action.
	 */
	public void menuPercuCreate(ActionEvent e) {

		if(VoicesController.voicesSize() < Jniz.maxVoices) {
			ItemsController.createPercuVoice(voiceIdx);
			SongController.update(true, false);
		}
		
	}

	/**
	 * Does nothing.
	 * 
	 * @param e: the event that assists that action.
	 */
	public void menuMoveUp(ActionEvent e) {
	}

	/**
	 * Does nothing.
	 * 
	 * @param e: the event that assists that action.
	 */
	public void menuMoveDown(ActionEvent e) {
	}
	
	/**
	 * Does nothing.
	 * 
	 * @param e: the event that assists that action.
	 */
	public void menuCollapseUp(ActionEvent e) {
	}

	/**
	 * Does nothing.
	 * 
	 * @param e: the event that assists that action.
	 */
	public void menuCollapseDown(ActionEvent e) {
	}

	/**
	 * Does nothing.
	 * 
	 * @param e: the event that assists that action.
	 */
	public void menuExpand(ActionEvent e) {
	}

	/**
	 * Removes the voice where the user clicked, unless it is the only one.
	 * 
	 * @param e: the event that assists that action.
	 */
	public void menuKeyRemove(ActionEvent e) {
		
		// At least one voice always remains. With a single voice the removal is ignored.
		if(VoicesController.voicesSize() > 1) {
			ItemsController.removeVoice(voiceIdx);
			SongController.update(true, false);
		}
		
	}

	/**
	 * Removes all the items in the voice, where the user is clicked, but not the key.
	 * 
	 * @param e: the event that assists that action.
	 */
	public void menuKeyClean(ActionEvent e) {
		
		ItemsController.cleanVoice(voiceIdx);
		SongController.updateViewFromModel(true);
		
	}

	/**
	 * Opens the choice list of instruments or percussions for the voice, unless it is already visible.
	 * 
	 * @param e: the event that assists that action.
	 */
	public void menuInstrument(ActionEvent e) {
		
		// Used for the list height: screen height minus 150, with a fixed width of 200. For
		// example, a 1080 pixel tall screen gives a 200 x 930 frame.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		// Any voice that is not an instrument opens the percussion list, including a voice that is
		// neither.
		if(VoicesController.isInstrument(voiceIdx)) {
			// Only one list of each kind is shown at a time. A missing or hidden frame is rebuilt
			// for the current voiceIdx. A visible one is left as it is, even if it was opened for
			// another voice.
			if(Jniz.view.frame.instrumentFrame == null || !Jniz.view.frame.instrumentFrame.isVisible()) {
				Jniz.view.frame.instrumentFrame = new InstrumentFrame(new Dimension(200, (int) screenSize.getHeight() - 150),
						"Instruments", FontBuilder.defaultFont, Color.BLUE, voiceIdx, panel);
				Jniz.view.frame.instrumentFrame.setBackground(Color.WHITE);
				// A null argument centers the frame on the screen.
				Jniz.view.frame.instrumentFrame.setLocationRelativeTo(null);
				Jniz.view.frame.instrumentFrame.setVisible(true);
			}
		} else {
			if(Jniz.view.frame.percussionFrame == null || !Jniz.view.frame.percussionFrame.isVisible()) {
				Jniz.view.frame.percussionFrame = new PercussionFrame(new Dimension(200, (int) screenSize.getHeight() - 150),
						"Percussions", FontBuilder.defaultFont, Color.BLUE, voiceIdx, panel);
				Jniz.view.frame.percussionFrame.setBackground(Color.WHITE);
				Jniz.view.frame.percussionFrame.setLocationRelativeTo(null);
				Jniz.view.frame.percussionFrame.setVisible(true);
			}
		}

	}

	/**
	 * Does nothing.
	 * 
	 * @param e: the event that assists that action.
	 */
	public void menuEmptySong(ActionEvent e) {
	}

}
