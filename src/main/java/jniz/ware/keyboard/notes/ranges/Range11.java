/*
 * Note base for Kb107 and Kb119 (107 mod 12 = 11). It passes both indices and 30 tonality
 * arguments, 18 set, to KbNote.
 */
package jniz.ware.keyboard.notes.ranges;

import jniz.ware.keyboard.notes.KbNote;
import jniz.ware.symbols.tonalities.WareTonalitiesBuilder;

public class Range11 extends KbNote {
    /**
     * Tonality arguments 1 to 9 are all set, and argument 10 (cSharpminor in other Range classes)
     * is null. cminor at 22 is the only entry between argument 15 and argument 26.
     */
    public Range11(int octaveIndex, int semitoneIndex) {
        super(octaveIndex,semitoneIndex, WareTonalitiesBuilder.cMajor,
                WareTonalitiesBuilder.aminor,
                WareTonalitiesBuilder.gMajor,
                WareTonalitiesBuilder.eminor,
                WareTonalitiesBuilder.dMajor,
                WareTonalitiesBuilder.bminor,
                WareTonalitiesBuilder.aMajor,
                WareTonalitiesBuilder.fSharpminor,
                WareTonalitiesBuilder.eMajor, null,
                WareTonalitiesBuilder.bMajor,
                WareTonalitiesBuilder.gSharpminor,
                WareTonalitiesBuilder.fSharpMajor,
                WareTonalitiesBuilder.dSharpminor,
                null,null,null,null,
                null,null,null, WareTonalitiesBuilder.cminor,
                null,null,null,null,
                WareTonalitiesBuilder.gFlatMajor,
                WareTonalitiesBuilder.eFlatminor,
                WareTonalitiesBuilder.cFlatMajor,
                WareTonalitiesBuilder.aFlatminor);
    }
}
