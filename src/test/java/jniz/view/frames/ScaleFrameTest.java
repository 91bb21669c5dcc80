/*
 * Opens Zoom ▸ Zoom, moves the scale slider to the stop for 2.0 and checks that the main panel and
 * the window have grown. In finally it moves the slider back to the stop for 1.0, closes the frame
 * and checks that the original width returns.
 */
package jniz.view.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.controllers.views.ViewsController;
import jniz.tools.languages.LanguagesBuilder;

public class ScaleFrameTest {

	/**
	 * Zoom ▸ Zoom, then the slider's "2.0" stop: the score and the window are drawn twice as big.
	 */
	@Test
	public void sliderStopRescalesTheWindow() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.edt(() -> {
			int width = Jniz.view.frame.mainPanel.getWidth();
			String zoom = LanguagesBuilder.messages.getString("jnzmenu_scale");
			JnizTestSupport.menuItem(zoom, zoom).doClick();
			ScaleFrame frame = Jniz.view.frame.scaleFrame;
			assertTrue(frame.isVisible());
			try {
				// On this slider, stop 5 is scale 2.0 and stop 3 is scale 1.0.
				frame.slider.setValue(5);
				assertTrue(ViewsController.scale == 2.0);
				assertEquals(2 * width, Jniz.view.frame.mainPanel.getWidth());
				// The window only has to be within 10 pixels of twice the panel's old width.
				assertTrue(Jniz.view.frame.getWidth() > 2 * width - 10);
			} finally {
				frame.slider.setValue(3);
				frame.dispose();
			}
			assertTrue(ViewsController.scale == 1.0);
			assertEquals(width, Jniz.view.frame.mainPanel.getWidth());
		});
	}
}
