package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

/**
 * Sixteenth rest. Its token is set by the durations builder.
 */
public class SixteenthRestDecorator extends RestDecorator
{
   public SixteenthRestDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
