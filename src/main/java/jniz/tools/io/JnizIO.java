/*
 * Converts the whole song, held in static model and controller state, into an XML-bound object and
 * back. save() reads the tempo, the view settings and each model list, and replaces shared objects
 * such as durations, tonalities, keys and notes with their positions in the builders' static
 * lists, so the XML holds only indices and plain values. restore() writes these back and rebuilds
 * the model lists in a fixed order: time signatures, voices, ticks, tonalities, errors without
 * their items, items, and then the errors' item links. Chord confirmations are applied by the
 * separate public call restoreChordsConfirmed.
 */
package jniz.tools.io;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import jniz.Jniz;
import jniz.controllers.song.SongController;
import jniz.controllers.views.ViewsController;
import jniz.decorator.symbols.accidents.AccidentDecorator;
import jniz.decorator.symbols.accidents.AccidentsDecoratorsBuilder;
import jniz.decorator.symbols.durations.DurationDecorator;
import jniz.decorator.symbols.durations.DurationsDecoratorsBuilder;
import jniz.decorator.symbols.keys.KeysDecoratorsBuilder;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicToneDecorator;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicTonesDecoratorsBuilder;
import jniz.decorator.symbols.timeSignatures.TimeSignatureDecorator;
import jniz.decorator.symbols.timeSignatures.TimeSignaturesDecoratorsBuilder;
import jniz.decorator.symbols.tonalities.TonalitiesDecoratorsBuilder;
import jniz.decorator.symbols.tonalities.TonalityDecorator;
import jniz.decorator.voices.VoiceDecorator;
import jniz.model.chords.Chord;
import jniz.model.items.Item;
import jniz.model.ticks.Tick;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.view.panels.right.TempoPanel;
import jniz.ware.keyboard.notes.KbNote;
import jniz.ware.keyboard.notes.KbNotesBuilder;

@XmlRootElement (name = "jniz", namespace = "jniz")
@XmlType (namespace = "jniz", name = "jniz")
public class JnizIO {
	// Each list below holds one IO entry per model element in model order, because restore
	// rebuilds the lists by position.
	@XmlElementWrapper (name = "ts")
	@XmlElement (name = "ts")
	public ArrayList<TimeSignatureIO> timeSignaturesIO;
	@XmlElementWrapper (name = "t")
	@XmlElement (name = "t")
	public ArrayList<TickIO> ticksIO;
	@XmlElementWrapper (name = "to")
	@XmlElement (name = "to")
	public ArrayList<TonalityIO> tonalitiesIO;
	@XmlElementWrapper (name = "ii")
	@XmlElement (name = "ii")
	public ArrayList<ItemIO> itemsIO;
	@XmlElementWrapper (name = "er")
	@XmlElement (name = "er")
	public ArrayList<RuleErrorIO> errorsIO;
	@XmlElementWrapper (name = "v")
	@XmlElement (name = "v")
	public ArrayList<VoiceIO> voicesIO;
	// Tempo and the view settings are plain values copied from static fields, not indices.
	@XmlElement (name = "ste")
	// Controllers
	public int tempo;
	@XmlElement (name = "ex")
	public int extralines;
	@XmlElement (name = "sc")
	public double scale;
	@XmlElementWrapper (name = "ch")
	@XmlElement (name = "ch")
	public ArrayList<BooleanIO> chordConfirmedIO;	
	
	// Each save builds new lists, so calling it again replaces the earlier data instead of adding
	// to it.
	public void save() {
		// Controllers
		tempo = TempoPanel.tempo;
		extralines = ViewsController.extraLines;
		scale = ViewsController.scale;
		// Save lists
		saveTimeSignatures();
		saveTicks();
		saveTonalities();
		saveItems();
		saveRulesErrors();
		saveVoices();
		saveChords();
	}
	private void saveTimeSignatures() {
		timeSignaturesIO = new ArrayList<TimeSignatureIO>();
		for (TimeSignatureDecorator timeSignature: Jniz.model.timeSignaturesBuilder.timeSignatures) {
			// Only the position in the global decorator list is stored, and restore looks it up
			// again with get, so that list must have the same order when loading.
			timeSignaturesIO.add(new TimeSignatureIO(TimeSignaturesDecoratorsBuilder.timeSignatures.indexOf(timeSignature)));
		}
	}

