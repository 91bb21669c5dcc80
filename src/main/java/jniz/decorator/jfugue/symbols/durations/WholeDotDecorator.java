package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

/**
 * Dotted whole note. Its token is set by the durations builder.
 */
public class WholeDotDecorator extends NoteDecorator
{
   public WholeDotDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
