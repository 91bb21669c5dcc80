package jniz.tools.jdom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JOptionPane;

import jniz.controllers.items.ItemsController;
import jniz.controllers.song.SongController;
import jniz.controllers.timeSignatures.TimeSignaturesController;
import jniz.controllers.tonalities.TonalitiesController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.durations.NoteDotDecorator;
import jniz.decorator.symbols.durations.RestDecorator;
import jniz.decorator.symbols.durations.RestDotDecorator;
import jniz.decorator.symbols.keys.KeyDecorator;
import jniz.model.items.Item;
import jniz.view.panels.right.TempoPanel;
import jniz.ware.keyboard.KeyboardBuilder;
import jniz.ware.symbols.durations.Duration;
import jniz.ware.symbols.durations.WareDurationsBuilder;
import jniz.ware.symbols.timeSignatures.TimeSignature;
import jniz.ware.symbols.tonalities.Tonality;

import org.jdom2.Attribute;
import org.jdom2.DocType;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

/** creation of the XML file **/
public class JdomBuilder {
	/** exports the song as a MusicXML partwise file **/
	public static void exportToXml(final File fileToExport) {
		
		/** resets the music view to the first tick **/
		ViewsController.firstTick = 0;
		
		// buildItems starts each voice at firstTick, so the reset above makes the export cover
		// every tick from the start.
		SongController.updateViewFromModel(false);
		
		/** Sets the model : */
		Element racine = new Element("score-partwise");
		Document document = new Document(racine);

		// FORMAT DOCTYPE
		DocType xhtml= new DocType("score-partwise",
				"-//Recordare//DTD MusicXML 1.1 Partwise//EN",
				"http://www.musicxml.org/dtds/partwise.dtd");
		
		document.setDocType(xhtml);

		// IDENTIFICATION
		/** Adds identification : */
		Element identification = new Element("identification");
		racine.addContent(identification);

		Element creator = new Element("creator");
		identification.addContent(creator);
		
		Attribute type = new Attribute("type", "software");
		creator.setAttribute(type);
		creator.setText("Jniz MusicXML");
		// END IDENTIFICATION
		
		buildPartsList(document, racine);
		save(fileToExport.getPath(), document);
	}
	
	/**
	 * PARTS LIST
		building an empty structure of voices (score part)
		must be called before construction of sheets;
	 */
	private static void buildPartsList(final Document document, final Element racine) {
		/** Element list of the different parts : **/
		Element partlist = new Element("part-list");
		racine.addContent(partlist);

		// One score-part per voice, ids V0, V1, ... in voice order; with three voices the parts
		// are V0, V1 and V2.
		for (int i = 0; i < VoicesController.voicesSize(); i++) {

			/** Element of the part : **/
			Element scorepart = new Element("score-part");
			partlist.addContent(scorepart);
			
			/** Attribute of the part : ID. It is used during the construction of the notes sheets. **/
			Attribute type = new Attribute("id", "V" + String.valueOf(i));
			scorepart.setAttribute(type);
			
			Element partname = new Element("part-name");
			scorepart.addContent(partname);
		}
		
		// Parts are added after the part-list so the root keeps identification, part-list, then
		// parts, the order MusicXML expects.
		for (int i = 0; i < VoicesController.voicesSize(); i++) {
			buildPart(document, racine, i);
		}
	}
	
