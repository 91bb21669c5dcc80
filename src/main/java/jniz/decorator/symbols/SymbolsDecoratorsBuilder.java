/*
 * Creates the six symbol decorator builders (keys, durations, time signatures, accidents,
 * tonalities and non-harmonic tones) and stores each in a static field. Constructing this class
 * once makes all of them reachable from anywhere; its fields hold no other state.
 */
package jniz.decorator.symbols;

import jniz.decorator.symbols.accidents.AccidentsDecoratorsBuilder;
import jniz.decorator.symbols.durations.DurationsDecoratorsBuilder;
import jniz.decorator.symbols.keys.KeysDecoratorsBuilder;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicTonesDecoratorsBuilder;
import jniz.decorator.symbols.timeSignatures.TimeSignaturesDecoratorsBuilder;
import jniz.decorator.symbols.tonalities.TonalitiesDecoratorsBuilder;

public class SymbolsDecoratorsBuilder {

	/************************************************
	 * 
	 * FIELDS
	 * 
	 ************************************************/

	public static KeysDecoratorsBuilder keysBuilder;
	public static DurationsDecoratorsBuilder durationsBuilder;	
	public static TimeSignaturesDecoratorsBuilder timeSignaturesBuilder;
	public static AccidentsDecoratorsBuilder accidentsBuilder;
	public static TonalitiesDecoratorsBuilder tonalitiesBuilder;
	public static NonHarmonicTonesDecoratorsBuilder nonHarmonicTonesDecoratorsBuilder;

	/************************************************
	 * 
	 * CONSTRUCTOR
	 * 
	 ************************************************/

	public SymbolsDecoratorsBuilder(){
		
		// Each assignment runs that builder's constructor at once, in the order written.
		// Constructing this class again replaces all six static references with new builders.
		keysBuilder = new KeysDecoratorsBuilder();
		durationsBuilder = new DurationsDecoratorsBuilder();	
		timeSignaturesBuilder = new TimeSignaturesDecoratorsBuilder();
		accidentsBuilder = new AccidentsDecoratorsBuilder();
		tonalitiesBuilder = new TonalitiesDecoratorsBuilder();
		nonHarmonicTonesDecoratorsBuilder = new NonHarmonicTonesDecoratorsBuilder();
	}


}
