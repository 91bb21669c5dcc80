/*
 * Builds JFugue music strings from the model and plays them on a new thread through a Player bound
 * to a named MIDI output. playSong, playVoice and playNote each set the static songToPlay (the
 * first two also set realTempo), then start a thread. That thread's run plays the string, resets
 * the play and pause buttons and stops the metronome. Items are read tick-major: voice v at tick t
 * sits at index v + t*voicesSize. All fields are static and shared by every instance.
 */
package jniz.tools.player;

import javax.sound.midi.MidiUnavailableException;
import javax.swing.JOptionPane;

import jniz.controllers.IOController;
import jniz.controllers.durations.DurationsController;
import jniz.controllers.items.ItemsController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.timeSignatures.TimeSignaturesController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.jfugue.symbols.JfugueSymbolsDecoratorsBuilder;
import jniz.decorator.jfugue.symbols.durations.JfugueDurationsDecoratorsBuilder;
import jniz.decorator.symbols.durations.NoteDecorator;
import jniz.decorator.symbols.durations.RestDecorator;
import jniz.model.JModel;
import jniz.model.items.Item;
import jniz.view.panels.left.PauseSongPanel;
import jniz.view.panels.left.PlaySongPanel;
import jniz.view.panels.right.TempoPanel;
import jniz.ware.instruments.PercussionsBuilder;
import jniz.ware.symbols.durations.Duration;
import jniz.ware.symbols.durations.WareDurationsBuilder;

import org.jfugue.Pattern;
import org.jfugue.Player;

public class PlayerBuilder implements Runnable {
	/**
	 * Name of the output device passed to JSequencer as deviceToUse; an empty name means none.
	 */
	public static String sequencer;
	/**
	 * Name of the MIDI input that MidiInputReceiver answers to; it starts empty, so no receiver
	 * matches until it is set.
	 */
	public static String keyboard;
	/**
	 * Must be true for playNote to sound.
	 */
	public static boolean soundActivatedAfterCU;
	protected static String songToPlay;
	public static Player player;
	public static int volume;
	public static MidiInput midiInput;

	/**
	 * Scratch slot that buildVoice and buildPercuVoice overwrite while they walk the items.
	 */
	public static Item item;

	public static JfugueSymbolsDecoratorsBuilder jfugueSymbolsDecoratorsBuilder;
	public static Metronom metronom;

	public static int realTempo;
	public static int quarterDenominator;
	/**
	 * Read by play to decide whether a Metronom starts with the song; each play entry point sets
	 * it first.
	 */
	public static boolean metronomStart;
	
	public PlayerBuilder() {
		if (IOController.sequencer != null && !IOController.sequencer.isEmpty()) {
			sequencer = IOController.sequencer;
		}
		else {
			sequencer = JSequencer.firstMicrosoftSequencer();
		}

		keyboard = "";

		jfugueSymbolsDecoratorsBuilder = new JfugueSymbolsDecoratorsBuilder();

		midiInput = new MidiInput();
		
		soundActivatedAfterCU = true;
                
                volume = 100;
		
		quarterDenominator = WareDurationsBuilder.quarter.denominator;

		// Plays an empty pattern, without the metronome the last song may have left on, so that
		// player exists before playNote asks isPlaying(). This happens only when a sequencer name
		// is set.
		metronomStart = false;
		PlayerBuilder.play("");
	}

	/**
	 * Plays notes as one pattern on a fresh JSequencer that links the Real Time Sequencer to the
	 * device named by sequencer. The device is opened for the call and closed once player.play
	 * returns.
	 */
	private static void play(String notes) {
		if (sequencer.compareTo("") == 0) {
			JOptionPane.showMessageDialog(null, "No Sequencer found! Please choose a sequencer in the Sequencer menu above to get sound", "Play Error",  JOptionPane.ERROR_MESSAGE);
		}
		else {
			Pattern pattern = new Pattern(notes);
			Pattern song = new Pattern();
			song.add(pattern, 1);

			JSequencer seq = new JSequencer("Real Time Sequencer", sequencer);
			try {
				seq.midiDevice.open();
			} catch (MidiUnavailableException e) {
				JOptionPane.showMessageDialog(null, "JSequencer MidiUnavailableException:" + e.toString(), "JSequencer MidiUnavailableException", JOptionPane.ERROR_MESSAGE);
			}
			player = new Player(seq.sequencer);

			// Converts the tempo to a step period in milliseconds. Tempo 120 gives 500 ms per
			// beat, and a smallest denominator of 16 over a first time-signature denominator of 4
			// makes that 500 / 4 = 125 ms.
			if (metronomStart) {
				float result = 60f / TempoPanel.getTempo();
				int tempo = (int)(result * 1000);
				tempo /= (DurationsController.smallestDenominator()/TimeSignaturesController.firstTimeSignaturedenominator());
				metronom = new Metronom(tempo);
			}
			player.play(song);
			seq.midiDevice.close();
		}
	}

