/*
 * Note base for Kb106 and Kb118 (106 mod 12 = 10). It forwards both indices and 30 tonality
 * arguments, 17 set, to KbNote.
 */
package jniz.ware.keyboard.notes.ranges;

import jniz.ware.keyboard.notes.KbNote;
import jniz.ware.symbols.tonalities.WareTonalitiesBuilder;

public class Range10 extends KbNote {
    /**
     * bminor is the only one of the first eight tonality arguments that is set. The run eFlatMajor
     * to dFlatMajor (arguments 21 to 25) is followed by a null before gFlatMajor, and each field
     * must stay at its shared position.
     */
    public Range10(int octaveIndex, int semitoneIndex) {
        super(octaveIndex,semitoneIndex, null,
                null,
                null,
                null, null,
                WareTonalitiesBuilder.bminor,
                null, null,
                WareTonalitiesBuilder.eMajor,
                WareTonalitiesBuilder.cSharpminor,
                WareTonalitiesBuilder.bMajor,
                WareTonalitiesBuilder.gSharpminor,
                WareTonalitiesBuilder.fSharpMajor,
                WareTonalitiesBuilder.dSharpminor,
                WareTonalitiesBuilder.cSharpMajor, null,
                null,null, null, null,
                WareTonalitiesBuilder.eFlatMajor,
                WareTonalitiesBuilder.cminor,
                WareTonalitiesBuilder.aFlatMajor,
                WareTonalitiesBuilder.fminor,
                WareTonalitiesBuilder.dFlatMajor,
                null,
                WareTonalitiesBuilder.gFlatMajor,
                WareTonalitiesBuilder.eFlatminor,
                WareTonalitiesBuilder.cFlatMajor,
                WareTonalitiesBuilder.aFlatminor);
    }
}
