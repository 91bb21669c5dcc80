/*
 * Finds Java Sound MIDI devices by name and wires a sequencer's transmitter to an output device.
 * If the named output is missing, it falls back to the Java Sound Synthesizer. It also picks a
 * default output name and sends a volume change on every channel of the system's default receiver.
 * In the constructor and the name lookup, MidiUnavailableException is shown in an error dialog
 * rather than thrown.
 */
package jniz.tools.player;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.Sequencer;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Transmitter;
import javax.swing.JOptionPane;

public class JSequencer {
	public Sequencer sequencer;
	public MidiDevice midiDevice;
	public MidiDevice javaDevice;

	/**
	 * Scans every device once, and when several share a name the last match wins. The link is made
	 * only after the scan, so that the fallback to javaDevice is already in place.
	 */
	public JSequencer(String sequencerToUse, String deviceToUse) {
		MidiDevice.Info[] infos = MidiSystem.getMidiDeviceInfo();
		for (int i = 0; i < infos.length; i++) {
			MidiDevice dev = null;
			try {
				dev = MidiSystem.getMidiDevice(infos[i]);
			} catch (MidiUnavailableException e) {
				JOptionPane.showMessageDialog(null, "JSequencer MidiUnavailableException:" + e.toString(), "JSequencer MidiUnavailableException", JOptionPane.ERROR_MESSAGE);
			}
			if (dev instanceof Sequencer && infos[i].getName().equals(sequencerToUse)) {
				sequencer = (Sequencer)dev;
			}
			if (infos[i].getName().compareTo("Java Sound Synthesizer") == 0) {
				javaDevice = dev;
			}
			if (infos[i].getName().compareTo(deviceToUse) == 0) {
				midiDevice = dev;
			}
		}

		if (midiDevice == null) {
			midiDevice = javaDevice;
		}
		try {
			Transmitter trans = sequencer.getTransmitter();
			trans.setReceiver(midiDevice.getReceiver());
		} catch (MidiUnavailableException e) {
			JOptionPane.showMessageDialog(null, "JSequencer MidiUnavailableException:" + e.toString(), "JSequencer MidiUnavailableException", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Returns the first name containing "microsoft" (ignoring case) at once. Otherwise it returns
	 * the last name containing "gervill", or an empty string when neither appears, which
	 * PlayerBuilder.play treats as no sequencer.
	 */
	public static String firstMicrosoftSequencer() {
		MidiDevice.Info[] infos = MidiSystem.getMidiDeviceInfo();
		String gervill = "";
		for (int i = 0; i < infos.length; i++) {
			try {
				MidiSystem.getMidiDevice(infos[i]);
			} catch (MidiUnavailableException e) {
				JOptionPane.showMessageDialog(null, "JSequencer MidiUnavailableException:" + e.toString(), "JSequencer MidiUnavailableException", JOptionPane.ERROR_MESSAGE);
			}
			if (infos[i].getName().toLowerCase().contains("microsoft")) {
				return infos[i].getName();
			}
			else if (infos[i].getName().toLowerCase().contains("gervill")) {
				gervill = infos[i].getName();
			}
		}
		return gervill;
	}

	/**
	 * Sends Control Change (status 0xB0) for controller 7, channel volume, on channels 0 to 15,
	 * reusing one message object; timestamp -1 asks for immediate delivery. A volume outside 0 to
	 * 127 makes setMessage throw, which is printed, and that channel is skipped.
	 */
	public static void setVolume(int volume) {
		try {
			Receiver receiver = MidiSystem.getReceiver();
			ShortMessage volMessage = new ShortMessage();

			for (int i = 0; i < 16; i++) {
				try {
					volMessage.setMessage(0xB0, i, 0x07, volume);
					receiver.send(volMessage, -1);
				} catch (InvalidMidiDataException e) {
					e.printStackTrace();
				}
			}
			receiver.close();
		} catch (MidiUnavailableException m) {
			m.printStackTrace();
		}
	}
}