	public void playSong(JModel model, int firstTick, int lastTick, boolean metronomEnabled) {
		metronomStart = metronomEnabled;

		// Rescales the panel tempo to quarter-note beats by the ratio of the beat's denominator to
		// the quarter's, using integer division. If the beat's denominator is twice the quarter's,
		// tempo 120 becomes 60; if it is half, 120 becomes 240.
		if (((Duration)TimeSignaturesController.firstTimeSignature().durationDecorator.absd).denominator >= quarterDenominator) {
			realTempo = TempoPanel.getTempo() / (((Duration)TimeSignaturesController.firstTimeSignature().durationDecorator.absd).denominator/quarterDenominator);
		}
		else {
			realTempo = TempoPanel.getTempo() * (quarterDenominator / ((Duration)TimeSignaturesController.firstTimeSignature().durationDecorator.absd).denominator);
		}

		songToPlay = buildSong(false, model, firstTick, lastTick);

		Thread t = new Thread(this);
		t.start();
	}

	public void playNote(Item item) {
		metronomStart = false;
		int voiceIdx = ItemsController.indexOf(item) % VoicesController.voicesSize();
		// Sounds only when nothing is playing, sound is enabled and the item is a note. The result
		// reads I<instrument> [61] plus the duration symbol, where 61 is semitones 60 plus an
		// accidentDiff of 1.
		if (item != null && (player == null || !player.isPlaying()) && soundActivatedAfterCU && item.duration instanceof NoteDecorator) {
			if (!VoicesController.isPercussion(voiceIdx)) {
				songToPlay = "I" + (VoicesController.instrumentIdx(voiceIdx)) + " [";
				songToPlay += (item.kbNote.semitones + item.accidentDiff);
				songToPlay += "]";
				songToPlay += JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.get(item.duration.absd).charToPlay;
			}
			else {
				songToPlay = "V9 [";
				// Percussion goes to channel 9, using the percussion name without its first three
				// characters as the note.
				songToPlay += (PercussionsBuilder.percussions[VoicesController.percussionIdx(voiceIdx)]).substring(3);
				songToPlay += "]";
				songToPlay += JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.get(item.duration.absd).charToPlay;
			}

			Thread t = new Thread(this);
			t.start();
		}
	}

	public void playVoice(JModel model, int voice, int firstTick, int lastTick) {
		// Unlike playSong, playing a single voice always starts the metronome.
		metronomStart = true;

		if (((Duration)TimeSignaturesController.firstTimeSignature().durationDecorator.absd).denominator >= quarterDenominator) {
			realTempo = TempoPanel.getTempo() / (((Duration)TimeSignaturesController.firstTimeSignature().durationDecorator.absd).denominator/quarterDenominator);
		}
		else {
			realTempo = TempoPanel.getTempo() * (quarterDenominator / ((Duration)TimeSignaturesController.firstTimeSignature().durationDecorator.absd).denominator);
		}

		if (VoicesController.isInstrument(voice)) {
			songToPlay = buildVoice(model, firstTick, lastTick, voice);
		}
		else {
			songToPlay = buildPercuVoice(model, firstTick, lastTick, voice);
		}

		Thread t = new Thread(this);
		t.start();
	}

	@Override
	public void run() {
		// Runs on the thread the play methods start; the buttons and metronome are reset after
		// play returns.
		PlaySongPanel.activeButton();
		play(songToPlay);
		PlaySongPanel.inactiveButton();
		PauseSongPanel.inactiveButton();
		if (metronom != null) {
			metronom.stop();
		}
	}

