/*
 * Note base for Kb101 and Kb113 (101 mod 12 = 5). It passes both indices and 30 tonality
 * arguments, 17 set, to KbNote.
 */
package jniz.ware.keyboard.notes.ranges;

import jniz.ware.keyboard.notes.KbNote;
import jniz.ware.symbols.tonalities.WareTonalitiesBuilder;

public class Range5 extends KbNote {
    /**
     * Only cMajor and aminor open the list, and fSharpminor at 8 is set while aMajor at 7 is null.
     * Arguments 13 to 27 are set except argument 20 (gminor elsewhere), and the last three are
     * null.
     */
    public Range5(int octaveIndex, int semitoneIndex) {
        super(octaveIndex,semitoneIndex, WareTonalitiesBuilder.cMajor,
                WareTonalitiesBuilder.aminor,
                null, null,  null, null, null,
                WareTonalitiesBuilder.fSharpminor,
                null,null,  null, null,
                WareTonalitiesBuilder.fSharpMajor,
                WareTonalitiesBuilder.dSharpminor,
                WareTonalitiesBuilder.cSharpMajor,
                WareTonalitiesBuilder.aSharpminor,
                WareTonalitiesBuilder.fMajor,
                WareTonalitiesBuilder.dminor,
                WareTonalitiesBuilder.bFlatMajor, null,
                WareTonalitiesBuilder.eFlatMajor,
                WareTonalitiesBuilder.cminor,
                WareTonalitiesBuilder.aFlatMajor,
                WareTonalitiesBuilder.fminor,
                WareTonalitiesBuilder.dFlatMajor,
                WareTonalitiesBuilder.bFlatminor,
                WareTonalitiesBuilder.gFlatMajor,
                null, null, null);
    }
}
