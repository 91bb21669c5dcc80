/*
 * Note decorator type for the dotted half; the durations builder gives it token h.
 */
package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

public class HalfDotDecorator extends NoteDecorator
{
   public HalfDotDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
