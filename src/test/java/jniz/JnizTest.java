/*
 * Starts the program once and checks, on the Swing thread, that its main window shows menus, the
 * score and both side panels.
 */
package jniz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.view.panels.MainPanel;
import jniz.view.panels.center.CenterPanel;

public class JnizTest {

	@Test
	public void mainOpensTheWindowWithItsMenuBarAndScore() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.edt(() -> {
			assertTrue(Jniz.view.frame.getJMenuBar().getMenuCount() > 0);
			// The score has one cell per voice at each of maxTicks columns, indexed voice + tick *
			// voicesSize.
			assertEquals(ViewsController.maxTicks * VoicesController.voicesSize(), CenterPanel.itemPanels.size());
			assertTrue(CenterPanel.itemPanels.get(0).isShowing());
			assertTrue(MainPanel.leftPanel.isShowing() && MainPanel.rightPanel.isShowing());
		});
	}
}