	private void saveTicks() {
		ticksIO = new ArrayList<TickIO>();
		for (Tick tick: Jniz.model.ticksBuilder.ticks) {
			ticksIO.add(new TickIO(DurationsDecoratorsBuilder.durations.indexOf(tick.duration), tick.durationNumeratorSum, 
					tick.durationDenominatorSum, tick.comment));
		}
	}
	private void saveTonalities() {
		tonalitiesIO = new ArrayList<TonalityIO>();
		for (TonalityDecorator tonality: Jniz.model.tonalitiesBuilder.tonalities) {
			tonalitiesIO.add(new TonalityIO(TonalitiesDecoratorsBuilder.tonalities.indexOf(tonality)));
		}
		// In free style the first tonality's index is overwritten with -1 as a marker, and
		// restoreTonalities turns it back into 0. The tonality list must hold at least one entry
		// at this point.
		if (SongController.freeStyle) tonalitiesIO.get(0).tonalityIdx = -1;
	}
	private void saveItems() {
		itemsIO = new ArrayList<ItemIO>();
		for (int i = 0; i < Jniz.model.itemsBuilder.itemsSize(); i++) {
			Item item = Jniz.model.itemsBuilder.items.get(i);
			Item prevItem = null;
			// This compares each item with the one exactly voice-count positions earlier. If both
			// positions hold the same object, prevIdx is i instead of -1. For example, with 4
			// voices, if positions 2 and 6 hold one object, item 6 gets prevIdx 6.
			if (i >= Jniz.model.voicesBuilder.voicesSize()) {
				prevItem = Jniz.model.itemsBuilder.items.get(i - Jniz.model.voicesBuilder.voicesSize());
			}
			int prevIdx;
			if (item != prevItem) prevIdx = -1;
			else prevIdx = i;
			// Each reference is saved as its index in the matching global list. indexOf gives -1
			// for a null or absent value, and restoreItems reads that back as null.
			itemsIO.add(new ItemIO(prevIdx, TonalitiesDecoratorsBuilder.tonalities.indexOf(item.tonality), 
					DurationsDecoratorsBuilder.durations.indexOf(item.duration), AccidentsDecoratorsBuilder.accidents.indexOf(item.accident), 
					item.accidentDiff, item.range, item.tonRange, KbNotesBuilder.notes.indexOf(item.kbNote), item.prevTie, item.nextTie, 
					item.rest, item.confirmed, NonHarmonicTonesDecoratorsBuilder.nonHarmonicTones.indexOf(item.nonHarmonicTone), item.errors, 
					item.errorsConfirmed));
		}
	}
	private void saveRulesErrors() {
		errorsIO = new ArrayList<RuleErrorIO>();
		for (RuleError error: ErrorsBuilder.getErrors()) {
			errorsIO.add(new RuleErrorIO(error));
		}
	}
	private void saveVoices() {
		voicesIO = new ArrayList<VoiceIO>();
		for (VoiceDecorator voice: Jniz.model.voicesBuilder.voices) {
			voicesIO.add(new VoiceIO(KeysDecoratorsBuilder.keyDecorators.indexOf(voice.absd), 
					voice.instrumentIdx, voice.percussionIdx, voice.volume, voice.solo));
		}
	}
	private void saveChords() {
		chordConfirmedIO = new ArrayList<BooleanIO>();
		for (Chord chord: Jniz.model.chordsBuilder.chords) {
			chordConfirmedIO.add(new BooleanIO(chord.confirmed));
		}
	}
	
