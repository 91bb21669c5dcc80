/*
 * Opens Settings ▸ Export settings through the menu, ticks voice 1 on staff 0 and toggles the MIDI
 * box. It then checks IOController and the saved ressources/config.txt. The finally block clicks
 * the same two boxes again, so both are toggled back, and closes the frame.
 */
package jniz.view.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.controllers.IOController;
import jniz.tools.languages.LanguagesBuilder;

public class LayersFrameTest {

	/**
	 * Settings ▸ Export settings: voice 1 ticked on staff 0 and the MIDI box ticked are what the
	 * LilyPond export reads (IOController.layers, midiFileExport), and are in the settings file.
	 */
	@Test
	public void boxesSetTheExportLayersAndAreSaved() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.edt(() -> {
			JnizTestSupport.menuItem(LanguagesBuilder.messages.getString("jnzmenu_settings"),
					LanguagesBuilder.messages.getString("settingsFrame_export_title")).doClick();
			LayersFrame frame = Jniz.view.frame.layersFrame;
			boolean midi = IOController.midiFileExport;
			try {
				// Row is the staff and column is the voice; voice 0 of staff 0 is expected to be
				// ticked already.
				frame.layersCB[0][1].doClick();
				frame.midiCB.doClick();
				assertTrue(IOController.layers[0][0] && IOController.layers[0][1]);
				assertEquals(!midi, IOController.midiFileExport);
				Properties saved = new Properties();
				try (InputStream in = new FileInputStream("ressources/config.txt")) {
					saved.load(in);
				}
				// The saved layers string starts with staff 0 as four voice flags followed by a
				// semicolon.
				assertTrue(saved.getProperty("layers").startsWith("1,1,0,0;"));
				assertEquals(String.valueOf(!midi), saved.getProperty("midiFileExport"));
			} finally {
				frame.layersCB[0][1].doClick();
				frame.midiCB.doClick();
				frame.dispose();
			}
		});
	}
}
