/*
 * Keeps the score's items in one list laid out tick by tick at voice + tick × voice count, where
 * one Item can fill several slots of its voice while it lasts. Tie flags are fixed by finding the
 * nearest different item in the same voice, then clearing ties between different adjacent notes
 * from there on. freeSpace uses the model's tick sums to find where a duration would end, and the
 * note checks compare pitches across the voices of one tick.
 */
package jniz.model.items;

import java.util.ArrayList;

import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.durations.RestDecorator;
import jniz.model.JModel;
import jniz.model.ModelComponent;
import jniz.model.ticks.Tick;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.ware.keyboard.KeyboardBuilder;
import jniz.ware.symbols.accidents.Accident;
import jniz.ware.symbols.durations.Duration;
import jniz.ware.symbols.nonHarmonicTones.NonHarmonicTone;
import jniz.ware.tools.Pgcd;

public class ItemsBuilder extends ModelComponent {

    /**
     * The same Item may occupy several slots, so lookups compare identity, and indexOf gives the
     * item's first slot.
     */
    public ArrayList<Item> items = new ArrayList<>();

	/**
	 * Overwritten by lowestNote and highestNote with the last item they examine.
	 */
	public Item item;

	public ItemsBuilder(JModel model) {
		super(model);
	}

	public int itemsSize() {
		return items.size();
	}
	
	/**
	 * kbNote is compared by reference. A tie to the previous item survives only if that item
	 * already had nextTie. Rests always take the removal branch.
	 */
	public void updateTies(Item item, boolean tie){
		int prevIdx = previousDifferentItemIndex(item);
		int nextIdx = nextDifferentItemIndex(item);
		if (tie && !(item.duration instanceof RestDecorator)){
			if (prevIdx >= 0){
				if (items.get(prevIdx).kbNote == item.kbNote && items.get(prevIdx).nextTie){
					items.get(prevIdx).nextTie = true;
					item.prevTie = true;
				}
				else {
					items.get(prevIdx).nextTie = false;
					item.prevTie = false;
				}
			}
			if (nextIdx >= 0){
				if (items.get(nextIdx).kbNote == item.kbNote){
					items.get(nextIdx).prevTie = true;
					item.nextTie = true;
				}
				else {
					items.get(nextIdx).prevTie = false;
					item.nextTie = false;
				}
			}
			cleanIncoherentTies(item);
		}
		else {	// tie false or tie but rest; remove ties
			item.prevTie = false;
			if (prevIdx >= 0){
				if (items.get(prevIdx).kbNote == item.kbNote && items.get(prevIdx).nextTie){
					item.prevTie = true;
				}
				else {
					items.get(prevIdx).nextTie = false;
                }
			}
			if (nextIdx >= 0){
				items.get(nextIdx).prevTie = false;
            }
			item.nextTie = false;
			cleanIncoherentTies(item);
		}
	}
	
	/**
	 * From the item's first slot, steps by the voice count past slots holding the same item. With
	 * 3 voices and the item in slots 4 and 7, it returns 10, or -1 if the list ends first.
	 */
	public int nextDifferentItemIndex(Item item){
		int idx = items.indexOf(item);
		while (idx + VoicesController.voicesSize() < itemsSize()){
			if (items.get(idx + VoicesController.voicesSize()) != item){
				return idx + VoicesController.voicesSize();
            }
			idx = idx + VoicesController.voicesSize();
		}
		return -1;
	}

	/**
	 * Because it starts from the first slot, the first step already leaves the item, so this
	 * returns the slot one voice count back or -1.
	 */
	public int previousDifferentItemIndex(Item item){
		int idx = items.indexOf(item);
		while (idx - VoicesController.voicesSize() >= 0){
			if (items.get(idx - VoicesController.voicesSize()) != item){
				return idx - VoicesController.voicesSize();
            }
			idx = idx - VoicesController.voicesSize();
		}
		return -1;
	}
	
	/**
	 * Only pairs of different objects with different kbNote references lose their tie. Scanning
	 * starts at the item's first slot and runs to the end of its voice.
	 */
	public void cleanIncoherentTies(Item item){
		int idx = items.indexOf(item);
		while (idx + VoicesController.voicesSize() < itemsSize()){
			if (items.get(idx) != items.get(idx + VoicesController.voicesSize())){
				if (items.get(idx).kbNote != items.get(idx + VoicesController.voicesSize()).kbNote){
					items.get(idx).nextTie = false;
					items.get(idx + VoicesController.voicesSize()).prevTie = false;
				}
			}
			idx = idx + VoicesController.voicesSize();
		}
	}

