/*
 * Parent type of the note duration decorators, so notes can be told apart from rests by type.
 */
package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

public class NoteDecorator extends DurationDecorator
{
   public NoteDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
