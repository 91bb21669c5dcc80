// Stand-in for a MIDI keyboard, for machines without one (used by the README start command only,
// which compiles stubs/*.java into target/stubs and puts target/stubs and stubs/ on the classpath;
// stubs/META-INF/services registers this provider with javax.sound.midi).
// It offers one input device, "Stand-in keyboard": once a receiver is set on its transmitter, it
// plays the MIDI note numbers of stubs/keyboard.txt (one a line; lines starting with # are
// skipped), one every half second, each as a note-on followed by its note-off.

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Transmitter;
import javax.sound.midi.spi.MidiDeviceProvider;

public class StandInKeyboard extends MidiDeviceProvider {

	static final MidiDevice.Info INFO = new MidiDevice.Info("Stand-in keyboard", "stubs", "Plays the notes of stubs/keyboard.txt", "1.0") { };
	static final Device DEVICE = new Device();

	@Override
	public MidiDevice.Info[] getDeviceInfo() {
		return new MidiDevice.Info[] { INFO };
	}

	@Override
	public MidiDevice getDevice(MidiDevice.Info info) {
		if (info != INFO)
			throw new IllegalArgumentException("not a stand-in device");
		return DEVICE;
	}

	/** The input device: transmitters only. */
	static class Device implements MidiDevice {
		boolean open;
		List<Transmitter> transmitters = new ArrayList<Transmitter>();

		public Info getDeviceInfo() { return INFO; }
		public void open() { open = true; }
		public void close() { open = false; }
		public boolean isOpen() { return open; }
		public long getMicrosecondPosition() { return -1; }
		public int getMaxReceivers() { return 0; }
		public int getMaxTransmitters() { return -1; }
		public Receiver getReceiver() throws MidiUnavailableException { throw new MidiUnavailableException("the stand-in keyboard has no input"); }
		public List<Receiver> getReceivers() { return new ArrayList<Receiver>(); }
		public List<Transmitter> getTransmitters() { return transmitters; }

		public Transmitter getTransmitter() {
			Transmitter t = new KeyTransmitter();
			transmitters.add(t);
			return t;
		}
	}

	/** Sends the notes of the file to its receiver, from a thread started when the receiver is set. */
	static class KeyTransmitter implements Transmitter {
		volatile Receiver receiver;
		Thread thread;

		public Receiver getReceiver() { return receiver; }
		public void close() { receiver = null; }

		public synchronized void setReceiver(Receiver r) {
			receiver = r;
			if (r != null && thread == null) {
				thread = new Thread(this::play, "Stand-in keyboard");
				thread.setDaemon(true);
				thread.start();
			}
		}

		void play() {
			try {
				for (String line : Files.readAllLines(Paths.get("stubs", "keyboard.txt"))) {
					if (line.trim().isEmpty() || line.startsWith("#"))
						continue;
					int key = Integer.parseInt(line.trim());
					send(ShortMessage.NOTE_ON, key, 64);
					Thread.sleep(400);
					send(ShortMessage.NOTE_OFF, key, 0);
					Thread.sleep(100);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		void send(int command, int key, int velocity) throws Exception {
			Receiver r = receiver;
			if (r != null)
				r.send(new ShortMessage(command, 0, key, velocity), -1);
		}
	}
}
