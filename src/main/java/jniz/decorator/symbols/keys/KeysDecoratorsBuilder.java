/*
 * Builds the five key decorators, each wrapping a WareKeysController key and a FontBuilder font,
 * and publishes them through static fields and the keyDecorators list in G, C, second C, F,
 * percussion order.
 */
package jniz.decorator.symbols.keys;

import java.util.ArrayList;

import jniz.tools.font.FontBuilder;
import jniz.ware.symbols.keys.WareKeysController;

public class KeysDecoratorsBuilder {
	
	public static GkeyDecorator gKeyDecorator;
	public static CkeyDecorator cKeyDecorator;
	public static C2keyDecorator c2KeyDecorator;
	public static FkeyDecorator fKeyDecorator;
	public static PercuKeyDecorator percuKeyDecorator;

	public static ArrayList<KeyDecorator> keyDecorators;
	
	/**
	 * Every construction swaps in a new list and five new instances, so references taken earlier
	 * go stale.
	 */
	public KeysDecoratorsBuilder() {
		keyDecorators = new ArrayList<>();

		// The F arrays below equal these plus 10 at each index, e.g. 45 becomes 55.
		int[] GkeySharpsYaxis = {45, 60, 40, 55, 70, 50, 65};
		int[] GkeyFlatsYaxis = {65, 50, 70, 55, 75, 60, 80};
		gKeyDecorator = new GkeyDecorator(WareKeysController.gKey, "&", FontBuilder.rousseauGkey, 0, GkeySharpsYaxis, GkeyFlatsYaxis, "G", 2);
		keyDecorators.add(gKeyDecorator);
		
		int[] CkeySharpsYaxis = {70, 50, 65, 45, 60, 40, 55};
		int[] CkeyFlatsYaxis = {55, 40, 60, 45, 65, 50, 70};
		cKeyDecorator = new CkeyDecorator(WareKeysController.c1Key, "??", FontBuilder.rousseauCkey, -14, CkeySharpsYaxis, CkeyFlatsYaxis, "C", 1);
		keyDecorators.add(cKeyDecorator);
		
		// Differs from the C key only in its sharps; its flats hold the same values as the C
		// flats.
		int[] C2keySharpsYaxis = {35, 50, 30, 45, 60, 40, 55};
		int[] C2keyFlatsYaxis = {55, 40, 60, 45, 65, 50, 70};
		c2KeyDecorator = new C2keyDecorator(WareKeysController.c2Key, "??" , FontBuilder.rousseauCkey, -14, C2keySharpsYaxis, C2keyFlatsYaxis, "C", 1);
		keyDecorators.add(c2KeyDecorator);
		
		int[] FkeySharpsYaxis = {55, 70, 50, 65, 80, 60, 75};
		int[] FkeyFlatsYaxis = {75, 60, 80, 65, 85, 70, 90};
		fKeyDecorator = new FkeyDecorator(WareKeysController.fKey, ")", FontBuilder.rousseauFkey, 14, FkeySharpsYaxis, FkeyFlatsYaxis, "F", 4);
		keyDecorators.add(fKeyDecorator);
		
		// Null is passed for both arrays, so the percussion key keeps no accidental positions.
		percuKeyDecorator = new PercuKeyDecorator(WareKeysController.percuKey, "^", FontBuilder.rousseauPercuKey, 9, null, null, "percussion", 0);
		keyDecorators.add(percuKeyDecorator);
	}
}
