/*
 * Builds a keyboard note for a given octave and note id with its own fixed row of tonality
 * references passed to KbNote.
 */
package jniz.ware.keyboard.notes.ranges;

import jniz.ware.keyboard.notes.KbNote;
import jniz.ware.symbols.tonalities.WareTonalitiesBuilder;

public class Range9 extends KbNote {
	public Range9(int octaveId, int noteId) {
		// Arguments bind to KbNote parameters by position, so the nulls hold places and the count
		// and order must not change.
		super( 
			octaveId,  noteId,
			WareTonalitiesBuilder.cMajor, WareTonalitiesBuilder.aminor,
				WareTonalitiesBuilder.gMajor, WareTonalitiesBuilder.eminor,
				WareTonalitiesBuilder.dMajor, null, WareTonalitiesBuilder.aMajor,
				WareTonalitiesBuilder.fSharpminor, WareTonalitiesBuilder.eMajor,
				WareTonalitiesBuilder.cSharpminor, null,null,null,null,null,
				WareTonalitiesBuilder.aSharpminor,WareTonalitiesBuilder.fMajor,
				WareTonalitiesBuilder.dminor, WareTonalitiesBuilder.bFlatMajor,
				WareTonalitiesBuilder.gminor,null,null,null,null,null,
				WareTonalitiesBuilder.bFlatminor,null,null,null,null
			);
	}
}
