/*
 * Note decorator type for the eighth value; the durations builder gives it token i.
 */
package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

public class EighthDecorator extends NoteDecorator
{
   public EighthDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}
