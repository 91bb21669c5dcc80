/*
 * Note base for Kb100 and Kb112 (100 mod 12 = 4). It forwards both indices and 30 tonality
 * arguments, 17 set, to KbNote.
 */
package jniz.ware.keyboard.notes.ranges;

import jniz.ware.keyboard.notes.KbNote;
import jniz.ware.symbols.tonalities.WareTonalitiesBuilder;

public class Range4 extends KbNote {
    /**
     * Tonality arguments 1 to 7 are set but fSharpminor at 8 is null. fminor at 24 is set while
     * aFlatMajor at 23 is null, so adjacent major and minor entries are chosen independently of
     * each other.
     */
    public Range4(int octaveIndex, int semitoneIndex) {
        super(octaveIndex,semitoneIndex, WareTonalitiesBuilder.cMajor,
                WareTonalitiesBuilder.aminor,
                WareTonalitiesBuilder.gMajor,
                WareTonalitiesBuilder.eminor,
                WareTonalitiesBuilder.dMajor,
                WareTonalitiesBuilder.bminor,
                WareTonalitiesBuilder.aMajor, null,
                WareTonalitiesBuilder.eMajor,
                WareTonalitiesBuilder.cSharpminor,
                WareTonalitiesBuilder.bMajor,
                WareTonalitiesBuilder.gSharpminor,
                null,null, null, null,
                WareTonalitiesBuilder.fMajor,
                WareTonalitiesBuilder.dminor,
                null, null, null,null, null,
                WareTonalitiesBuilder.fminor,
                null,null, null,
                WareTonalitiesBuilder.eFlatminor,
                WareTonalitiesBuilder.cFlatMajor,
                WareTonalitiesBuilder.aFlatminor);
    }
}
