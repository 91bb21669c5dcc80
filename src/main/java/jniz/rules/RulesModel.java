/*
 * Holds the cursor that rule checks work from: the tick range, the current tick, its neighbouring
 * chords, and offsets into the model's flat item and interval lists. Items are laid out tick by
 * tick, one per voice. Each item owns 2×voices interval slots: first the melodic ones, then the
 * harmonic ones. Fields such as item, nht and interval are not set here.
 */
package jniz.rules;

import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicToneDecorator;
import jniz.model.JModel;
import jniz.model.chords.Chord;
import jniz.model.intervals.Interval;
import jniz.model.items.Item;

public class RulesModel
{
	public JModel model;
	public int firstTickIdx;
	public int tickIdx;
	public int lastTickIdx;
	public Chord chord;
	public Chord nextChord;
	public Chord prevChord;
	public Chord partialChord;
	public NonHarmonicToneDecorator nht;
	public NonHarmonicToneDecorator savedNht;
	public Item item;
	public int itemVoice;
	public int itemIdx;
	public Item prevItem;	
	public Item nextItem;
	public Interval interval;

	public int firstItemIdx;
	public int prevFirstItemIdx;
	public int currentFirstItemIdx;
	public int nextFirstItemIdx;
	public int lastFirstItemIdx;

	public int nbrIntervalsByTick;
	public int prevFirstMelIntervalIdx;
	public int firstMelIntervalIdx;
	public int nextFirstMelIntervalIdx;
	public int nbrIntervalsByItem;

	public RulesModel(JModel model)
	{
		this.model = model;
	}

	public void update(int firstTickIdx, int tickIdx, int lastTickIdx)
	{
		this.tickIdx = tickIdx;
		this.firstTickIdx = firstTickIdx;
		this.lastTickIdx = lastTickIdx;

		// Items are stored one per voice per tick, so with 4 voices tick 3 starts at item 12;
		// lastFirstItemIdx is one past the range's last item.
		firstItemIdx = firstTickIdx*this.model.voicesBuilder.voicesSize();

		// Negative when tickIdx is 0.
		prevFirstItemIdx = (tickIdx-1)*this.model.voicesBuilder.voicesSize();
		currentFirstItemIdx = tickIdx*this.model.voicesBuilder.voicesSize();
		nextFirstItemIdx = (tickIdx+1)*this.model.voicesBuilder.voicesSize();
		lastFirstItemIdx = (lastTickIdx+1)
			*this.model.voicesBuilder.voicesSize();

		// With 3 voices there are 6 interval slots per item and 18 per tick, so tick 2 starts at
		// interval 36.
		this.nbrIntervalsByItem = (2*this.model.voicesBuilder.voicesSize());
		this.nbrIntervalsByTick = (this.model.voicesBuilder.voicesSize()
			*this.nbrIntervalsByItem);
		this.prevFirstMelIntervalIdx = (tickIdx-1)*this.nbrIntervalsByTick;
		this.firstMelIntervalIdx = tickIdx*this.nbrIntervalsByTick;
		this.nextFirstMelIntervalIdx = (tickIdx+1)*this.nbrIntervalsByTick;

		// Chords come from the chord CRUD, and partialChord is a new Chord for the tick on every
		// update.
		this.chord = this.model.chordCRUD.get(tickIdx);
		this.nextChord = this.model.chordCRUD.nextTo(tickIdx);
		this.prevChord = this.model.chordCRUD.previousTo(tickIdx);
		this.partialChord = new Chord(this.model, tickIdx);
	}

	/**
	 * attention cherche l'intervalle mélodique précédent
	 * à celui pris en compte dans currentTick, c'est-à-dire
	 * précédent de la voix prevVoice à destination de la
	 * voix currentVoice
	 */
	public Interval previousMelodicIntervalFrom(int prevVoiceIdx, int voiceIdx)
	{
		// The offset inside the tick is voiceIdx times slots per item, plus prevVoiceIdx: with 3
		// voices, tick 2, voice 1 from voice 0, it is 36+6+0 = 42.
		return this.model.intervalREAD.get(this.firstMelIntervalIdx
			+(voiceIdx*this.nbrIntervalsByItem)+prevVoiceIdx);
	}

	/**
	 * attention cherche l'intervalle mélodique suivant à
	 * celui pris en compte dans currentTick, c'est-à-dire, suivant
	 * de la voix voiceIdx à destination de cette même voix
	 */
	public Interval nextMelodicIntervalSameVoiceFrom(int voiceIdx)
	{
		// Same layout on the next tick, with source and target both voiceIdx: with 3 voices, tick
		// 2, voice 1, it is 54+6+1 = 61.
		return this.model.intervalREAD.get(this.nextFirstMelIntervalIdx
			+(voiceIdx*this.nbrIntervalsByItem)+voiceIdx);
	}

	public boolean isHarmonic(Interval interval)
	{
		// The position inside the item's slot block decides the kind: below the voice count is
		// melodic, at or above it is harmonic. With 3 voices, index 42 gives 42%18 = 6 and 6%6 =
		// 0, so melodic. An absent interval gives indexOf -1, whose remainders stay negative, so
		// it also counts as melodic.
		return ((this.model.intervalREAD.indexOf(interval)
			%this.nbrIntervalsByTick)%this.nbrIntervalsByItem
				< this.model.voicesBuilder.voicesSize())
			? false
			: true;
	}

	public boolean sameVoice(Interval interval)
	{
		// With one item per voice per tick, index modulo voice count gives the voice; the interval
		// is same-voice when both ends give the same result.
		return (this.model.itemCRUD.itemREAD.indexOf(
			interval.firstItem)%this.model.voicesBuilder.voicesSize())
				== (this.model.itemCRUD.itemREAD.indexOf(
					interval.lastItem)%this.model.voicesBuilder.voicesSize())
			? true
			: false;
	}

	public Interval previousHarmonicIntervalFrom(
		int firstVoiceIdx, int lastVoiceIdx)
	{
		// Harmonic slots follow the melodic ones, hence the added voice count. With 3 voices, tick
		// 2, voices 0 and 2: 18+0+3+2 = 23.
		return this.model.intervalREAD.get(this.prevFirstMelIntervalIdx
			+(firstVoiceIdx*this.nbrIntervalsByItem)
				+this.model.voicesBuilder.voicesSize()+lastVoiceIdx);
	}
}
