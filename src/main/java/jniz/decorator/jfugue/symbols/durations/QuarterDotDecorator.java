/*
 * Note decorator type for the dotted quarter; the durations builder gives it token q.
 */
package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

public class QuarterDotDecorator extends NoteDecorator
{
   public QuarterDotDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
