/*
 * Turns note-on messages from the keyboard named in PlayerBuilder.keyboard into input for the
 * selected item panel, then moves the highlight one tick forward within the visible page.
 */
package jniz.tools.player;

import java.awt.Color;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;

import jniz.controllers.items.ItemsController;
import jniz.controllers.song.SongController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.view.panels.center.CenterPanel;
import jniz.view.panels.center.ItemPanel;

public class MidiInputReceiver implements Receiver {
	public String name;

	public MidiInputReceiver(String name) {
		this.name = name;
	}

	@Override
	public void send(MidiMessage msg, long timeStamp) { 
		byte[] mi = msg.getMessage();
		// Acts only when this receiver's name matches the chosen keyboard and MidiInput has a
		// voice, tick and panel selected.
		if (PlayerBuilder.keyboard.equals(name)) {
			if (MidiInput.inputVoiceIdx > -1 && MidiInput.inputTickIdx > -1 && MidiInput.itemPanelIdx > -1) {
				
				// Accepts a note-on on any channel with a nonzero note and velocity; in MIDI, a
				// note-on with velocity 0 acts as a note-off.
				if (mi.length > 2 && (mi[0] & 0xF0) == 0x90 && mi[1] > 0 && mi[2] > 0) {
					ItemPanel itemPanel = (ItemPanel)CenterPanel.itemPanels.get(MidiInput.itemPanelIdx);
					
					if (SongController.freeStyle && !ItemsController.midiInputFree(mi[1])) {
						return;
					}
					if (!SongController.freeStyle && !ItemsController.midiInput(mi[1])) return;
					
					if (ViewsController.maxTicks - 1 > MidiInput.inputTickIdx) {
						itemPanel.setBackground(Color.white);

						MidiInput.inputTickIdx++;
						// Panels go one per voice per tick, so adding voicesSize keeps the same
						// voice: with 3 voices, panel 4 becomes panel 7.
						MidiInput.itemPanelIdx += VoicesController.voicesSize();
						((ItemPanel)CenterPanel.itemPanels.get(MidiInput.itemPanelIdx)).setBackground(Color.LIGHT_GRAY);
					}
				}
			}
		}
	}

	@Override
	public void close() { }
}
