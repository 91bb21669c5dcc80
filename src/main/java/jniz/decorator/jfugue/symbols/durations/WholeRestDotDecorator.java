package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

/**
 * Dotted whole rest. Its token is set by the durations builder.
 */
public class WholeRestDotDecorator extends RestDecorator
{
   public WholeRestDotDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
