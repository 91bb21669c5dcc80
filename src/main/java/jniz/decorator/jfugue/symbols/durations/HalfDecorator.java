/*
 * Note decorator type for the half value; the durations builder gives it token h.
 */
package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

public class HalfDecorator extends NoteDecorator
{
   public HalfDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
