/*
 * Builds one decorator for each of thirty keys and publishes them through public static fields and
 * an ordered static list. The constructor first loads six localized mode texts. Then, for each
 * key, it pairs the matching object from WareTonalitiesBuilder with a label, a short code to draw,
 * two seven-entry flag arrays, a plain "major" or "minor" string and FontBuilder.rousseauFont.
 * Everything it writes is static, so one construction fills the shared state, and constructing
 * again replaces the list and every decorator reference.
 */
package jniz.decorator.symbols.tonalities;

import java.util.ArrayList;

import jniz.tools.font.FontBuilder;
import jniz.tools.languages.LanguagesBuilder;
import jniz.ware.symbols.tonalities.WareTonalitiesBuilder;

public class TonalitiesDecoratorsBuilder
{
	/**
	 * One static reference per key; none has an initializer, so each reads null until assigned,
	 * which this class does only in its constructor.
	 */
	public static CMajorDecorator cMajorDecorator;
	public static AminorDecorator aminorDecorator;
	public static GMajorDecorator gMajorDecorator;
	public static EminorDecorator eminorDecorator;
	public static DMajorDecorator dMajorDecorator;
	public static BminorDecorator bminorDecorator;
	public static AMajorDecorator aMajorDecorator;
	public static FSharpminorDecorator fSharpminorDecorator;
	public static EMajorDecorator eMajorDecorator;
	public static CSharpminorDecorator cSharpminorDecorator;
	public static BMajorDecorator bMajorDecorator;
	public static GSharpminorDecorator gSharpminorDecorator;
	public static FSharpMajorDecorator fSharpMajorDecorator;
	public static DSharpminorDecorator dSharpminorDecorator;
	public static CSharpMajorDecorator cSharpMajorDecorator;
	public static ASharpminorDecorator aSharpminorDecorator;
	public static FMajorDecorator fMajorDecorator;
	public static DminorDecorator dminorDecorator;
	public static BFlatMajorDecorator bFlatMajorDecorator;
	public static GminorDecorator gminorDecorator;
	public static EFlatMajorDecorator eFlatMajorDecorator;
	public static CminorDecorator cminorDecorator;
	public static AFlatMajorDecorator aFlatMajorDecorator;
	public static FminorDecorator fminorDecorator;
	public static DFlatMajorDecorator dFlatMajorDecorator;
	public static BFlatminorDecorator bFlatminorDecorator;
	public static GFlatMajorDecorator gFlatMajorDecorator;
	public static EFlatminorDecorator eFlatminorDecorator;
	public static CFlatMajorDecorator cFlatMajorDecorator;
	public static AFlatminorDecorator aFlatminorDecorator;
	/**
	 * Holds the same thirty decorators in insertion order: sharp keys from none to seven sharps,
	 * then flat keys from one to seven flats, each major directly followed by the minor with
	 * identical flags. So index 0 is C major, index 15 is A-sharp minor and index 29 is A-flat
	 * minor, with majors at even indices and minors at odd ones.
	 */
	public static ArrayList<TonalityDecorator> tonalities;
	
	/**
	 * Localized texts read by the constructor; the plain pair labels keys whose tonic letter has
	 * no accidental, the sharp and flat pairs label keys whose tonic is sharp or flat.
	 */
	public static String majorMode;
	public static String minorMode;
	public static String majorSharpMode;
	public static String minorSharpMode;
	public static String majorFlatMode;
	public static String minorFlatMode;
	

    //CMajor has no sharps or flats, so both arrays are all false. The array
     //length is 7 because there are 7 notes.
    public static boolean[] CMSharpsYaxis = new boolean[7];
    /**
     * Being static, these two arrays are the same objects across every builder instance, so every
     * C major decorator ever built receives them.
     */
    public static boolean[] CMFlatsYaxis = new boolean[7];

    /**
     * Unlike the C major arrays, these and all later arrays are instance fields with literal
     * contents; Java runs their initializers before the constructor body, so they are filled when
     * the decorators receive them.
     */
    boolean[] AmSharpsYaxis = { false, false, false, false, false, false, false };
    boolean[] AmFlatsYaxis = { false, false, false, false, false, false, false };

    /**
     * In every pair, at most one array has true entries, and those always start at index 0 and run
     * without gaps, so their count equals the number of accidentals; here one sharp, one leading
     * true.
     */
    boolean[] GMSharpsYaxis = { true, false, false, false, false, false, false };
    boolean[] GMFlatsYaxis = { false, false, false, false, false, false, false };