	// The order matters: errors must exist before items are built, and their item links need the
	// rebuilt item list.
	public void restore() {
		// Controllers
		TempoPanel.tempo = tempo;
		ViewsController.extraLines = extralines;
		ViewsController.scale = scale;
		// Restore lists
		// First first restore
		restoreTimeSignatures();
		restoreVoices();
		restoreTicks();
		restoreTonalities();
		// Errors are created here with empty item lists because the items they point to do not
		// exist yet.
		restoreErrorsFirst();
		// Items
		restoreItems();
		// Last last restore
		restoreErrorsLast();
	}
	private void restoreTimeSignatures() {
		Jniz.model.timeSignaturesBuilder.timeSignatures = new ArrayList<TimeSignatureDecorator>();
		for (TimeSignatureIO timeSignature: timeSignaturesIO) {
			Jniz.model.timeSignaturesBuilder.timeSignatures.add(TimeSignaturesDecoratorsBuilder.timeSignatures.get(timeSignature.timeSignatureIdx));
		}
	}
	private void restoreVoices() {
		Jniz.model.voicesBuilder.voices = new ArrayList<VoiceDecorator>();
		for (VoiceIO voice: voicesIO) {
			Jniz.model.voicesBuilder.voices.add(new VoiceDecorator(KeysDecoratorsBuilder.keyDecorators.get(voice.keyDecoratorIdx), 
					voice.instrumentIdx, voice.percussionIdx, voice.volume, voice.solo));
		}
	}
	private void restoreTicks() {
		Jniz.model.ticksBuilder.ticks = new ArrayList<Tick>();
		for (TickIO tick: ticksIO) {
			Jniz.model.ticksBuilder.ticks.add(new Tick(tick.durationNumeratorSum, tick.durationDenominatorSum, 
					DurationsDecoratorsBuilder.durations.get(tick.durationIdx), tick.comment));
		}
	}
	private void restoreTonalities() {
		Jniz.model.tonalitiesBuilder.tonalities = new ArrayList<TonalityDecorator>();
		// The -1 marker switches free style on and is reset to 0, so the first tonality loads as
		// the first global tonality.
		if (tonalitiesIO.get(0).tonalityIdx == -1) {
			SongController.freeStyle = true;
			tonalitiesIO.get(0).tonalityIdx = 0;
		}
		for (TonalityIO tonality: tonalitiesIO) {
			Jniz.model.tonalitiesBuilder.tonalities.add(TonalitiesDecoratorsBuilder.tonalities.get(tonality.tonalityIdx));
		}
	}
	private void restoreErrorsFirst() {
		ErrorsBuilder.setErrors(new ArrayList<RuleError>());
		for (RuleErrorIO ruleErrorIO: errorsIO) {
			ErrorsBuilder.addIO(ruleErrorIO.create());
		}
	}
	private void restoreErrorsLast() {
		for (int i = 0; i < errorsIO.size(); i++) {
			for (IntegerIO idx: errorsIO.get(i).itemsIO) {
				// idx.value is the item position that RuleErrorIO saved, resolved against the list
				// restoreItems has just rebuilt.
				if (i >= 0 && i < ErrorsBuilder.getErrors().size()) {
					ErrorsBuilder.getErrors().get(i).items.add(Jniz.model.itemsBuilder.items.get(idx.value));
				}
			}
		}
	}
	private void restoreItems() {
		Jniz.model.itemsBuilder.items = new ArrayList<Item>();
		for (int i = 0; i < itemsIO.size(); i++) {
			ItemIO itemIO = itemsIO.get(i);
			// A shared item is added again as the very object placed voice-count positions back,
			// which keeps the sharing. Items are appended in order, so itemsSize is i. For
			// example, with 4 voices at i=6 the list holds 6 items and get(2) is reused.
			if (itemIO.prevIdx != -1) {
				Jniz.model.itemsBuilder.items.add(Jniz.model.itemsBuilder.items.get(Jniz.model.itemsBuilder.itemsSize() - this.voicesIO.size()));
			}
			else {
				// Negative indices, which indexOf writes for null or absent references, become
				// null.
				TonalityDecorator tonality = null; if (itemIO.tonalityIdx >= 0) tonality = TonalitiesDecoratorsBuilder.tonalities.get(itemIO.tonalityIdx);
				DurationDecorator duration = null; if (itemIO.durationIdx >= 0) duration = DurationsDecoratorsBuilder.durations.get(itemIO.durationIdx);
				AccidentDecorator accident = null; if (itemIO.accidentIdx >= 0) accident = AccidentsDecoratorsBuilder.accidents.get(itemIO.accidentIdx);
				KbNote kbNote = null; if (itemIO.kbNoteIdx >= 0) kbNote = KbNotesBuilder.notes.get(itemIO.kbNoteIdx);
				NonHarmonicToneDecorator nht = null; if (itemIO.nhtIdx >= 0) nht = NonHarmonicTonesDecoratorsBuilder.nonHarmonicTones.get(itemIO.nhtIdx);
				Jniz.model.itemsBuilder.items.add(new Item(tonality, duration, accident, itemIO.accidentDiff,
					itemIO.range, itemIO.tonRange, kbNote, itemIO.prevTie, itemIO.nextTie, itemIO.rest, itemIO.confirmed, nht, 
					itemIO.errorsIO, itemIO.errorsConfirmedIO));
			}
		}
	}
	// Applies the confirmation flags by position to the chords held in chordCRUD. restore() does
	// not call this, and chordCRUD must hold at least as many chords as there are saved flags.
	public void restoreChordsConfirmed() {
		for (int i = 0; i < chordConfirmedIO.size(); i++) {
			Jniz.model.chordCRUD.get(i).confirmed = chordConfirmedIO.get(i).value;
		}
	}
}
