/*
 * Captures one item's note, duration and flags for a solver and takes over its non-harmonic tone,
 * accidentDiff and accident, so the item is left without them. It also computes the range window
 * the voice may use, from its key and the tonality's gap.
 */
package jniz.solvers;

import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.accidents.AccidentDecorator;
import jniz.decorator.symbols.durations.DurationDecorator;
import jniz.decorator.symbols.keys.KeyDecorator;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicToneDecorator;
import jniz.model.items.Item;
import jniz.ware.keyboard.notes.KbNote;
import jniz.ware.symbols.keys.Key;
import jniz.ware.symbols.tonalities.Tonality;

public class Voice {
	public int id;
	public Item item;
	public DurationDecorator duration;
	public KbNote kbNote;
	public NonHarmonicToneDecorator nht;
	public int rangeRef;
	public int realRangeRef;
	public int keyC0Range;
	public int rangeMin;
	public int rangeMax;
	public int currentRange;
	public int accidentDiff;
	public AccidentDecorator accident;
	public boolean rest;
	public boolean confirmed;
	
	public Voice(Solver solver, int voice, Item item) {
		this.id = voice;
		this.item = item;
		this.rangeRef = item.tonRange;
		this.realRangeRef = item.tonRange;
		this.duration = item.duration;
		this.kbNote = item.kbNote;
		// These three values are moved rather than shared: the item is reset to null, 0 and null.
		this.nht = item.nonHarmonicTone;
		item.nonHarmonicTone = null;
		this.accidentDiff = item.accidentDiff;
		item.accidentDiff = 0;
		this.accident = item.accident;
		item.accident = null;
		this.rest = item.rest;
		this.confirmed = item.confirmed;
		
		// Range fields are set only for a voice index that exists in the solver's model; otherwise
		// they stay 0.
		if (this.id >= 0 && this.id < solver.rmodel.model.voicesBuilder.voicesSize()) {
			this.keyC0Range = ((Key) ((KeyDecorator) VoicesController.getVoice(this.id).absd).absd).C0Range;
			// The window runs from two steps per extra line below keyC0Range to 8 plus two per
			// extra line above it, shifted by gap: key 10, 2 extra lines and gap 1 give 7 to 23,
			// and currentRange starts at the top.
			this.rangeMin = this.keyC0Range - ViewsController.extraLines * 2 + ((Tonality) item.tonality.absd).gap;
			this.rangeMax = this.keyC0Range + 8 + ViewsController.extraLines * 2 + ((Tonality) item.tonality.absd).gap;
			this.currentRange = this.rangeMax;
		}
	}

}
