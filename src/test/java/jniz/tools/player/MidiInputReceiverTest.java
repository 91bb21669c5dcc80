package jniz.tools.player;

import static org.junit.Assert.assertEquals;

import java.awt.Color;

import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;

import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.voices.VoicesController;
import jniz.view.panels.center.CenterPanel;

public class MidiInputReceiverTest {

	static ShortMessage key(int command, int note, int velocity) throws Exception {
		return new ShortMessage(command, 0, note, velocity);
	}

	/**
	 * Soprano armed at the first tick, keys reach the receiver the Keyboard menu connects for the
	 * chosen device: C5 is entered and the input moves on; its note-off, with or without a release
	 * velocity, enters nothing; C#5, not
	 * in C major, is refused and the input stays; a key of a device not chosen is ignored; D5 is
	 * entered at the second tick.
	 */
	@Test
	public void keysAreEnteredTickAfterTickExceptRefusedOnes() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		try {
			JnizTestSupport.armInput(0, 0);
			// As KeyboardMenu does when the device is chosen
			PlayerBuilder.keyboard = "Test keyboard";
			Receiver keyboard = new MidiInputReceiver("Test keyboard");
			keyboard.send(key(ShortMessage.NOTE_ON, 72, 64), -1);
			keyboard.send(key(ShortMessage.NOTE_OFF, 72, 0), -1);
			keyboard.send(key(ShortMessage.NOTE_OFF, 72, 64), -1);
			keyboard.send(key(ShortMessage.NOTE_ON, 73, 64), -1);
			new MidiInputReceiver("Other keyboard").send(key(ShortMessage.NOTE_ON, 77, 64), -1);
			keyboard.send(key(ShortMessage.NOTE_ON, 74, 64), -1);
			JnizTestSupport.edt(() -> {
				int voices = VoicesController.voicesSize();
				assertEquals(2, TicksController.ticksSize());
				assertEquals(72, Jniz.model.itemCRUD.itemREAD.get(0).kbNote.semitones);
				assertEquals(74, Jniz.model.itemCRUD.itemREAD.get(voices).kbNote.semitones);
				assertEquals(2, MidiInput.inputTickIdx);
				assertEquals(Color.LIGHT_GRAY, CenterPanel.itemPanels.get(2 * voices).getBackground());
			});
		} finally {
			JnizTestSupport.newSong();
		}
	}
}
