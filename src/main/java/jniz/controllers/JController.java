/*
 * Creates one instance of each feature controller and exposes them as public fields, so other code
 * reaches them through the shared controller object. All other controllers are built before the
 * two whose ordering is marked inline.
 */
package jniz.controllers;

import jniz.controllers.chords.ChordsController;
import jniz.controllers.items.ItemsController;
import jniz.controllers.song.SongController;
import jniz.controllers.timeSignatures.TimeSignaturesController;
import jniz.controllers.tonalities.TonalitiesController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;

/**
 * J Controller
 *
 */
public class JController {

	public SongController songCtrl;
	public TimeSignaturesController timeSignaturesCtrl;
	public TonalitiesController tonalitiesCtrl;
	public VoicesController voicesCtrl;
	/**
	 * Jniz.recreateScreen replaces this field when the interface is rebuilt.
	 */
	public ViewsController viewsCtrl;
	public IOController ioCtrl;
	public ItemsController itemsCtrl;
	public ChordsController chordsCtrl;

	public JController() {
		itemsCtrl = new ItemsController();
		songCtrl = new SongController();
		timeSignaturesCtrl = new TimeSignaturesController();
		tonalitiesCtrl = new TonalitiesController();

		chordsCtrl = new ChordsController();
		voicesCtrl = new VoicesController();

		// after songCtrl
		viewsCtrl = new ViewsController();

		// after viewsCtrl
		ioCtrl = new IOController();
	}
}
