package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

/**
 * Whole rest. Its token is set by the durations builder.
 */
public class WholeRestDecorator extends RestDecorator
{
   public WholeRestDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
