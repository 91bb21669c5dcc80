package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

/**
 * Whole note. Its token is set by the durations builder.
 */
public class WholeDecorator extends NoteDecorator
{
   public WholeDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