	/**
	 * Returns the first tick from tickIdx where the span since the start of tickIdx equals
	 * duration and the voice's duration equals the tick's. It returns -2 once the span exceeds
	 * duration and -3 if the ticks run out.
	 */
	public int freeSpace(int tickIdx, int voiceIdx, Duration duration){
		int startN = 0;
		int startD = 0;
		if (tickIdx > 0){
			startN = model.tickCRUD.get(tickIdx -1).durationNumeratorSum;
			startD = model.tickCRUD.get(tickIdx -1).durationDenominatorSum;
		}
		int durPgcd = Pgcd.compute(duration.numerator, duration.denominator);
		while (tickIdx < model.ticksBuilder.ticksSize()){
			Tick nextTick = model.tickCRUD.get(tickIdx);
			int n = nextTick.durationNumeratorSum * startD;
			n = n - (nextTick.durationDenominatorSum * startN);
			int d = nextTick.durationDenominatorSum * startD;
			// Starting at tick 0 leaves startD at 0, so the span is the tick's own cumulative sum.
			if (d == 0){
				n = nextTick.durationNumeratorSum;
				d = nextTick.durationDenominatorSum;
			}
			int sumPgcd = Pgcd.compute(n, d);
			int den = ((Duration)model.itemCRUD.itemREAD.get(voiceIdx + (tickIdx * model.voicesBuilder.voicesSize())).duration.absd).denominator;
			int num = ((Duration)model.itemCRUD.itemREAD.get(voiceIdx + (tickIdx * model.voicesBuilder.voicesSize())).duration.absd).numerator;
			// An item first seen at an earlier slot is held over from before, so the tick's
			// duration is used instead of the item's.
			if (model.itemCRUD.itemREAD.indexOf(model.itemCRUD.itemREAD.get(voiceIdx + (tickIdx * model.voicesBuilder.voicesSize()))) != voiceIdx + (tickIdx * model.voicesBuilder.voicesSize())){
				den = ((Duration)model.tickCRUD.get(tickIdx).duration.absd).denominator;
				num = ((Duration)model.tickCRUD.get(tickIdx).duration.absd).numerator;
			}
			if (duration.numerator / durPgcd == n / sumPgcd &&
				duration.denominator / durPgcd == d / sumPgcd &&
				den == ((Duration)nextTick.duration.absd).denominator &&
				num == ((Duration)nextTick.duration.absd).numerator){	// double duration matches
				return tickIdx;
			}
			
			// Example from tick 0 with sums 1/4, 1/2, 3/4 and duration 1/2: the span 0.25
			// continues, and the 1/2 span returns 1 if the durations agree. Otherwise 0.75 > 0.5
			// returns -2.
			float a = (float)n / (float)d;
			float b = (float)duration.numerator / (float)duration.denominator;
			if (a > b) {
				return -2;
			}
			tickIdx++;
		}
		return -3;
	}

	/**
	 * True when any voice at slot firstItemIdx has a semitone count differing from firstItem's or
	 * lastItem's by a multiple of KeyboardBuilder.semitonesNumber. Both firstItem and lastItem
	 * must have a kbNote.
	 */
	public boolean containsNotes(JModel model, int firstItemIdx, Item firstItem, Item lastItem){
		for (int i = 0; i < model.voicesBuilder.voicesSize(); i++){
			if (model.itemCRUD.itemREAD.get(i + firstItemIdx).kbNote == null){
				continue;
			}
			if (Math.abs(model.itemCRUD.itemREAD.get(i + firstItemIdx).kbNote.semitones - firstItem.kbNote.semitones) % KeyboardBuilder.semitonesNumber == 0 ||
					Math.abs(model.itemCRUD.itemREAD.get(i + firstItemIdx).kbNote.semitones - lastItem.kbNote.semitones) % KeyboardBuilder.semitonesNumber == 0){
				return true;
			}
		}
		return false;
	}

    /**
     * tickIdx must be the slot index of the tick's first voice. Equal pitches and rests don't make
     * the result false.
     */
    public boolean lowestNote(int tickIdx, Item item) {
        for (int i = 0; i < model.voicesBuilder.voicesSize(); i++){
            this.item = model.itemCRUD.itemREAD.get(i + tickIdx);
            if (this.item.kbNote != null){
                if (this.item.kbNote.semitones < item.kbNote.semitones){
                    return false;
                }
            }
        }
        return true;
    }

    public boolean highestNote(int tickIdx, Item item) {
        for (int i = 0; i < model.voicesBuilder.voicesSize(); i++){
            this.item = model.itemCRUD.itemREAD.get(i + tickIdx);
            if (this.item.kbNote != null){
                if (this.item.kbNote.semitones > item.kbNote.semitones){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Debug dump that shows the duration as characters 33–49 of its toString and tags each voice-0
     * slot with its tick number.
     */
    public void show(String ch) {
		Item item;
		String s;
		System.out.println("ItemsBuilder show(" + ch + ") size: " + items.size() + " begin ------------>");
		for (int i = 0; i < items.size(); i ++){
			item = items.get(i);
			s = "idx: " + i;
				s = s + " range: " + item.range;
				s = s + " tonRange: " + item.tonRange;
			if (item.tonality != null){
				s = s + " " + item.tonality.label;
			}
			if (item.duration != null){
				s = s + " " + item.duration.toString().substring(33, 50);
			}
			if (item.kbNote != null){
				s = s + " " + item.kbNote.semitones + " (" + item.kbNote.octave + ")";
			}
			if (item.rest){
				s = s + " rest ";
			}
			if (item.accident != null){
				s = s + " accident: " + ((Accident)item.accident.absd).label;
				s = s + " diff:" + item.accidentDiff;
			}
			s = s + " prevTie: " + item.prevTie;
			s = s + " nextTie: " + item.nextTie;
			s = s + " confirm:" + item.confirmed;
			s = s + " ErrConfirm:" ;
			for (Boolean cf : item.errorsConfirmed){
				s = s + " " + cf;
			}
			for (RuleError err : item.errors){
				s = s + " " + ErrorsBuilder.getErrors().indexOf(err);
			}
			if (item.nonHarmonicTone != null){
				s = s + " nht:" + ((NonHarmonicTone)item.nonHarmonicTone.absd).label;
			}
			s = s + " " + item.toString().substring(item.toString().length() - 11, item.toString().length());
			if (items.indexOf(item) % model.voicesBuilder.voices.size() == 0){
				s = s + " -> "  + i / model.voicesBuilder.voices.size();
			}
			System.out.println(s);
		}
		System.out.println("ItemsBuilder show() ------------<");
	}
}
