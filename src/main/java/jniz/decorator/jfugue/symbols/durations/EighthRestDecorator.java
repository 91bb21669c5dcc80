/*
 * Rest decorator type for the eighth rest; the durations builder gives it token Ri.
 */
package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

public class EighthRestDecorator extends RestDecorator
{
   public EighthRestDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
