/*
 * Note base for Kb98 and Kb110 (98 mod 12 = 2). It hands both indices and 30 tonality arguments,
 * 15 set, to KbNote.
 */
package jniz.ware.keyboard.notes.ranges;

import jniz.ware.keyboard.notes.KbNote;
import jniz.ware.symbols.tonalities.WareTonalitiesBuilder;

public class Range2 extends KbNote {
    /**
     * gMajor is set while the following eminor, at tonality argument 4, is null. eFlatminor at
     * argument 28 is the only entry after cminor at 22.
     */
    public Range2(int octaveIndex, int semitoneIndex) {
        super(octaveIndex,semitoneIndex,WareTonalitiesBuilder.cMajor,
                WareTonalitiesBuilder.aminor,
                WareTonalitiesBuilder.gMajor,
                null, WareTonalitiesBuilder.dMajor,
                WareTonalitiesBuilder.bminor,
                WareTonalitiesBuilder.aMajor, WareTonalitiesBuilder.fSharpminor,
                null, null, null, null,
                null,
                WareTonalitiesBuilder.dSharpminor,
                null, null, WareTonalitiesBuilder.fMajor,
                WareTonalitiesBuilder.dminor,
                WareTonalitiesBuilder.bFlatMajor,
                WareTonalitiesBuilder.gminor,
                WareTonalitiesBuilder.eFlatMajor,
                WareTonalitiesBuilder.cminor,
                null, null, null, null, null,
                WareTonalitiesBuilder.eFlatminor, null, null);
    }
}
