/*
 * Builds one JFugue-side decorator for each of the thirty tonalities held as static fields by
 * WareTonalitiesBuilder, pairing each with the key string JFugue plays, and records every pair in
 * a table keyed by the wrapped ware tonality. All state is static, so the builder is run for its
 * side effects. Once it has been constructed, any code can read a decorator straight from a field
 * or look one up from its ware counterpart through the table. WareTonalitiesBuilder must have
 * filled its fields before this constructor runs, because a Hashtable rejects null keys with a
 * NullPointerException.
 */
package jniz.decorator.jfugue.symbols.tonalities;

import java.util.Hashtable;

import jniz.decorator.AbstractDecorator;
import jniz.ware.symbols.tonalities.WareTonalitiesBuilder;

/**
 * Holds no instance state: every field is static and set by the constructor. A second construction
 * therefore replaces every decorator and the whole table with new objects, while references taken
 * earlier keep pointing at the old ones.
 */
public class JfugueTonalitiesDecoratorsBuilder {

	/************************************************
	 * 
	 * FIELDS
	 * 
	 ************************************************/
	
	//les tonalitées concernées.
			
	public static CMajorDecorator	cMajorDecorator;
	public static AminorDecorator	aminorDecorator;
	public static GMajorDecorator	gMajorDecorator;
	public static EminorDecorator	eminorDecorator;
	public static DMajorDecorator	dMajorDecorator;
	public static BminorDecorator	bminorDecorator;
			
	/**
	 * Fields run major then relative minor, so each pair shares one key signature; for example A
	 * major and F sharp minor both have three sharps.
	 */
	public static AMajorDecorator	aMajorDecorator;
	public static FSharpminorDecorator fSharpminorDecorator;
	public static EMajorDecorator	eMajorDecorator;
	public static CSharpminorDecorator cSharpminorDecorator;
	public static BMajorDecorator	bMajorDecorator;
	public static GSharpminorDecorator gSharpminorDecorator;
			
	public static FSharpMajorDecorator fSharpMajorDecorator;
	public static DSharpminorDecorator dSharpminorDecorator;
	public static CSharpMajorDecorator cSharpMajorDecorator;
	public static ASharpminorDecorator aSharpminorDecorator;
	public static FMajorDecorator	fMajorDecorator;
	public static DminorDecorator	dminorDecorator;
			
	public static BFlatMajorDecorator bFlatMajorDecorator;
	public static GminorDecorator	gminorDecorator;
	public static EFlatMajorDecorator eFlatMajorDecorator;
	public static CminorDecorator	cminorDecorator;
	public static AFlatMajorDecorator aFlatMajorDecorator;
	public static FminorDecorator	fminorDecorator;
			
	public static DFlatMajorDecorator dFlatMajorDecorator;
	public static BFlatminorDecorator bFlatminorDecorator;
	public static GFlatMajorDecorator gFlatMajorDecorator;
	public static EFlatminorDecorator eFlatminorDecorator;
	public static CFlatMajorDecorator cFlatMajorDecorator;
	public static AFlatminorDecorator aFlatminorDecorator;
			
	//table de correspondance entre les objets de TonalityDecorator
	//et leurs pendants dans WareTonalitiesBuilder.
	
	public static Hashtable<AbstractDecorator, TonalityDecorator> mappingWithWarehouseTonalities;	 

	
	/************************************************
	 * 
	 * CONSTRUCTOR
	 * 
	 ************************************************/
	
	public JfugueTonalitiesDecoratorsBuilder(){
		
		// The table is created first so that every put below has a target, and it is rebuilt empty
		// on each construction rather than added to. Keys are compared with the equals and
		// hashCode of the ware objects, so two equal ware tonalities would leave only the later
		// decorator in the table.
		mappingWithWarehouseTonalities = new Hashtable<AbstractDecorator, TonalityDecorator>();
		
		// Each step wraps a ware tonality with its JFugue key string and then maps that same ware
		// object to the new decorator, so a field and its table entry always hold the same
		// instance. The strings give the root, then # or b for a sharp or flat, then maj or min,
		// as "Cmaj" here.
		cMajorDecorator = new CMajorDecorator(WareTonalitiesBuilder.cMajor, "Cmaj");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.cMajor, cMajorDecorator);
		
