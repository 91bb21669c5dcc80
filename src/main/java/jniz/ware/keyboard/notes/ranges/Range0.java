/*
 * Note base shared by Kb96 and Kb108, whose semitones give 0 mod 12. The constructor forwards both
 * indices to KbNote together with a fixed list of 30 tonality arguments, 16 set and 14 null.
 */
package jniz.ware.keyboard.notes.ranges;

import jniz.ware.keyboard.notes.KbNote;
import jniz.ware.symbols.tonalities.WareTonalitiesBuilder;

public class Range0 extends KbNote {
    /**
     * Arguments are positional: each tonality field sits at the same position in every Range
     * class, so cSharpminor stays the tenth tonality argument even though the ninth, eMajor, is
     * null here.
     */
    public Range0(int octaveIndex, int semitoneIndex) {
        super(octaveIndex,semitoneIndex, WareTonalitiesBuilder.cMajor,
                WareTonalitiesBuilder.aminor,
                WareTonalitiesBuilder.gMajor,
                WareTonalitiesBuilder.eminor, null,
                null, null,
                null, null, WareTonalitiesBuilder.cSharpminor,
                null,null, null,
                null, WareTonalitiesBuilder.cSharpMajor,
                WareTonalitiesBuilder.aSharpminor,
                WareTonalitiesBuilder.fMajor, null,
                WareTonalitiesBuilder.bFlatMajor,
                WareTonalitiesBuilder.gminor,
                WareTonalitiesBuilder.eFlatMajor,
                WareTonalitiesBuilder.cminor,
                WareTonalitiesBuilder.aFlatMajor,
                WareTonalitiesBuilder.fminor,
                WareTonalitiesBuilder.dFlatMajor,
                WareTonalitiesBuilder.bFlatminor,
                null,null,null,null);
    }
}
