package jniz.view.frames;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.controllers.IOController;
import jniz.controllers.views.ViewsController;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.panels.right.TempoPanel;

public class SettingsFrameTest {

	private static SettingsFrame openGeneralSettings() {
		JnizTestSupport.menuItem(LanguagesBuilder.messages.getString("jnzmenu_settings"),
				LanguagesBuilder.messages.getString("jnzmenu_general_settings")).doClick();
		return Jniz.view.frame.settingsFrame;
	}

	/**
	 * Settings ▸ General on an empty song: three extra lines are drawn after the settings restart;
	 * "Default settings" then brings back two, and the default tempo and scale.
	 */
	@Test
	public void restartAppliesTheSavedViewSettings() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.edt(() -> {
			openGeneralSettings().tempo.setValue(90);
			openGeneralSettings().extraLinesJCBox.setSelectedItem(3);
			assertEquals(3, IOController.extralines);
			assertEquals(3, ViewsController.extraLines);
			assertEquals(10 * (3 + 3 + 3 + 3), ViewsController.staveHeight);
			assertEquals(90, TempoPanel.tempo);

			openGeneralSettings().defaultSettingsB.doClick();
			assertEquals(2, ViewsController.extraLines);
			assertEquals(120, TempoPanel.tempo);
			assertEquals(1.0, ViewsController.scale, 0);
		});
	}
}