    /**
     * A minor key shares its relative major's flags through a separate but identical array, so E
     * minor matches G major.
     */
    boolean[] emSharpsYaxis = { true, false, false, false, false, false, false };
    boolean[] emFlatsYaxis = { false, false, false, false, false, false, false };

    boolean[] DMSharpsYaxis = { true, true, false, false, false, false, false };
    boolean[] DMFlatsYaxis = { false, false, false, false, false, false, false };

    boolean[] bmSharpsYaxis = { true, true, false, false, false, false, false };
    boolean[] bmFlatsYaxis = { false, false, false, false, false, false, false };

    boolean[] AMSharpsYaxis = { true, true, true, false, false, false, false };
    boolean[] AMFlatsYaxis = { false, false, false, false, false, false, false };

    boolean[] fSharpmSharpsYaxis = { true, true, true, false, false, false, false };
    boolean[] fSharpmFlatsYaxis = { false, false, false, false, false, false, false };

    /**
     * Example: E major has four sharps, so the first four entries are true and the last three
     * false, while its flat array stays all false.
     */
    boolean[] EMSharpsYaxis = { true, true, true, true, false, false, false };
    boolean[] EMFlatsYaxis = { false, false, false, false, false, false, false };

    boolean[] cSharpmSharpsYaxis = { true, true, true, true, false, false, false };
    boolean[] cSharpmFlatsYaxis = { false, false, false, false, false, false, false };

    boolean[] BMSharpsYaxis = { true, true, true, true, true, false, false };
    boolean[] BMFlatsYaxis = { false, false, false, false, false, false, false };

    boolean[] gSharpmSharpsYaxis = { true, true, true, true, true, false, false };
    boolean[] gSharpmFlatsYaxis = { false, false, false, false, false, false, false };

    boolean[] FSharpMSharpsYaxis = { true, true, true, true, true, true, false };
    boolean[] FSharpMFlatsYaxis = { false, false, false, false, false, false, false };

    boolean[] dSharpmSharpsYaxis = { true, true, true, true, true, true, false };
    boolean[] dSharpmFlatsYaxis = { false, false, false, false, false, false, false };

    /**
     * All seven entries are true, the most the fixed length of 7 allows, which ends the sharp
     * keys.
     */
    boolean[] CSharpMSharpsYaxis = { true, true, true, true, true, true, true };
    boolean[] CSharpMFlatsYaxis = { false, false, false, false, false, false, false };

    boolean[] aSharpmSharpsYaxis = { true, true, true, true, true, true, true };
    boolean[] aSharpmFlatsYaxis = { false, false, false, false, false, false, false };

    /**
     * From here on the keys use flats, so the true entries move to the flat array and every sharp
     * array stays all false.
     */
    boolean[] FMSharpsYaxis = { false, false, false, false, false, false, false };
    boolean[] FMFlatsYaxis = { true, false, false, false, false, false, false };

    boolean[] dmSharpsYaxis = { false, false, false, false, false, false, false };
    boolean[] dmFlatsYaxis = { true, false, false, false, false, false, false };

    boolean[] BFlatMSharpsYaxis = { false, false, false, false, false, false, false };
    boolean[] BFlatMFlatsYaxis = { true, true, false, false, false, false, false };

    boolean[] gmSharpsYaxis = { false, false, false, false, false, false, false };
    boolean[] gmFlatsYaxis = { true, true, false, false, false, false, false };

    boolean[] EFlatMSharpsYaxis = { false, false, false, false, false, false, false };
    boolean[] EFlatMFlatsYaxis = { true, true, true, false, false, false, false };

    boolean[] cmSharpsYaxis = { false, false, false, false, false, false, false };
    boolean[] cmFlatsYaxis = { true, true, true, false, false, false, false };

    boolean[] AFlatMSharpsYaxis = { false, false, false, false, false, false, false };
    boolean[] AFlatMFlatsYaxis = { true, true, true, true, false, false, false };

    boolean[] fmSharpsYaxis = { false, false, false, false, false, false, false };
    boolean[] fmFlatsYaxis = { true, true, true, true, false, false, false };

    boolean[] DFlatMSharpsYaxis = { false, false, false, false, false, false, false };
    boolean[] DFlatMFlatsYaxis = { true, true, true, true, true, false, false };

    boolean[] bFlatmSharpsYaxis = { false, false, false, false, false, false, false };
    boolean[] bFlatmFlatsYaxis = { true, true, true, true, true, false, false };

    boolean[] GFlatMSharpsYaxis = { false, false, false, false, false, false, false };
    boolean[] GFlatMFlatsYaxis = { true, true, true, true, true, true, false };