	/**
	 * PART
		builds the part of one voice
	 */
	private static void buildPart(final Document document, final Element racine, final int idx) {
		
		/** Element of the part : **/
		Element part = new Element("part");
		/** Attribute of the part : ID. It uses for the construction of the sheets of each voice. **/
		Attribute type = new Attribute("id", "V" + String.valueOf(idx));
		// Must equal the score-part id from buildPartsList, e.g. V2 for the voice at index 2.
		part.setAttribute(type);
		racine.addContent(part);

		/**
		 * MEASURE
			tag measure, created only once, in the current version
		 */
		Element measure = new Element("measure");
		type = new Attribute("number", "1");
		measure.setAttribute(type);
		part.addContent(measure);

		/**
		 * building of the attributes of the measure :
			tag of attributes measure inserted into the tag measure
		 */
		Element attributes = new Element("attributes");
		measure.addContent(attributes);

		/**
		 * DIVISIONS for attributes measure
			division : number of divisions of a quarter note
		 */
		Element divisions = new Element("divisions");
		// Each note's duration is the mxmlDivision of its own Duration in these per-quarter units;
		// if the quarter gives 4, a 2 reads as an eighth.
		divisions.setText(String.valueOf(WareDurationsBuilder.quarter.mxmlDivision));
		attributes.addContent(divisions);

		/**
		 * TIME SIGNATURE for attributes measure
		 */
		Element time = new Element("time");
		attributes.addContent(time);
		Element beats = new Element("beats");
		// Time signature, key and tempo come from the first entries only; changes later in the
		// song are not written.
		beats.setText(String.valueOf(((TimeSignature) TimeSignaturesController.firstTimeSignature().absd).nbrNotes));
		time.addContent(beats);
		Element beattype = new Element("beat-type");
		beattype.setText(String.valueOf(((TimeSignature) TimeSignaturesController.firstTimeSignature().absd).duration.denominator));
		time.addContent(beattype);

		/**
		 * CLEF for attributes measure
		 */
		Element clef = new Element("clef");
		attributes.addContent(clef);
		Element sign = new Element("sign");
		// The clef sign and line come from the voice's own key decorator, so each part keeps its
		// own clef.
		sign.setText(((KeyDecorator) VoicesController.getVoice(idx).absd).mxmlLabel);
		clef.addContent(sign);
		Element line = new Element("line");
		line.setText(String.valueOf(((KeyDecorator) VoicesController.getVoice(idx).absd).mxmlLine));
		clef.addContent(line);

		/**
		 * KEY for attributes measure
		 */
		Element key = new Element("key");
		// MusicXML wants the key before the time signature, just after divisions.
		attributes.addContent(1, key);
		Element fifths = new Element("fifths");
		fifths.setText(String.valueOf(((Tonality) TonalitiesController.firstTonality().absd).fifths));
		key.addContent(fifths);
		Element mode = new Element("mode");
		mode.setText(((Tonality) TonalitiesController.firstTonality().absd).mode);
		key.addContent(mode);

		/**
		 * TEMPO for measure
		 */
		Element direction = new Element("direction");
		type = new Attribute("placement", "above");
		direction.setAttribute(type);
		measure.addContent(direction);

		Element directiontype = new Element("direction-type");
		direction.addContent(directiontype);

		Element metronome = new Element("metronome");
		directiontype.addContent(metronome);

		Element beatunit = new Element("beat-unit");
		beatunit.setText(((TimeSignature) TimeSignaturesController.firstTimeSignature().absd).duration.label);
		metronome.addContent(beatunit);

		Element perminute = new Element("per-minute");
		perminute.setText(String.valueOf(TempoPanel.getTempo()));
		metronome.addContent(perminute);

		buildItems(document, racine, idx, measure);
	}

