/*
 * Constructing this fills the five static key fields and rebuilds the keys list from scratch, so
 * any later construction replaces every shared instance. Nothing is set until the first
 * construction.
 */
package jniz.ware.symbols.keys;

import java.util.ArrayList;

import jniz.decorator.AbstractDecorator;

public class WareKeysController {

    public static AbstractDecorator fKey;
    public static AbstractDecorator gKey;
    public static AbstractDecorator c1Key;
    public static AbstractDecorator c2Key;
    public static AbstractDecorator percuKey;
    public static ArrayList<Key> keys;

    public WareKeysController() {
        keys = new ArrayList<>();
        // The fields are typed AbstractDecorator, so each is cast back to Key to join the list;
        // list order is G, C, C2, F, Percu.
        gKey = new GKey("G Key", 37); keys.add((Key) gKey);
        c1Key = new C1Key("C Key", 35); keys.add((Key) c1Key);
        c2Key = new C2Key("C2 Key", 35); keys.add((Key) c2Key);
        fKey = new Fkey("F Key", 25); keys.add((Key) fKey);
        percuKey = new PercuKey("Percu Key", 0); keys.add((Key) percuKey);
    }
}
