/*
 * Builds one decorator for each of the ten non-harmonic tone kinds, pairing a
 * WareNonHarmonicTonesBuilder entry with a property key and an RGB colour read from IOController.
 * The results are published through static fields and the nonHarmonicTones list, whose order is
 * the order of construction below. Both the WareNonHarmonicTonesBuilder entries and the
 * IOController colour arrays must be filled before this constructor runs, because their values are
 * read only once, here.
 */
package jniz.decorator.symbols.nonHarmonicTones;

import java.awt.Color;
import java.util.ArrayList;

import jniz.controllers.IOController;
import jniz.ware.symbols.nonHarmonicTones.WareNonHarmonicTonesBuilder;

public class NonHarmonicTonesDecoratorsBuilder {
	
	public static AnticipationDecorator anticipationDecorator;
	public static StrongAppoggiatureDecorator strongAppoggiatureDecorator;
	public static WeakgAppoggiatureDecorator weakAppoggiatureDecorator;
	public static BroderieDecorator broderieDecorator;
	public static CambiataDecorator cambiataDecorator;
	public static EchappeeDecorator echappeeDecorator;
	public static PassingDecorator passingDecorator;
	public static SuspensionDecorator suspensionDecorator;
	public static MinorMobileDegreesDecorator minorMobileDegreesDecorator;
	public static PedalDecorator pedalDecorator;
	
	public static ArrayList<NonHarmonicToneDecorator> nonHarmonicTones;
	
	/**
	 * Each call replaces the list and all ten static fields with fresh objects; references taken
	 * earlier keep pointing at the old decorators.
	 */
	public NonHarmonicTonesDecoratorsBuilder() {
		
		nonHarmonicTones = new ArrayList<>();
		
		// Each colour reads indexes 0, 1 and 2 of its IOController array, so every array needs at
		// least three entries, and java.awt.Color rejects any component outside 0 to 255 with an
		// IllegalArgumentException; for example {255, 128, 0} yields red 255, green 128, blue 0.
		anticipationDecorator = new AnticipationDecorator(WareNonHarmonicTonesBuilder.anticipation, "rule_nonharmonictones_anticipation", new Color(IOController.anticipation[0], IOController.anticipation[1], IOController.anticipation[2]));
		nonHarmonicTones.add(anticipationDecorator);
		
		strongAppoggiatureDecorator = new StrongAppoggiatureDecorator(WareNonHarmonicTonesBuilder.strongAppoggiature, "rule_nonharmonictones_appoggiature", new Color(IOController.appoggiature[0], IOController.appoggiature[1], IOController.appoggiature[2]));
		nonHarmonicTones.add(strongAppoggiatureDecorator);
		
		// Weak and strong appoggiaturas share one property key and colour.
		weakAppoggiatureDecorator = new WeakgAppoggiatureDecorator(WareNonHarmonicTonesBuilder.weakAppoggiature, "rule_nonharmonictones_appoggiature", new Color(IOController.appoggiature[0], IOController.appoggiature[1], IOController.appoggiature[2]));
		// A separate new Color was built for each appoggiatura, so the two decorators hold equal
		// but distinct Color objects, and changing one field leaves the other alone.
		nonHarmonicTones.add(weakAppoggiatureDecorator);
		
		// The property key here ends in auxiliary rather than broderie, so a search by class name
		// will not find it.
		broderieDecorator = new BroderieDecorator(WareNonHarmonicTonesBuilder.broderie, "rule_nonharmonictones_auxiliary", new Color(IOController.broderie[0], IOController.broderie[1], IOController.broderie[2]));
		nonHarmonicTones.add(broderieDecorator);
		
		cambiataDecorator = new CambiataDecorator(WareNonHarmonicTonesBuilder.cambiata, "rule_nonharmonictones_cambiata", new Color(IOController.cambiata[0], IOController.cambiata[1], IOController.cambiata[2]));
		nonHarmonicTones.add(cambiataDecorator);
		
		echappeeDecorator = new EchappeeDecorator(WareNonHarmonicTonesBuilder.echappee, "rule_nonharmonictones_echappee", new Color(IOController.echappee[0], IOController.echappee[1], IOController.echappee[2]));
		nonHarmonicTones.add(echappeeDecorator);
		
		passingDecorator = new PassingDecorator(WareNonHarmonicTonesBuilder.passing, "rule_nonharmonictones_passingtones", new Color(IOController.passing[0], IOController.passing[1], IOController.passing[2]));
		nonHarmonicTones.add(passingDecorator);
		
		suspensionDecorator = new SuspensionDecorator(WareNonHarmonicTonesBuilder.suspension, "rule_nonharmonictones_suspensiontones", new Color(IOController.suspension[0], IOController.suspension[1], IOController.suspension[2]));
		nonHarmonicTones.add(suspensionDecorator);
		
		minorMobileDegreesDecorator = new MinorMobileDegreesDecorator(WareNonHarmonicTonesBuilder.minorMobileDegrees, "rule_nonharmonictones_mobile_degrees", new Color(IOController.minorMobileDegrees[0], IOController.minorMobileDegrees[1], IOController.minorMobileDegrees[2]));
		nonHarmonicTones.add(minorMobileDegreesDecorator);
		
		// Added last, so pedal sits at index 9 of the list.
		pedalDecorator = new PedalDecorator(WareNonHarmonicTonesBuilder.pedal, "rule_nonharmonictones_pedal",  new Color(IOController.pedal[0], IOController.pedal[1], IOController.pedal[2]));
		nonHarmonicTones.add(pedalDecorator);
	}

}
