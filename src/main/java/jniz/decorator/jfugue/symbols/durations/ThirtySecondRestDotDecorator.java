package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

/**
 * Dotted thirty-second rest. Its token is set by the durations builder.
 */
public class ThirtySecondRestDotDecorator extends RestDecorator
{
   public ThirtySecondRestDotDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
