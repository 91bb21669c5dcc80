/*
 * Note base for Kb103 and Kb115 (103 mod 12 = 7). It forwards both indices and 30 tonality
 * arguments, 14 set, to KbNote.
 */
package jniz.ware.keyboard.notes.ranges;

import jniz.ware.keyboard.notes.KbNote;
import jniz.ware.symbols.tonalities.WareTonalitiesBuilder;

public class Range7 extends KbNote {
    /**
     * Tonality arguments 17 to 24, fMajor through fminor, are all set. aminor's place at 2 is null
     * beside cMajor, and aFlatminor at 30 is the only entry after fminor.
     */
    public Range7(int octaveIndex, int semitoneIndex) {
        super(octaveIndex,semitoneIndex, WareTonalitiesBuilder.cMajor,
                null, WareTonalitiesBuilder.gMajor,
                WareTonalitiesBuilder.eminor,
                WareTonalitiesBuilder.dMajor,
                WareTonalitiesBuilder.bminor, null,
                null, null, null, null,
                WareTonalitiesBuilder.gSharpminor,
                null,null, null, null,
                WareTonalitiesBuilder.fMajor,
                WareTonalitiesBuilder.dminor,
                WareTonalitiesBuilder.bFlatMajor,
                WareTonalitiesBuilder.gminor,
                WareTonalitiesBuilder.eFlatMajor,
                WareTonalitiesBuilder.cminor,
                WareTonalitiesBuilder.aFlatMajor,
                WareTonalitiesBuilder.fminor,
                null, null, null, null, null,
                WareTonalitiesBuilder.aFlatminor);
    }
}
