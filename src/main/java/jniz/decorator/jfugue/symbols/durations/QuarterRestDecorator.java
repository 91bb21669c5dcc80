/*
 * Rest decorator type for the quarter rest; the durations builder gives it token Rq.
 */
package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

public class QuarterRestDecorator extends RestDecorator
{
   public QuarterRestDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
