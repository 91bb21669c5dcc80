/*
 * Note base for Kb102 and Kb114 (102 mod 12 = 6). It gives KbNote both indices and 30 tonality
 * arguments, 19 set and 11 null.
 */
package jniz.ware.keyboard.notes.ranges;

import jniz.ware.keyboard.notes.KbNote;
import jniz.ware.symbols.tonalities.WareTonalitiesBuilder;

public class Range6 extends KbNote {
    /**
     * Tonality arguments 3 to 11 run unbroken, and gSharpminor's place at 12 is null. gminor at 20
     * is the only entry from 17 to 24, and argument 30 is null although cFlatMajor at 29 is set.
     */
    public Range6(int octaveIndex, int semitoneIndex) {
        super(octaveIndex,semitoneIndex, null, null,
                WareTonalitiesBuilder.gMajor,
                WareTonalitiesBuilder.eminor,
                WareTonalitiesBuilder.dMajor,
                WareTonalitiesBuilder.bminor,
                WareTonalitiesBuilder.aMajor,
                WareTonalitiesBuilder.fSharpminor,
                WareTonalitiesBuilder.eMajor,
                WareTonalitiesBuilder.cSharpminor,
                WareTonalitiesBuilder.bMajor,
                null,
                WareTonalitiesBuilder.fSharpMajor,
                WareTonalitiesBuilder.dSharpminor,
                WareTonalitiesBuilder.cSharpMajor,
                WareTonalitiesBuilder.aSharpminor,
                null, null, null, WareTonalitiesBuilder.gminor,
                null, null, null, null,
                WareTonalitiesBuilder.dFlatMajor,
                WareTonalitiesBuilder.bFlatminor,
                WareTonalitiesBuilder.gFlatMajor,
                WareTonalitiesBuilder.eFlatminor,
                WareTonalitiesBuilder.cFlatMajor,
                null);
    }
}
