/*
 * Rest decorator type for the dotted half rest; the durations builder gives it token Rh.
 */
package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

public class HalfRestDotDecorator extends RestDecorator
{
   public HalfRestDotDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
