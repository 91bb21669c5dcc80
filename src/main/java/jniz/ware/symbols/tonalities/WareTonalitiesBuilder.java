/*
 * Builds one instance of every major and minor key, stores each in its own static field, and lists
 * them all in tonalities. The constructor creates them in pairs, a major key followed by the minor
 * key with the same fifths count: first from 0 up to 7 fifths, then from -1 down to -7. Each call
 * passes the semitone above C, the letter index from C, fifths, gap and mode.
 */
package jniz.ware.symbols.tonalities;

import java.util.ArrayList;

import jniz.decorator.AbstractDecorator;

public class WareTonalitiesBuilder { 
    /**
     * Whole and half steps between successive degrees of a major scale and of a minor scale; each
     * row sums to 12.
     */
    public static int[] M_semitones = {2, 2, 1, 2, 2, 2, 1};
    public static int[] m_semitones = {2, 1, 2, 2, 1, 2, 2};

    public static AbstractDecorator
    cMajor,
    aminor,
    gMajor,
    eminor,
    dMajor,
    bminor,
    aMajor,
    fSharpminor,
    eMajor,
    cSharpminor,
    bMajor,
    gSharpminor,
    fSharpMajor,
    dSharpminor,
    cSharpMajor,
    aSharpminor, 
    
    fMajor,
    dminor,
    bFlatMajor,
    gminor,
    eFlatMajor,
    cminor,
    aFlatMajor,
    fminor,
    dFlatMajor,
    bFlatminor,
    gFlatMajor,
    eFlatminor,
    cFlatMajor,
    aFlatminor;

    /**
     * Static, so each new builder replaces both this list and the fields set by an earlier
     * builder.
     */
    public static ArrayList<AbstractDecorator> tonalities;

    public WareTonalitiesBuilder(){
        /** C Major */
        tonalities = new ArrayList<AbstractDecorator>();
        cMajor = new CMajor(
            0,// semitone position from c' 
            0,// range position
            0,// relative position from c' in fifths
            0,// gap
            "major"
            );
        tonalities.add(cMajor);

        /** a minor */
        aminor = new Aminor(9, 5, 0, 0, "minor");
        tonalities.add(aminor);
        /** G Major */
        gMajor = new GMajor(7, 4, 1, 0, "major");
        tonalities.add(gMajor);
        /** e minor */
        eminor = new Eminor(4, 2, 1, 0, "minor");
        tonalities.add(eminor);
        /** D Major */
        dMajor = new DMajor(2, 1, 2, 0, "major");
        tonalities.add(dMajor);
        /** b minor */
        bminor = new Bminor(11, 6, 2, 0, "minor");
        tonalities.add(bminor);

        aMajor = new AMajor(9, 5, 3, 0, "major");
        tonalities.add(aMajor);
        fSharpminor = new FSharpminor(6, 3, 3, 0, "minor");
        tonalities.add(fSharpminor);
        eMajor = new EMajor(4, 2, 4, 0, "major");
        tonalities.add(eMajor);
        // C sharp minor is the first key with a nonzero gap; the other six keys with one are at 7,
        // -6 or -7 fifths.
        cSharpminor = new CSharpminor(1, 0, 4, +1, "minor");
        tonalities.add(cSharpminor);
        bMajor = new BMajor(11, 6, 5, 0, "major");
        tonalities.add(bMajor);
        gSharpminor = new GSharpminor(8, 4, 5, 0, "minor");
        tonalities.add(gSharpminor);
        fSharpMajor = new FSharpMajor(6, 3, 6, 0, "major");
        tonalities.add(fSharpMajor);
        dSharpminor = new DSharpminor(3, 1, 6, 0, "minor");
        tonalities.add(dSharpminor);
        cSharpMajor = new CSharpMajor(1, 0, 7, +1, "major");
        tonalities.add(cSharpMajor);
        aSharpminor = new ASharpminor(10, 5, 7, +1, "minor");
        tonalities.add(aSharpminor);

        // Flat side: fifths counts down from -1, so each pair sits one fifth further below C than
        // the pair before it.
        fMajor = new FMajor(5, 3, -1, 0, "major");
        tonalities.add(fMajor);
        dminor = new Dminor(2, 1, -1, 0, "minor");
        tonalities.add(dminor);
        bFlatMajor = new BFlatMajor(10, 6, -2, 0, "major");
        tonalities.add(bFlatMajor);
        gminor = new Gminor(7, 4, -2, 0, "minor");
        tonalities.add(gminor);
        eFlatMajor = new EFlatMajor(3, 2, -3, 0, "major");
        tonalities.add(eFlatMajor);
        cminor = new Cminor(0, 0, -3, 0, "minor");
        tonalities.add(cminor);
        aFlatMajor = new AFlatMajor(8, 5, -4, 0, "major");
        tonalities.add(aFlatMajor);
        fminor = new Fminor(5, 3, -4, 0, "minor");
        tonalities.add(fminor);
        dFlatMajor = new DFlatMajor(1, 1, -5, 0, "major");
        tonalities.add(dFlatMajor);
        bFlatminor = new BFlatminor(10, 6, -5, 0, "minor");
        tonalities.add(bFlatminor);
        gFlatMajor = new GFlatMajor(6, 4, -6, -1, "major");
        tonalities.add(gFlatMajor);
        eFlatminor = new EFlatminor(3, 2, -6, -1, "minor");
        tonalities.add(eFlatminor);
        // Semitone -1 here, since C flat lies one semitone below C; this is the only negative
        // semitone value in the list.
        cFlatMajor = new CFlatMajor(-1, 0, -7, -1, "major");
        tonalities.add(cFlatMajor);
        aFlatminor = new AFlatminor(8, 5, -7, -1, "minor");
        // The finished list holds 30 keys, with C major at index 0.
        tonalities.add(aFlatminor);
    }
}
