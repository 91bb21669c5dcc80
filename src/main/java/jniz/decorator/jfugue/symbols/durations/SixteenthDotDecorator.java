package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

/**
 * Dotted sixteenth note. Its token is set by the durations builder.
 */
public class SixteenthDotDecorator extends NoteDecorator
{
   public SixteenthDotDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
