/*
 * Constructing it creates the duration and tonality decorator builders and stores each in a static
 * field shared across the program.
 */
package jniz.decorator.jfugue.symbols;

import jniz.decorator.jfugue.symbols.durations.JfugueDurationsDecoratorsBuilder;
import jniz.decorator.jfugue.symbols.tonalities.JfugueTonalitiesDecoratorsBuilder;

public class JfugueSymbolsDecoratorsBuilder
{
   public static JfugueDurationsDecoratorsBuilder durationsDecoratorsBuilder;
   public static JfugueTonalitiesDecoratorsBuilder tonalitiesDecoratorsBuilder;
 
   /**
    * Each new instance replaces both static builders, so the most recent construction wins.
    */
   public JfugueSymbolsDecoratorsBuilder()
   {
      // Instanciate builders.
      durationsDecoratorsBuilder = new JfugueDurationsDecoratorsBuilder();
      tonalitiesDecoratorsBuilder = new JfugueTonalitiesDecoratorsBuilder();
   }
}
