package jniz.view.panels.left;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.border.MatteBorder;

import org.junit.Test;

import jniz.JnizTestSupport;
import jniz.controllers.items.ItemsController;
import jniz.controllers.song.SongController;
import jniz.decorator.symbols.accidents.AccidentsDecoratorsBuilder;
import jniz.view.panels.center.CenterPanel;

public class DurationPanelTest {

	/**
	 * A right click on the duration panel of an empty song turns free style on (green border): a
	 * sharp chosen with S then sharpens the G entered, outside the key, and no chord is named. Once
	 * the song has a note, the right click leaves free style as it is.
	 */
	@Test
	public void rightClickOnAnEmptySongTurnsFreeStyleOn() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		JnizTestSupport.edt(() -> {
			JnizTestSupport.mouse(LeftPanel.durationPanel, MouseEvent.MOUSE_CLICKED, 3, 10, 10);
			assertTrue(SongController.freeStyle);
			assertEquals(Color.green, ((MatteBorder) LeftPanel.durationPanel.getBorder()).getMatteColor());
			JnizTestSupport.key(CenterPanel.itemPanels.get(0), KeyEvent.VK_S);
		});
		JnizTestSupport.enterNote(0, 0, -2);
		JnizTestSupport.edt(() -> {
			assertEquals(68, ItemsController.get(0).kbNote.semitones);
			assertSame(AccidentsDecoratorsBuilder.sharpDecorator, ItemsController.get(0).accident);
			assertEquals("", CenterPanel.chordPanels.get(0).values[0]);
			JnizTestSupport.mouse(LeftPanel.durationPanel, MouseEvent.MOUSE_CLICKED, 3, 10, 10);
			assertTrue(SongController.freeStyle);
		});
		JnizTestSupport.newSong();
	}
}
