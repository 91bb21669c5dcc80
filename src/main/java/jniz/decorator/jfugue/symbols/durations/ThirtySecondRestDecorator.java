package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

/**
 * Thirty-second rest. Its token is set by the durations builder.
 */
public class ThirtySecondRestDecorator extends RestDecorator
{
   public ThirtySecondRestDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
