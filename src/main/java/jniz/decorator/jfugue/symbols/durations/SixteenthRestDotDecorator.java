package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

/**
 * Dotted sixteenth rest. Its token is set by the durations builder.
 */
public class SixteenthRestDotDecorator extends RestDecorator
{
   public SixteenthRestDotDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
