/*
 * Rest decorator type for the dotted quarter rest; the durations builder gives it token Rq.
 */
package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

public class QuarterRestDotDecorator extends RestDecorator
{
   public QuarterRestDotDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
