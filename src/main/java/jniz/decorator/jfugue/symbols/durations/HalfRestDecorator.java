/*
 * Rest decorator type for the half rest; the durations builder gives it token Rh.
 */
package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

public class HalfRestDecorator extends RestDecorator
{
   public HalfRestDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
