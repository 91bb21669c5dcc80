/*
 * Note decorator type for the quarter value; the durations builder gives it token q.
 */
package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

public class QuarterDecorator extends NoteDecorator
{
   public QuarterDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
