package jniz.view.panels.left;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import org.junit.Test;

import jniz.JnizTestSupport;
import jniz.controllers.items.ItemsController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.view.panels.MainPanel;
import jniz.view.panels.center.CenterPanel;
import jniz.view.popups.PopupsController;

public class VoicePanelTest {

	/** The label (first column) and the staff (key column) of row. */
	static VoicePanel label(int row) {
		return (VoicePanel) MainPanel.leftPanel.subPanels.get(row + 2);
	}

	static KeyPanel staff(int row) {
		return (KeyPanel) MainPanel.leftPanel.subPanels.get(2 * (VoicesController.voicesSize() + 3) + row + 2);
	}

	/** One notch of the wheel over c, down (1) or up (-1). */
	static void wheel(VoicePanel c, int notches) {
		c.dispatchEvent(new MouseWheelEvent(c, MouseEvent.MOUSE_WHEEL, System.currentTimeMillis(), 0, 5, 5, 0, false,
				MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, notches));
	}

	/**
	 * A right click on the second voice's label solos that voice and a second one ends it; the
	 * wheel over a label and the arrow keys over the score scroll the voices, the staves showing
	 * the voices of their rows.
	 */
	@Test
	public void labelSolosAndScrollsTheVoices() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		JnizTestSupport.edt(() -> {
			JnizTestSupport.mouse(label(1), MouseEvent.MOUSE_CLICKED, 3, 5, 5);
			assertTrue(VoicesController.getVoice(1).solo);
			JnizTestSupport.mouse(label(1), MouseEvent.MOUSE_CLICKED, 3, 5, 5);
			assertFalse(VoicesController.getVoice(1).solo);

			wheel(label(0), 1);
			wheel(label(0), 1);
			assertEquals(2, ViewsController.firstVoice);
			assertSame(VoicesController.getKeyDecorator(2), staff(0).keyDecorator);
			assertFalse(staff(VoicesController.voicesSize() - 1).isVisible());
			wheel(label(0), -1);
			assertEquals(1, ViewsController.firstVoice);

			JnizTestSupport.key(CenterPanel.itemPanels.get(0), KeyEvent.VK_UP);
			assertEquals(0, ViewsController.firstVoice);
			JnizTestSupport.key(CenterPanel.itemPanels.get(0), KeyEvent.VK_DOWN);
			assertEquals(1, ViewsController.firstVoice);
			wheel(label(0), -1);
		});
	}

	/**
	 * With the voices scrolled by one, the first row's label solos voice 1 and its staff's "Clear
	 * this staff" empties voice 1; "Remove this staff" on the second row drops voice 2: each row
	 * acts on the voice it shows.
	 */
	@Test
	public void scrolledRowsActOnTheVoiceTheyShow() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		JnizTestSupport.enterNote(0, 0, -5);
		JnizTestSupport.enterNote(1, 0, -2);
		JnizTestSupport.enterNote(2, 0, -5);
		JnizTestSupport.edt(() -> {
			wheel(label(0), 1);
			JnizTestSupport.mouse(label(0), MouseEvent.MOUSE_CLICKED, 3, 5, 5);
			assertTrue(VoicesController.getVoice(1).solo);
			assertFalse(VoicesController.getVoice(0).solo);

			JnizTestSupport.mouse(staff(0), MouseEvent.MOUSE_CLICKED, 3, 5, 5);
			PopupsController.keyPopup.menuKeyClean.doClick();
			assertNull(ItemsController.get(1).kbNote);
			assertEquals(72, ItemsController.get(0).kbNote.semitones);

			JnizTestSupport.mouse(staff(1), MouseEvent.MOUSE_CLICKED, 3, 5, 5);
			PopupsController.keyPopup.menuKeyRemove.doClick();
			PopupsController.keyPopup.setVisible(false);
			assertEquals(3, VoicesController.voicesSize());
			assertEquals(72, ItemsController.get(0).kbNote.semitones);
			assertNull(ItemsController.get(1).kbNote);
			assertTrue(VoicesController.getVoice(1).solo);
			assertNull(ItemsController.get(2).kbNote);
		});
		JnizTestSupport.newSong();
	}
}
