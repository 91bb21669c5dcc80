/*
 * Coordinates a full redraw of the song: it closes other frames, rebuilds the screen, optionally
 * checks errors, then refreshes items, tonalities and chords and can take an undo snapshot. Flags
 * read by other code are static fields, which the constructor resets.
 */
package jniz.controllers.song;

import jniz.Jniz;
import jniz.controllers.chords.ChordsController;
import jniz.controllers.items.ItemsController;
import jniz.controllers.tonalities.TonalitiesController;
import jniz.controllers.views.ViewsController;
import jniz.tools.debug.Debug;
import jniz.tools.undoredo.UndoRedoBuilder;
import jniz.view.panels.MainPanel;

public class SongController {
	public static boolean showIntervalsPanel;
	public static boolean changeFlag;
	public static boolean freeStyle;

	public static Debug debug;

	/**
	 * Static state is reset each time a controller is created, and a new Debug is named after this
	 * class.
	 */
	public SongController() {
		showIntervalsPanel=false;
		changeFlag=false;
		freeStyle=false;
		debug=new Debug("SongController");
	}

	public static void update(boolean save,boolean openFileMode) {
		Jniz.view.frame.closeAllFrames(); //closing all other frames
		Jniz.recreateScreen();
		ViewsController.scaleJnzFrame();
		// Errors are checked only outside free style, when not opening a file, and only when the
		// song has at least one item.
		if (!freeStyle) {
			if ((!openFileMode) && (ItemsController.itemsSize()>0))
				ItemsController.checkErrors();
		}
		updateViewFromModel(save);
	}
	public static boolean emptySong() {
		if (ItemsController.itemsSize()==0) return true;
		else return false;
	}
	public static void updateViewFromModel(boolean save) {
		ItemsController.updateViewFromModel();	
		TonalitiesController.updateViewFromModel();	
		ChordsController.updateViewFromModel();		
		MainPanel.centerPanel.repaint();
		// The undo snapshot is taken last, after every view part has been refreshed and repainted.
		if (save) UndoRedoBuilder.saveState();
	}

	private static void debug(){
		Jniz.debug.show(Jniz.jniz,Jniz.controller.songCtrl.getClass().toString());
	}
	private static void debug(Debug debug){
		debug.addJniz();
	}
}
