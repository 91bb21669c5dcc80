package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

/**
 * Dotted thirty-second note. Its token is set by the durations builder.
 */
public class ThirtySecondDotDecorator extends NoteDecorator
{
   public ThirtySecondDotDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
