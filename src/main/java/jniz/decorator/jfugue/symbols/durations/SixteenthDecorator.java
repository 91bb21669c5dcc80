/*
 * Note decorator type for the sixteenth value; the durations builder gives it token s.
 */
package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

public class SixteenthDecorator extends NoteDecorator
{
   public SixteenthDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
