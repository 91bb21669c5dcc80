/*
 * Creates the shared symbol builders and controller in turn and publishes each through a static
 * field, so other code reaches keys, durations, time signatures, accidents and non-harmonic tones
 * without holding an instance.
 */
package jniz.ware.symbols;

import jniz.ware.symbols.accidents.WareAccidentsBuilder;
import jniz.ware.symbols.durations.WareDurationsBuilder;
import jniz.ware.symbols.keys.WareKeysController;
import jniz.ware.symbols.nonHarmonicTones.WareNonHarmonicTonesBuilder;
import jniz.ware.symbols.timeSignatures.WareTimeSignaturesBuilder;
import jniz.ware.symbols.tonalities.WareTonalitiesBuilder;

public class WarSymbolsBuilder {
	public static WareKeysController keyController;
	public static WareDurationsBuilder durationsController;
	public static WareTimeSignaturesBuilder timeSignaturesController;
	public static WareTonalitiesBuilder tonalitiesController;
	public static WareAccidentsBuilder accidentsController;
	public static WareNonHarmonicTonesBuilder wareNonHarmonicTonesBuilder;

/*Constructor************************************************************************************/
public WarSymbolsBuilder() {
	// Each construction replaces these static fields with new objects, and the duration and
	// accident builders also rebuild their own static lists.
	keyController = new WareKeysController();
	
	durationsController = new WareDurationsBuilder();
	
	timeSignaturesController =
		new WareTimeSignaturesBuilder();
	
	accidentsController = new WareAccidentsBuilder();
	
	wareNonHarmonicTonesBuilder = new WareNonHarmonicTonesBuilder();

}
}