	/**
	 * NOTES
	 * adds the rests and notes of a voice to the measure
	 */
	private static void buildItems(final Document document, final Element racine, final int voice, final Element measure) {
		
		// Items are stored tick by tick with one slot per voice, index = voice + tick *
		// voicesSize; with 3 voices, voice 1 at tick 4 is slot 13. voicesSize is at least 1 here,
		// since a part exists.
		for (int j = ViewsController.firstTick; j < ItemsController.itemsSize()/ VoicesController.voicesSize(); j++) {
				/** only the first tick of an item is exported **/
				if (ItemsController.indexOf(
						ItemsController.get(voice + j* VoicesController.voicesSize())) == voice+ j* VoicesController.voicesSize()) {
					Tonality ton = (Tonality) TonalitiesController.getTonality(j).absd;
					Tonality prevTon = (Tonality) TonalitiesController.firstTonality().absd;
					// At tick 0 there is no previous tick, so the first tonality stands in as the
					// previous one.
					if (j > 0) prevTon = (Tonality) TonalitiesController.getTonality(j - 1).absd;
					// Rests are tested first; a slot whose duration is null writes no note at all.
					if ( ItemsController.get(voice + j * VoicesController.voicesSize()).duration instanceof RestDecorator) {
						Item item = ItemsController.get(voice + j * VoicesController.voicesSize());
						
						buildRest(document, racine, voice, j, measure, item, ton, prevTon);
					} else if (ItemsController.get(voice + j * VoicesController.voicesSize()).duration != null) {
						Item item = ItemsController.get(voice + j * VoicesController.voicesSize());
						
						buildNote(document, racine, voice, j, measure, item, (Tonality) TonalitiesController.getTonality(j).absd, prevTon);
					}
				}
		}
	}
	
	private static void buildRest(final Document document, final Element racine, final int voice, final int tickIdx, final Element measure, final Item item, final Tonality ton, final Tonality prevTon) {
		Element note = new Element("note");
		measure.addContent(note);

		/**
		 * REST
		 */
		Element rest = new Element("rest");
		note.addContent(rest);

		/**
		 * DURATION  NOTE
		 */
		Element duration = new Element("duration");
		duration.setText(String.valueOf(((Duration) item.duration.absd).mxmlDivision));
		note.addContent(duration);

		/**
		 * TYPE NOTE
		 */
		Element type = new Element("type");
		type.setText(((Duration) item.duration.absd).label);
		note.addContent(type);
	}

	private static void buildNote(final Document document, final Element racine, final int voice, final int tickIdx, final Element measure, final Item item, final Tonality ton, final Tonality prevTon) {
		Element note = new Element("note");
		measure.addContent(note);

		/**
		 * PITCH NOTE
		 */
		Element pitch = new Element("pitch");
		note.addContent(pitch);

		Element step = new Element("step");
		pitch.addContent(step);
		// tonalityIdx picks the entry of the note's per-tonality ranges, accidents and octaves, so
		// spelling follows the item's tonality.
		step.setText(String.valueOf(
				KeyboardBuilder.notesDegree[item.kbNote.ranges.get(item.tonalityIdx)]));

		Element alter = new Element("alter");
		alter.setText(String.valueOf(
				item.kbNote.accidents.get(item.tonalityIdx)+ item.accidentDiff));
		pitch.addContent(alter);

		Element octave = new Element("octave");
		octave.setText(String.valueOf(
				item.kbNote.octaves.get(item.tonalityIdx)-1));
		pitch.addContent(octave);

		/**
		 * DURATION  NOTE
		 */
		Element duration = new Element("duration");
		duration.setText(String.valueOf(((Duration) item.duration.absd).mxmlDivision));
		note.addContent(duration);

		/**
		 * TYPE NOTE
		 */
		Element type = new Element("type");
		type.setText(((Duration) item.duration.absd).label);
		note.addContent(type);

		/**
		 * DOT NOTE
		 */
		if (item.duration instanceof NoteDotDecorator 
				|| item.duration instanceof RestDotDecorator) {
			Element dot = new Element("dot");
			note.addContent(dot);
		}
	}
	
	private static void save(final String fichier, final Document document) {
		// The stream closes even if output throws; an existing file at this path is overwritten.
		try (FileOutputStream out = new FileOutputStream(fichier)) {
			XMLOutputter sortie = new XMLOutputter(Format.getPrettyFormat());
			sortie.output(document, out);
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, "File could not be saved!", "IO error", JOptionPane.ERROR_MESSAGE);
		}
	}
}
