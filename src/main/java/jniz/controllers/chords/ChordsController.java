/*
 * Links the model's chords to the chord panels of the centre view and offers edits for a whole
 * tick. The panels are windowed: panel i shows tick i + ViewsController.firstTick, so lookups add
 * or subtract that offset. Items are stored flat, voicesSize entries per tick, so voice v at tick
 * t sits at t * voicesSize + v. Chord symbols are shown as Roman numerals or as KeyboardBuilder
 * degree names, depending on romanNotation.
 */
package jniz.controllers.chords;

import java.util.ArrayList;

import jniz.Jniz;
import jniz.controllers.IOController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.durations.DurationsDecoratorsBuilder;
import jniz.decorator.symbols.durations.NoteDecorator;
import jniz.decorator.symbols.durations.RestDecorator;
import jniz.decorator.symbols.durations.WholeDecorator;
import jniz.decorator.symbols.durations.WholeDotDecorator;
import jniz.model.chords.Chord;
import jniz.model.items.Item;
import jniz.view.panels.center.CenterPanel;
import jniz.view.panels.center.ChordPanel;
import jniz.view.panels.center.ItemPanel;
import jniz.ware.keyboard.KeyboardBuilder;

/**
 * Chords Controller
 *
 */
public class ChordsController {

	/**
	 * Copied from IOController.romanNotation each time a ChordsController is constructed.
	 */
	public static boolean romanNotation;

	/**
	 * Indexed by the chord number stored in an item's kbNote.chords, so 0 shows I.
	 */
	public static String[] romanNotations = { "I", "II", "III", "IV", "V", "VI", "VII" };

	public ChordsController() {
		romanNotation = IOController.romanNotation;
	}

	/**
	 * Update view chord panels from model
	 */
	public static void updateViewFromModel() {
		// The first pass blanks every panel, including those past the last chord, so those panels
		// stay empty.
		for (int i = 0; i < CenterPanel.chordPanels.size(); i++) {
			CenterPanel.chordPanels.get(i).missingThird = false;
			CenterPanel.chordPanels.get(i).incoherent = false;
			CenterPanel.chordPanels.get(i).confirmed = true;
			CenterPanel.chordPanels.get(i).inversion = 0;

			for (int j = 0; j < CenterPanel.chordPanels.get(i).values.length; j++)
				CenterPanel.chordPanels.get(i).values[j] = "";
		}

		for (int i = 0; i < CenterPanel.chordPanels.size(); i++) {
			// Only panels that fall inside the chord count get a notation.
			if (i + ViewsController.firstTick < chordsSize())
				updateNotation(Jniz.model.chordCRUD.get(i + ViewsController.firstTick), CenterPanel.chordPanels.get(i),
						i + ViewsController.firstTick, i);
		}
	}

	/**
	 * values[0] is left empty when there is no root. It is "?" for a chord that has a root but is
	 * unconfirmed. For a confirmed chord it is the symbol, or a single space when a repeat is
	 * hidden. values[1] is set only above level 3.
	 */
	private static void updateNotation(Chord chord, ChordPanel chordPanel, int tickIdx, int chordPanelIdx) {
		chordPanel.values[0] = "";
		chordPanel.incoherent = false;
		chordPanel.missingThird = false;
		chordPanel.inversion = 0;
		chordPanel.confirmed = false;

		if (chord.root >= 0) {
			chordPanel.values[0] = "?";

			if (chord.confirmed) {
				chordPanel.confirmed = true;
				chordPanel.values[0] = " ";

				if ((!IOController.chordNotationRepetition) && (samePreviousChord(chord, tickIdx, chordPanelIdx)))
					return; // do not show chord symbol when chord is same as
							// previous and CHORD_NOTATION_REPETITION is false

				Item item = chord.degrees.get(chord.root).get(0);

				// The symbol comes from the first item on the root degree, read in that item's own
				// tonality.
				if (romanNotation)
					chordPanel.values[0] = romanNotations[item.kbNote.chords.get(item.tonalityIdx)];
				else
					chordPanel.values[0] = KeyboardBuilder.notesDegree[item.kbNote.ranges.get(item.tonalityIdx)];

				if (chord.level > 3)
					// interval number such as seventh, ninth, etc
					chordPanel.values[1] = String.valueOf(chord.level * 2 - 1);

				// The third lies two degrees above the root, modulo 7: root 6 checks degree 1.
				if (chord.degrees.get((chord.root + 2) % 7).size() == 0)// missing third
					chordPanel.missingThird = true;

				if (chord.incoherent)
					chordPanel.incoherent = true;

				chordPanel.inversion = chord.bass;
			}
		}
	}

