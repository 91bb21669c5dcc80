package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

/**
 * Thirty-second note. Its token is set by the durations builder.
 */
public class ThirtySecondDecorator extends NoteDecorator
{
   public ThirtySecondDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
