/*
 * Constructing a WareBuilder fills a set of public static fields with new builder objects, so
 * other code reaches them through the class rather than the instance, and each construction
 * replaces all of them.
 */
package jniz.ware;

import jniz.ware.instruments.InstrumentsBuilder;
import jniz.ware.instruments.PercussionsBuilder;
import jniz.ware.keyboard.KeyboardBuilder;
import jniz.ware.languages.WarLanguagesBuilder;
import jniz.ware.symbols.WarSymbolsBuilder;
import jniz.ware.symbols.tonalities.WareTonalitiesBuilder;
import jniz.ware.tools.Pgcd;

public class WareBuilder {

    public static KeyboardBuilder keyboard;
    public static WarSymbolsBuilder symbolsController;
    public static Pgcd pgcd;
    public static InstrumentsBuilder instrumentsController;
    public static PercussionsBuilder percussionsController;
    public static WarLanguagesBuilder languagesBuilder;

    public WareBuilder() {
        symbolsController = new WarSymbolsBuilder();
        pgcd = new Pgcd();
        keyboard = new KeyboardBuilder();
        // The tonalities builder is stored in a static field of WarSymbolsBuilder rather than
        // here, and is assigned after symbolsController is created.
        WarSymbolsBuilder.tonalitiesController = new WareTonalitiesBuilder();
        instrumentsController = new InstrumentsBuilder();
        percussionsController = new PercussionsBuilder();
        languagesBuilder = new WarLanguagesBuilder();
    }

}