		aminorDecorator = new AminorDecorator(WareTonalitiesBuilder.aminor, "Amin");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.aminor, aminorDecorator);
		
		gMajorDecorator = new GMajorDecorator(WareTonalitiesBuilder.gMajor, "Gmaj");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.gMajor, gMajorDecorator);
		
		eminorDecorator = new EminorDecorator(WareTonalitiesBuilder.eminor, "Emin");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.eminor, eminorDecorator);
		
		dMajorDecorator = new DMajorDecorator(WareTonalitiesBuilder.dMajor, "Dmaj");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.dMajor, dMajorDecorator);
		
		bminorDecorator = new BminorDecorator(WareTonalitiesBuilder.bminor, "Bmin");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.bminor, bminorDecorator);
		
		aMajorDecorator = new AMajorDecorator(WareTonalitiesBuilder.aMajor, "Amaj");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.aMajor, aMajorDecorator);
		
		// Sharp roots keep the # sign in the key string, as in "F#min", while the Java names spell
		// it out as Sharp.
		fSharpminorDecorator = new FSharpminorDecorator(WareTonalitiesBuilder.fSharpminor, "F#min");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.fSharpminor, fSharpminorDecorator);
		
		eMajorDecorator = new EMajorDecorator(WareTonalitiesBuilder.eMajor, "Emaj");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.eMajor, eMajorDecorator);
		
		cSharpminorDecorator = new CSharpminorDecorator(WareTonalitiesBuilder.cSharpminor, "C#min");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.cSharpminor, cSharpminorDecorator);
		
		bMajorDecorator = new BMajorDecorator(WareTonalitiesBuilder.bMajor, "Bmaj");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.bMajor, bMajorDecorator);
		
		gSharpminorDecorator = new GSharpminorDecorator(WareTonalitiesBuilder.gSharpminor, "G#min");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.gSharpminor, gSharpminorDecorator);
		
		fSharpMajorDecorator = new FSharpMajorDecorator(WareTonalitiesBuilder.fSharpMajor, "F#maj");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.fSharpMajor, fSharpMajorDecorator);
		
		dSharpminorDecorator = new DSharpminorDecorator(WareTonalitiesBuilder.dSharpminor, "D#min");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.dSharpminor, dSharpminorDecorator);
		
		cSharpMajorDecorator = new CSharpMajorDecorator(WareTonalitiesBuilder.cSharpMajor, "C#maj");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.cSharpMajor, cSharpMajorDecorator);
		
		aSharpminorDecorator = new ASharpminorDecorator(WareTonalitiesBuilder.aSharpminor, "A#min");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.aSharpminor, aSharpminorDecorator);
		
		// The flat side starts here with F major and D minor, one flat each. Flat roots use a
		// lowercase b in the key string, as in "Bbmaj" for B flat major below.
		fMajorDecorator = new FMajorDecorator(WareTonalitiesBuilder.fMajor, "Fmaj");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.fMajor, fMajorDecorator);
		
		dminorDecorator = new DminorDecorator(WareTonalitiesBuilder.dminor, "Dmin");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.dminor, dminorDecorator);
		
		bFlatMajorDecorator = new BFlatMajorDecorator(WareTonalitiesBuilder.bFlatMajor, "Bbmaj");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.bFlatMajor, bFlatMajorDecorator);
		
		gminorDecorator = new GminorDecorator(WareTonalitiesBuilder.gminor, "Gmin");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.gminor, gminorDecorator);
		
		eFlatMajorDecorator = new EFlatMajorDecorator(WareTonalitiesBuilder.eFlatMajor, "Ebmaj");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.eFlatMajor, eFlatMajorDecorator);
		
		cminorDecorator = new CminorDecorator(WareTonalitiesBuilder.cminor, "Cmin");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.cminor, cminorDecorator);
		
		aFlatMajorDecorator = new AFlatMajorDecorator(WareTonalitiesBuilder.aFlatMajor, "Abmaj");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.aFlatMajor, aFlatMajorDecorator);
		
		fminorDecorator = new FminorDecorator(WareTonalitiesBuilder.fminor, "Fmin");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.fminor, fminorDecorator);
		
		dFlatMajorDecorator = new DFlatMajorDecorator(WareTonalitiesBuilder.dFlatMajor, "Dbmaj");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.dFlatMajor, dFlatMajorDecorator);
		
		bFlatminorDecorator = new BFlatminorDecorator(WareTonalitiesBuilder.bFlatminor, "Bbmin");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.bFlatminor, bFlatminorDecorator);
		
		gFlatMajorDecorator = new GFlatMajorDecorator(WareTonalitiesBuilder.gFlatMajor, "Gbmaj");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.gFlatMajor, gFlatMajorDecorator);
		
		eFlatminorDecorator = new EFlatminorDecorator(WareTonalitiesBuilder.eFlatminor, "Ebmin");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.eFlatminor, eFlatminorDecorator);
		
		// C flat major and A flat minor close the sequence with seven flats. Like F sharp and G
		// flat major, or C sharp and D flat major, they sound the same as B major and G sharp
		// minor above yet keep separate decorators, so a lookup returns the spelling of whichever
		// ware tonality is used as the key.
		cFlatMajorDecorator = new CFlatMajorDecorator(WareTonalitiesBuilder.cFlatMajor, "Cbmaj");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.cFlatMajor, cFlatMajorDecorator);
		
		aFlatminorDecorator = new AFlatminorDecorator(WareTonalitiesBuilder.aFlatminor, "Abmin");
		mappingWithWarehouseTonalities.put(WareTonalitiesBuilder.aFlatminor, aFlatminorDecorator);		
	}
	
}