	/**
	 * Concatenates one segment per voice, each with its own tempo and channel tokens.
	 */
	private static String buildSong(boolean musicxmlMode, JModel model, int firstTick, int lastTick) {
		String text = "";

		for (int i=0 ; i < model.voicesBuilder.voicesSize() ; i++) {
			if (!VoicesController.isPercussion(i, model)) {
				text += buildVoice(model, firstTick, lastTick, i);
			}
			else {
				text += buildPercuVoice(model, firstTick, lastTick, i);
			}
		}

		return text;
	}

	private static String buildVoice(JModel model, int firstTick, int lastTick, int voice) {
		String text = "";
		text += "T" + realTempo + " ";

		// voice channel 9 is left to percussions
		if (voice >= 9) {
			// Voices from 9 up move one channel higher, so voice 9 plays on V10 and voice 12 on
			// V13.
			text += "V";
			text += (voice + 1);
			text += " ";
		}
		else {		
			text += "V";
			text += (voice);
			text += " ";
		}

		text += "I" + VoicesController.instrumentIdx(voice, model) + " ";
		text += "Rt ";

		// indexOf gives the first slot holding an item, so a match means the item starts at this
		// tick. Ticks before the first such start belong to a note begun before firstTick, and
		// they get only the tick's duration symbol. The loop breaks with i on the first starting
		// item.
		int i = firstTick;
		for (i = firstTick ; i < lastTick ; i++) {
			item = model.itemCRUD.itemREAD.get(voice + (i * model.voicesBuilder.voicesSize()));
			if        (model.itemCRUD.itemREAD.indexOf(item) == voice + (i * model.voicesBuilder.voicesSize())) {
				break;
			}
			text += JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.get(TicksController.get(i).duration.absd).charToPlay + " ";
		}

		// Only slots where an item starts add text; the later slots of a long item are already
		// covered by its duration.
		for (i = i ; i < lastTick ; i++) {
			item = model.itemCRUD.itemREAD.get(voice + (i * model.voicesBuilder.voicesSize()));
			if        (model.itemCRUD.itemREAD.indexOf(item) == voice + (i * model.voicesBuilder.voicesSize())) {
				if (item.duration instanceof RestDecorator) {
					text += JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.get(item.duration.absd).charToPlay + " ";
				}
				else if (item.kbNote != null && item.duration != null) {
					text += "[";
					text += (item.kbNote.semitones + item.accidentDiff);
					text += "]";
					// prevTie puts - before the duration and nextTie puts - after it, so a note
					// tied both ways reads [n]-d-.
					if (item.prevTie) {
						text += "-";
					}
					text += JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.get(item.duration.absd).charToPlay;
					if (item.nextTie) {
						text += "- ";
					}
					else				text += " ";
				}
			}
		}

		text += "Ri ";

		return text;
	}

	private static String buildPercuVoice(JModel model, int firstTick, int lastTick, int voice) {
		String text = "";
		text += "T" + realTempo + " ";

		// Every percussion voice shares channel 9, each on a layer numbered by its voice index.
		text += "V9 ";
		text += "L" + voice + " ";

		// The percussion sound is the same for the whole voice, so its bracketed token is built
		// once and reused for each hit.
		String percu = "[";
		percu += (PercussionsBuilder.percussions[VoicesController.percussionIdx(voice, model)]).substring(3);
		percu += "]";

		int i = firstTick;
		for (i = firstTick ; i < lastTick ; i++) {
			item = model.itemCRUD.itemREAD.get(voice + (i * model.voicesBuilder.voicesSize()));
			if        (model.itemCRUD.itemREAD.indexOf(item) == voice + (i * model.voicesBuilder.voicesSize())) {
				break;
			}
			text += JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.get(TicksController.get(i).duration.absd).charToPlay + " ";
		}

		for (i = i ; i < lastTick ; i++) {
			item = model.itemCRUD.itemREAD.get(voice + (i * model.voicesBuilder.voicesSize()));
			if        (model.itemCRUD.itemREAD.indexOf(item) == voice + (i * model.voicesBuilder.voicesSize())) {
				if (item.duration instanceof RestDecorator) {
					text += JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.get(item.duration.absd).charToPlay + " ";
				}
				else if (item.range != -1 && item.duration != null) {
					text += percu;
					text += JfugueDurationsDecoratorsBuilder.mappingWithWarehouseDurations.get(item.duration.absd).charToPlay + " ";
				}
			}
		}

		return text;
	}

}
