/*
 * Note decorator type for the dotted eighth; the durations builder gives it token i.
 */
package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

public class EighthDotDecorator extends NoteDecorator
{
   public EighthDotDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