    boolean[] eFlatmSharpsYaxis = { false, false, false, false, false, false, false };
    boolean[] eFlatmFlatsYaxis = { true, true, true, true, true, true, false };

    boolean[] CFlatMSharpsYaxis = { false, false, false, false, false, false, false };
    /**
     * Seven flats, the flat counterpart of C-sharp major's seven sharps.
     */
    boolean[] CFlatMFlatsYaxis = { true, true, true, true, true, true, true };

    boolean[] aFlatmSharpsYaxis = { false, false, false, false, false, false, false };
    boolean[] aFlatmFlatsYaxis = { true, true, true, true, true, true, true };
   
    /**
     * Creates the list, reads the six mode texts, then builds and appends the thirty decorators in
     * a fixed order; the texts must be read first because every label below concatenates one of
     * them.
     */
    public TonalitiesDecoratorsBuilder()
    {
    	// Static despite the this prefix: the new list replaces the shared one, and any list
    	// reference taken from an earlier run keeps the old decorators.
    	this.tonalities = new ArrayList<TonalityDecorator>();
    	
    	// LanguagesBuilder.messages is dereferenced without a check, so it must be non-null
    	// whenever this constructor runs.
    	this.majorMode = LanguagesBuilder.messages.getString("wartonalitiescontroller_majormode");
    	this.minorMode = LanguagesBuilder.messages.getString("wartonalitiescontroller_minormode");
    	this.majorSharpMode = LanguagesBuilder.messages.getString("wartonalitiescontroller_sharpmajormode");
    	this.minorSharpMode = LanguagesBuilder.messages.getString("wartonalitiescontroller_sharpminormode");
    	this.majorFlatMode = LanguagesBuilder.messages.getString("wartonalitiescontroller_flatmajormode");
    	this.minorFlatMode = LanguagesBuilder.messages.getString("wartonalitiescontroller_flatminormode");
    	
    	//CMajor
    	cMajorDecorator = new CMajorDecorator(WareTonalitiesBuilder.cMajor, "C "+majorMode, "CM",
    		   CMSharpsYaxis, CMFlatsYaxis, "major", FontBuilder.rousseauFont); 
    	// The decorator just built wraps WareTonalitiesBuilder.cMajor with the label "C " plus
    	// majorMode, the code CM to draw, the two flag arrays, an untranslated "major" and the
    	// shared font; every later block keeps this argument order, and this add puts C major at
    	// index 0.
    	tonalities.add(cMajorDecorator);
    	
    	//AMinor
    	aminorDecorator = new AminorDecorator(WareTonalitiesBuilder.aminor, "A "+minorMode, "Am",
    		   AmSharpsYaxis, AmFlatsYaxis, "minor", FontBuilder.rousseauFont); 
    	// A minor has C major's empty flags but a minorMode label and the mode "minor"; its arrays
    	// are distinct objects from the static C major ones.
    	tonalities.add(aminorDecorator);
    	
    	//GMajor
    	gMajorDecorator = new GMajorDecorator(WareTonalitiesBuilder.gMajor, "G "+majorMode, "GM",
    		   GMSharpsYaxis, GMFlatsYaxis, "major", FontBuilder.rousseauFont); 
    	tonalities.add(gMajorDecorator);
    	
    	//EMinor
    	eminorDecorator = new EminorDecorator(WareTonalitiesBuilder.eminor, "E "+minorMode, "Em",
    		   emSharpsYaxis, emFlatsYaxis, "minor", FontBuilder.rousseauFont); 
    	tonalities.add(eminorDecorator);
    	
    	//DMajor
    	dMajorDecorator = new DMajorDecorator(WareTonalitiesBuilder.dMajor, "D "+majorMode, "DM",
    		   DMSharpsYaxis, DMFlatsYaxis, "major", FontBuilder.rousseauFont); 
    	tonalities.add(dMajorDecorator);
    	
    	//BMinor
    	bminorDecorator = new BminorDecorator(WareTonalitiesBuilder.bminor, "B "+minorMode, "Bm",
    		   bmSharpsYaxis, bmFlatsYaxis, "minor", FontBuilder.rousseauFont); 
    	tonalities.add(bminorDecorator);
    	
    	//AMajor
    	aMajorDecorator = new AMajorDecorator(WareTonalitiesBuilder.aMajor, "A "+majorMode, "AM",
    		   AMSharpsYaxis, AMFlatsYaxis, "major", FontBuilder.rousseauFont); 
    	tonalities.add(aMajorDecorator);
    	
    	//FSharpMinor
    	fSharpminorDecorator = new FSharpminorDecorator(WareTonalitiesBuilder.fSharpminor, "F "+minorSharpMode, "F#m",
    		   fSharpmSharpsYaxis, fSharpmFlatsYaxis, "minor", FontBuilder.rousseauFont); 
    	// For sharp keys the label keeps the bare letter, here "F " plus minorSharpMode, while the
    	// drawn code F#m spells the sharp, so any accidental in the label comes from the mode
    	// text.
    	tonalities.add(fSharpminorDecorator);
    	
    	//EMajor
    	eMajorDecorator = new EMajorDecorator(WareTonalitiesBuilder.eMajor, "E "+majorMode, "EM",
    		   EMSharpsYaxis, EMFlatsYaxis, "major", FontBuilder.rousseauFont); 
    	tonalities.add(eMajorDecorator);
    	
    	//CSharpMinor
    	cSharpminorDecorator = new CSharpminorDecorator(WareTonalitiesBuilder.cSharpminor, "C "+minorSharpMode, "C#m",
    		   cSharpmSharpsYaxis, cSharpmFlatsYaxis, "minor", FontBuilder.rousseauFont); 
    	tonalities.add(cSharpminorDecorator);
    	
    	//BMajor
    	bMajorDecorator = new BMajorDecorator(WareTonalitiesBuilder.bMajor, "B "+majorMode, "BM",
    		   BMSharpsYaxis, BMFlatsYaxis, "major", FontBuilder.rousseauFont); 
    	tonalities.add(bMajorDecorator);
    	
    	//GSharpMinor
    	gSharpminorDecorator = new GSharpminorDecorator(WareTonalitiesBuilder.gSharpminor, "G "+minorSharpMode, "G#m",
    		   gSharpmSharpsYaxis, gSharpmFlatsYaxis, "minor", FontBuilder.rousseauFont);
    	tonalities.add(gSharpminorDecorator);
    	
    	//FSharpMajor
    	fSharpMajorDecorator = new FSharpMajorDecorator(WareTonalitiesBuilder.fSharpMajor, "F "+majorSharpMode, "F#M",
    		   FSharpMSharpsYaxis, FSharpMFlatsYaxis, "major", FontBuilder.rousseauFont); 
    	// B major above still used plain majorMode despite five sharps, while F-sharp major needs
    	// majorSharpMode: the choice follows the tonic's name, not the sharp count.
    	tonalities.add(fSharpMajorDecorator);
    	
    	//DSharpMinor
    	dSharpminorDecorator = new DSharpminorDecorator(WareTonalitiesBuilder.dSharpminor, "D "+minorSharpMode, "D#m",
    		   dSharpmSharpsYaxis, dSharpmFlatsYaxis, "minor", FontBuilder.rousseauFont);
    	tonalities.add(dSharpminorDecorator);
    	
    	//CSharpMajor
    	cSharpMajorDecorator = new CSharpMajorDecorator(WareTonalitiesBuilder.cSharpMajor, "C "+majorSharpMode, "C#M",
   		   CSharpMSharpsYaxis, CSharpMFlatsYaxis, "major", FontBuilder.rousseauFont); 
    	// C-sharp major lands at index 14 as the last sharp major, with all seven sharp flags set.
    	tonalities.add(cSharpMajorDecorator);
    	
    	//ASharpMinor
        aSharpminorDecorator = new ASharpminorDecorator(WareTonalitiesBuilder.aSharpminor, "A "+minorSharpMode, "A#m",
   		  aSharpmSharpsYaxis, aSharpmFlatsYaxis, "minor", FontBuilder.rousseauFont); 
    	tonalities.add(aSharpminorDecorator);
    	
    	//FMajor
        fMajorDecorator = new FMajorDecorator(WareTonalitiesBuilder.fMajor, "F "+majorMode, "FM",
   		  FMSharpsYaxis, FMFlatsYaxis, "major", FontBuilder.rousseauFont); 
    	// F major opens the flat keys at index 16 and keeps plain majorMode, because its tonic
    	// letter has no accidental although its flat array has one true entry.
    	tonalities.add(fMajorDecorator);
    	
    	//DMinor
        dminorDecorator = new DminorDecorator(WareTonalitiesBuilder.dminor, "D "+minorMode, "Dm",
   		  dmSharpsYaxis, dmFlatsYaxis, "minor", FontBuilder.rousseauFont); 
    	tonalities.add(dminorDecorator);
    	
    	//BFlatMajor
        bFlatMajorDecorator = new BFlatMajorDecorator(WareTonalitiesBuilder.bFlatMajor, "B "+majorFlatMode, "BbM",
   		  BFlatMSharpsYaxis, BFlatMFlatsYaxis, "major", FontBuilder.rousseauFont); 
    	// B-flat major is the first key to need majorFlatMode; its label is "B " plus that text
    	// and its drawn code is BbM.
    	tonalities.add(bFlatMajorDecorator);
    	
    	//GMinor
        gminorDecorator = new GminorDecorator(WareTonalitiesBuilder.gminor, "G "+minorMode, "Gm",
   		  gmSharpsYaxis, gmFlatsYaxis, "minor", FontBuilder.rousseauFont); 
    	tonalities.add(gminorDecorator);
    	
    	//EFlatMajor
        eFlatMajorDecorator = new EFlatMajorDecorator(WareTonalitiesBuilder.eFlatMajor, "E "+majorFlatMode, "EbM",
   		  EFlatMSharpsYaxis, EFlatMFlatsYaxis, "major", FontBuilder.rousseauFont); 
    	tonalities.add(eFlatMajorDecorator);
    	
    	//CMinor
        cminorDecorator = new CminorDecorator(WareTonalitiesBuilder.cminor, "C "+minorMode, "Cm",
   		  cmSharpsYaxis, cmFlatsYaxis, "minor", FontBuilder.rousseauFont); 
    	tonalities.add(cminorDecorator);
    	
    	//AFlatMajor
        aFlatMajorDecorator = new AFlatMajorDecorator(WareTonalitiesBuilder.aFlatMajor, "A "+majorFlatMode, "AbM",
   		  AFlatMSharpsYaxis, AFlatMFlatsYaxis, "major", FontBuilder.rousseauFont); 
    	tonalities.add(aFlatMajorDecorator);
    	
    	//FMinor
        fminorDecorator = new FminorDecorator(WareTonalitiesBuilder.fminor, "F "+minorMode, "Fm",
   		  fmSharpsYaxis, fmFlatsYaxis, "minor", FontBuilder.rousseauFont); 
    	tonalities.add(fminorDecorator);
    	
    	//DFlatMajor
        dFlatMajorDecorator = new DFlatMajorDecorator(WareTonalitiesBuilder.dFlatMajor, "D "+majorFlatMode, "DbM",
   		  DFlatMSharpsYaxis, DFlatMFlatsYaxis, "major", FontBuilder.rousseauFont); 
    	tonalities.add(dFlatMajorDecorator);
    	
    	//BFlatMinor
        bFlatminorDecorator = new BFlatminorDecorator(WareTonalitiesBuilder.bFlatminor, "B "+minorFlatMode, "Bbm",
   		  bFlatmSharpsYaxis, bFlatmFlatsYaxis, "minor", FontBuilder.rousseauFont); 
    	// B-flat minor takes minorFlatMode, whereas D, G, C and F minor before it took plain
    	// minorMode, matching whether the tonic itself is flat.
    	tonalities.add(bFlatminorDecorator);
    	
    	//GFlatMajor
        gFlatMajorDecorator = new GFlatMajorDecorator(WareTonalitiesBuilder.gFlatMajor, "G "+majorFlatMode, "GbM",
   		  GFlatMSharpsYaxis, GFlatMFlatsYaxis, "major", FontBuilder.rousseauFont); 
    	tonalities.add(gFlatMajorDecorator);
    	
    	//EFlatMinor
        eFlatminorDecorator = new EFlatminorDecorator(WareTonalitiesBuilder.eFlatminor, "E "+minorFlatMode, "Ebm",
   		  eFlatmSharpsYaxis, eFlatmFlatsYaxis, "minor", FontBuilder.rousseauFont); 
    	tonalities.add(eFlatminorDecorator);
    	
    	//CFlatMajor
        cFlatMajorDecorator = new CFlatMajorDecorator(WareTonalitiesBuilder.cFlatMajor, "C "+majorFlatMode, "CbM",
   		  CFlatMSharpsYaxis, CFlatMFlatsYaxis, "major", FontBuilder.rousseauFont); 
    	tonalities.add(cFlatMajorDecorator);
    	
    	//AFlatMinor
        aFlatminorDecorator = new AFlatminorDecorator(WareTonalitiesBuilder.aFlatminor, "A "+minorFlatMode, "Abm",
   		  aFlatmSharpsYaxis, aFlatmFlatsYaxis, "minor", FontBuilder.rousseauFont); 
    	// A-flat minor is appended last, making 30 entries; code that indexes tonalities relies on
    	// this order, so inserting or reordering any block shifts every later index.
    	tonalities.add(aFlatminorDecorator);
    }
}