	private static boolean samePreviousChord(Chord chord, int tickIdx, int chordPanelIdx) {
		// The first visible panel never counts as a repeat, so after scrolling it always shows its
		// symbol.
		if (chordPanelIdx == 0)
			return false;

		Chord prevChord = Jniz.model.chordCRUD.get(tickIdx - 1);

		if (chord.root == -1)
			return false;
		Item item = chord.degrees.get(chord.root).get(0);
		if (prevChord.root == -1)
			return false;
		Item prevItem = prevChord.degrees.get(prevChord.root).get(0);

		// Only the chord numbers are compared, so a different level or inversion on the same
		// numeral still counts as the same chord.
		if (item.kbNote.chords.get(item.tonalityIdx) != prevItem.kbNote.chords.get(prevItem.tonalityIdx))
			return false;

		return true;
	}

	/**
	 * Get chord from ChordPanel
	 * 
	 * @param chordPanel
	 * @return the chord
	 */
	public static Chord get(ChordPanel chordPanel) {
		// The panel's position plus the scroll offset gives the tick.
		int tickIdx = CenterPanel.chordPanels.indexOf(chordPanel) + ViewsController.firstTick;

		return get(tickIdx);
	}

	/**
	 * Get a chord from his tick index
	 * 
	 * @param tickIdx
	 * @return Chord
	 */
	private static Chord get(int tickIdx) {
		// An index outside the chord range yields null.
		if ((tickIdx >= 0) && (tickIdx < Jniz.model.chordsBuilder.chordsSize()))
			return Jniz.model.chordCRUD.get(tickIdx);

		return null;
	}

	/**
	 * Update a chord based on item modifications
	 * 
	 * @param itemPanel
	 */
	public static void update(ItemPanel itemPanel) {
		// Item panels are also windowed, at voicesSize per tick. With 4 voices, panel 9 maps to
		// tick firstTick + 2.
		int tickIdx = CenterPanel.itemPanels.indexOf(itemPanel) / VoicesController.voicesSize()
				+ ViewsController.firstTick;
		if ((tickIdx < 0) || (tickIdx >= TicksController.ticksSize()))
			return;

		// Recomputes this chord and every later one, through the model held by the shared rules
		// model.
		for (int i = tickIdx; i < TicksController.ticksSize(); i++)
			Jniz.rulesModel.model.chordCRUD.update(i);
	}

	/**
	 * Update a chord based on tick index
	 * 
	 * @param tickIdx
	 */
	public static void update(int tickIdx) {
		if ((tickIdx < 0) || (tickIdx >= TicksController.ticksSize()))
			return;

		Jniz.rulesModel.model.chordCRUD.update(tickIdx);
	}

	/**
	 * Return total chords
	 * 
	 * @return number of chords
	 */
	private static int chordsSize() {
		return Jniz.model.chordsBuilder.chordsSize();
	}

	/**
	 * Clean voices for a specific tick
	 * 
	 * @param tickIdx
	 */
	public static void erase(int tickIdx) {
		if ((tickIdx < 0) || (tickIdx >= TicksController.ticksSize()))
			return;

		// Each voice is cleaned over the range from tickIdx up to, but not including, tickIdx + 1.
		for (int i = 0; i < VoicesController.voicesSize(); i++)
			Jniz.model.itemCRUD.cleanVoice(i, tickIdx, tickIdx + 1);
	}

