package jniz.view.panels.right;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.view.frames.TempoFrame;
import jniz.view.panels.MainPanel;

public class TempoPanelTest {

	/**
	 * A click on the tempo of the right panel opens the tempo frame; its slider sets the tempo
	 * (90), never below 10.
	 */
	@Test
	public void tempoFrameSetsTheTempo() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.edt(() -> {
			JnizTestSupport.mouse(MainPanel.rightPanel.subPanels.get(0), MouseEvent.MOUSE_CLICKED, 1, 5, 5);
			TempoFrame frame = Jniz.view.frame.tempoFrame;
			assertTrue(frame.isVisible());
			int tempo = TempoPanel.getTempo();
			try {
				frame.slider.setValue(90);
				assertEquals(90, TempoPanel.getTempo());
				frame.slider.setValue(3);
				assertEquals(10, TempoPanel.getTempo());
			} finally {
				frame.slider.setValue(tempo);
				frame.dispose();
			}
		});
	}
}
