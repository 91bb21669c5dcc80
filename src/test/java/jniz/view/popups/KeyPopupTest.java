package jniz.view.popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

import org.junit.Test;

import jniz.JnizTestSupport;
import jniz.controllers.items.ItemsController;
import jniz.controllers.voices.VoicesController;
import jniz.view.panels.JnzPanel;
import jniz.view.panels.MainPanel;

public class KeyPopupTest {

	/**
	 * Right click on the staff of row, then item of its popup, as the user does.
	 */
	static void staffPopup(int row, JMenuItem item) {
		JnzPanel staff = MainPanel.leftPanel.subPanels.get(2 * (VoicesController.voicesSize() + 3) + row + 2);
		JnizTestSupport.mouse(staff, MouseEvent.MOUSE_CLICKED, 3, 5, 5);
		item.doClick();
		PopupsController.keyPopup.setVisible(false);
	}

	/** The clefs of the staves, top down: G, F or P. */
	static String staves() {
		String staves = "";
		for (int i = 0; i < VoicesController.voicesSize(); i++)
			staves += VoicesController.isPercussion(i) ? "P" : VoicesController.getKeyDecorator(i).getClass().getSimpleName().substring(0, 1);
		return staves;
	}

	/** The note of voice at tick, in semitones, or null for a rest. */
	static Integer note(int tick, int voice) {
		jniz.model.items.Item item = ItemsController.get(tick * VoicesController.voicesSize() + voice);
		return item.kbNote == null ? null : item.kbNote.semitones;
	}

	/**
	 * C5 on the first staff and C3 on the last: the first staff's popup adds a treble staff above
	 * it, a bass staff at the head of the bass staves and a percussion staff at the end, the notes
	 * moving with their staves; "Remove this staff" on the C3 staff drops it and "Clear this
	 * staff" on the C5 staff empties it.
	 */
	@Test
	public void staffPopupAddsRemovesAndClearsStaves() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		JnizTestSupport.enterNote(0, 0, -5);
		JnizTestSupport.enterNote(3, 0, -3);
		JnizTestSupport.edt(() -> {
			staffPopup(0, PopupsController.keyPopup.menuGkeyCreate);
			staffPopup(0, PopupsController.keyPopup.menuFkeyCreate);
			staffPopup(0, PopupsController.keyPopup.menuPercuCreate);
			assertEquals("GGGFFFP", staves());
			assertEquals(72, (int) note(0, 1));
			assertEquals(48, (int) note(0, 5));
			assertNull(note(0, 0));

			staffPopup(5, PopupsController.keyPopup.menuKeyRemove);
			assertEquals("GGGFFP", staves());
			staffPopup(1, PopupsController.keyPopup.menuKeyClean);
			for (int voice = 0; voice < VoicesController.voicesSize(); voice++)
				assertNull(note(0, voice));
		});
		JnizTestSupport.newSong();
	}
}
