/*
 * Note base for Kb97 and Kb109 (semitone mod 12 = 1). It passes both indices to KbNote with 30
 * tonality arguments, 19 set and 11 null.
 */
package jniz.ware.keyboard.notes.ranges;

import jniz.ware.keyboard.notes.KbNote;
import jniz.ware.symbols.tonalities.WareTonalitiesBuilder;

public class Range1 extends KbNote {
    /**
     * The first four tonality arguments, cMajor through eminor elsewhere, are null here. The rest
     * keep the positions used by the other Range classes, for example dminor eighteenth with
     * fMajor seventeenth and bFlatMajor nineteenth both null.
     */
    public Range1(int octaveIndex, int semitoneIndex) {
        super(octaveIndex,semitoneIndex, null, null,
                null, null,
                WareTonalitiesBuilder.dMajor,
                WareTonalitiesBuilder.bminor,
                WareTonalitiesBuilder.aMajor,
                WareTonalitiesBuilder.fSharpminor,
                WareTonalitiesBuilder.eMajor,
                WareTonalitiesBuilder.cSharpminor,
                WareTonalitiesBuilder.bMajor,
                WareTonalitiesBuilder.gSharpminor,
                WareTonalitiesBuilder.fSharpMajor,
                null,
                WareTonalitiesBuilder.cSharpMajor,
                WareTonalitiesBuilder.aSharpminor,
                null, WareTonalitiesBuilder.dminor,
                null,
                null,
                null, null,
                WareTonalitiesBuilder.aFlatMajor,
                WareTonalitiesBuilder.fminor,
                WareTonalitiesBuilder.dFlatMajor,
                WareTonalitiesBuilder.bFlatminor,
                WareTonalitiesBuilder.gFlatMajor,
                null,
                WareTonalitiesBuilder.cFlatMajor,
                WareTonalitiesBuilder.aFlatminor);
    }
}
