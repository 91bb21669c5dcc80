/*
 * Rest decorator type for the dotted eighth rest; the durations builder gives it token Ri.
 */
package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

public class EighthRestDotDecorator extends RestDecorator
{
   public EighthRestDotDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
