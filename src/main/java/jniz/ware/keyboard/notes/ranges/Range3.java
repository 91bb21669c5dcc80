/*
 * Note base for Kb99 and Kb111 (99 mod 12 = 3). It gives KbNote both indices and 30 tonality
 * arguments, 20 of them set and 10 null.
 */
package jniz.ware.keyboard.notes.ranges;

import jniz.ware.keyboard.notes.KbNote;
import jniz.ware.symbols.tonalities.WareTonalitiesBuilder;

public class Range3 extends KbNote {
    /**
     * eminor at tonality argument 4 is the only entry among the first eight. Arguments 9 to 16 and
     * 25 to 30 are fully set, and aFlatMajor at 23 is set while fminor at 24 is null.
     */
    public Range3(int octaveIndex, int semitoneIndex) {
        super(octaveIndex,semitoneIndex, null, null,
                null, WareTonalitiesBuilder.eminor,
                null, null, null, null,
                WareTonalitiesBuilder.eMajor,
                WareTonalitiesBuilder.cSharpminor,
                WareTonalitiesBuilder.bMajor,
                WareTonalitiesBuilder.gSharpminor,
                WareTonalitiesBuilder.fSharpMajor,
                WareTonalitiesBuilder.dSharpminor,
                WareTonalitiesBuilder.cSharpMajor,
                WareTonalitiesBuilder.aSharpminor,
                null, null,
                WareTonalitiesBuilder.bFlatMajor,
                WareTonalitiesBuilder.gminor,
                WareTonalitiesBuilder.eFlatMajor,
                WareTonalitiesBuilder.cminor,
                WareTonalitiesBuilder.aFlatMajor,
                null,
                WareTonalitiesBuilder.dFlatMajor,
                WareTonalitiesBuilder.bFlatminor,
                WareTonalitiesBuilder.gFlatMajor,
                WareTonalitiesBuilder.eFlatminor,
                WareTonalitiesBuilder.cFlatMajor,
                WareTonalitiesBuilder.aFlatminor);
    }
}
