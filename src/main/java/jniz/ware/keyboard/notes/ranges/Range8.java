/*
 * Builds a keyboard note for a given octave and note id by passing KbNote a fixed row of tonality
 * references from WareTonalitiesBuilder.
 */
package jniz.ware.keyboard.notes.ranges;

import jniz.ware.keyboard.notes.KbNote;
import jniz.ware.symbols.tonalities.WareTonalitiesBuilder;

public class Range8 extends KbNote {
	public Range8(int octaveId, int noteId) {
		// Arguments bind to KbNote parameters by position, so each null holds a place, and
		// removing or reordering a value shifts every later slot.
		super( 
			octaveId,  noteId,
			null,
				WareTonalitiesBuilder.aminor, null,
				null, null,
				null, WareTonalitiesBuilder.aMajor,
				WareTonalitiesBuilder.fSharpminor, WareTonalitiesBuilder.eMajor,
				WareTonalitiesBuilder.cSharpminor, WareTonalitiesBuilder.bMajor,
				WareTonalitiesBuilder.gSharpminor, WareTonalitiesBuilder.fSharpMajor,
				WareTonalitiesBuilder.dSharpminor, WareTonalitiesBuilder.cSharpMajor,
				null, null, null,null,null,
				WareTonalitiesBuilder.eFlatMajor, WareTonalitiesBuilder.cminor,
				WareTonalitiesBuilder.aFlatMajor, WareTonalitiesBuilder.fminor,
				WareTonalitiesBuilder.dFlatMajor, null, WareTonalitiesBuilder.gFlatMajor,
				WareTonalitiesBuilder.eFlatminor, WareTonalitiesBuilder.cFlatMajor,
				WareTonalitiesBuilder.aFlatminor
			);
	}
}