	/**
	 * Copy a tick into another tick
	 * 
	 * @param fromTickIdx
	 * @param toTickIdx
	 */
	public static void copyPaste(int fromTickIdx, int toTickIdx) {
		if ((toTickIdx < 0) || (toTickIdx >= TicksController.ticksSize()))
			return;

		Item fromItem;
		Item toItem;

		for (int i = 0; i < VoicesController.voicesSize(); i++) {
			fromItem = Jniz.model.itemCRUD.itemREAD.get(fromTickIdx * VoicesController.voicesSize() + i);
			toItem = Jniz.model.itemCRUD.itemREAD.get(toTickIdx * VoicesController.voicesSize() + i);
			// An item held over from an earlier tick is the same object in several slots, and
			// indexOf finds its first slot. The copy is made only when this slot is the item's own
			// first slot.
			if (Jniz.model.itemCRUD.itemREAD
					.indexOf(toItem) == (toTickIdx * VoicesController.voicesSize() + i))
				Jniz.model.itemCRUD.itemREAD.get(toTickIdx * VoicesController.voicesSize() + i).copyFrom(fromItem);
		}
	}

	/**
	 * Copy a tick into his nearest tick
	 * 
	 * @param fromTickIdx
	 */
	public static void extend(int fromTickIdx) {
		// The last tick has no next tick to extend into.
		if ((fromTickIdx < 0) || (fromTickIdx >= TicksController.ticksSize() - 1))
			return;

		Item fromItem;
		Item toItem;

		for (int i = 0; i < VoicesController.voicesSize(); i++) {
			int idx = fromTickIdx * VoicesController.voicesSize() + i;
			fromItem = Jniz.model.itemCRUD.itemREAD.get(idx);

			toItem = Jniz.model.itemCRUD.itemREAD
					.get((fromTickIdx + 1) * VoicesController.voicesSize() + i);

			// The same first-slot test applies: only an item that starts at this tick is extended.
			if ((idx == Jniz.model.itemCRUD.itemREAD.indexOf(fromItem))) {
				// Only a note followed by a rest is extended, and never a whole or dotted whole
				// note.
				if ((fromItem.duration instanceof NoteDecorator) && (toItem.duration instanceof RestDecorator)
						&& (!(fromItem.duration instanceof WholeDecorator))
						&& (!(fromItem.duration instanceof WholeDotDecorator))) {
					// The duration moves four steps along the durations list, the same step used
					// for the tick below.
					fromItem.duration = DurationsDecoratorsBuilder.durations
							.get(DurationsDecoratorsBuilder.durations.indexOf(fromItem.duration) + 4);

					// The next slot now points to the same item object, which then spans both
					// ticks.
					Jniz.model.itemsBuilder.items.set((fromTickIdx + 1) * VoicesController.voicesSize() + i, fromItem);
				}
			}
		}

		// When the next tick is removed, this tick covers it: twice its duration.
		if (Jniz.model.itemCRUD.itemDELETE.removeTicksZombies(fromTickIdx + 1) > 0)
			Jniz.model.tickCRUD.update(fromTickIdx, DurationsDecoratorsBuilder.durations
					.get(DurationsDecoratorsBuilder.durations.indexOf(TicksController.get(fromTickIdx).duration) + 4));
	}

	public static ArrayList<Integer> voicesLevel(int tickIdx, int level) {
		if ((tickIdx < 0) || (tickIdx >= TicksController.ticksSize()))
			return new ArrayList<Integer>();

		Chord chord = get(tickIdx);

		// Delegates to the chord's own chordX helper with the chord itself.
		return chord.chordX.voicesLevel(chord, level);
	}

	public static int root(int tickIdx) {
		// Returns -1 outside the chord range, the same value that marks a chord with no root.
		if ((tickIdx < 0) || (tickIdx >= Jniz.model.chordsBuilder.chordsSize()))
			return -1;

		return Jniz.model.chordCRUD.get(tickIdx).root;
	}

	/**
	 * Returns -1 outside the chord range.
	 */
	public static int level(int tickIdx) {
		if ((tickIdx < 0) || (tickIdx >= Jniz.model.chordsBuilder.chordsSize()))
			return -1;

		return Jniz.model.chordCRUD.get(tickIdx).level;
	}
}
